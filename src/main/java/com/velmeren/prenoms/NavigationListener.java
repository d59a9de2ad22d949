/*
 * Receives a request to show one name's details.
 */
package com.velmeren.prenoms;

interface NavigationListener {
  void onRechercheRequest(PrenomDetailRequest request);
}
