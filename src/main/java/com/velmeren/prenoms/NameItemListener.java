/*
 * Asks its implementers for nothing but a title string.
 */
package com.velmeren.prenoms;

interface NameItemListener {
  String getTitle();
}
