/*
 * Carries a name's detail, a search string and the favourites list, which is held by reference so
 * receivers edit it in place.
 */
package com.velmeren.prenoms;

import java.util.ArrayList;

public class PrenomDetailRequest {
  public ArrayList<String> favoris;
  public String recherche;
  public PrenomDetail detail;

  public PrenomDetailRequest(ArrayList<String> favoris, String recherche, PrenomDetail detail) {
    this.favoris = favoris;
    this.recherche = recherche;
    this.detail = detail;
  }
}
