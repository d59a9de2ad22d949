package com.velmeren.prenoms;

public class PrenomDetail {
  public String prenom;
  public int sexe; // 1 boy, 2 girl
}
