/*
 * Hands out one mutable favourites list that callers edit in place.
 */
package com.velmeren.prenoms;

interface FavorisStore {
  java.util.ArrayList<String> getFavoris(); // names as the server spells them
}
