/*
 * Declares a single refresh callback; NameResultsFragment implements it by re-notifying its
 * adapter.
 */
package com.velmeren.prenoms;

interface RefreshListener
{
    void refresh();
}
