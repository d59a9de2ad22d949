/*
 * One name with its sex code; any code other than 1 reads as girl.
 */
package com.velmeren.prenoms;

import com.velmeren.usbabynames.R;

public class PrenomDetail {
  public String prenom;
  public int sexe; // 1 boy, 2 girl

  public int sexeText() {
    return sexe == 1 ? R.string.garcon : R.string.fille;
  }
}
