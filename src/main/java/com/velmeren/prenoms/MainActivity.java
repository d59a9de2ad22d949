/*
 * Hosts a NameResultsFragment as its only screen and owns the favourites list that rows and the
 * detail dialog both edit in place. A detail request opens a dialog titled with the capitalised
 * name and showing the sex text. Its one button flips that name's favourite state and then asks
 * the kept fragment to refresh so the rows redraw.
 */
package com.velmeren.prenoms;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.velmeren.usbabynames.R;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity implements NavigationListener, FavorisStore {
  private final ArrayList<String> favoris = new ArrayList<>();
  private NameResultsFragment fragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFragment(fragment = new NameResultsFragment());
    setTitle(fragment.getTitle());
  }

  @Override
  public ArrayList<String> getFavoris() {
    return favoris;
  }

  @Override
  public void onRechercheRequest(PrenomDetailRequest request) {
    String name = request.detail.prenom;
    boolean favori = request.favoris.contains(name);
    new AlertDialog.Builder(this)
        .setTitle(PrenomUtils.capitalizeName(name))
        .setMessage(request.detail.sexeText())
        .setPositiveButton(favori ? R.string.retirer_favori : R.string.ajouter_favori, (dialog, which) -> {
          // remove returns false when the name was absent, so one line toggles: a present name is
          // removed, a missing one is appended at the end.
          if (!request.favoris.remove(name)) request.favoris.add(name);
          fragment.refresh();
        })
        .show();
  }
}
