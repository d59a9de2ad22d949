/*
 * Binds parsed names to rows of the given layout, one row per model and in list order. Each row
 * shows the capitalised name, the sex text when showSexe is set, and a favourite check box when
 * showFavoris is set. The box reads and edits the FavorisStore list directly and then calls
 * onDataChanged. Tapping a row passes its model to onNameClicked, and the same listener sets each
 * row's bottom spacing.
 */
package com.velmeren.prenoms;

import android.content.Context;
import android.view.*;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmeren.usbabynames.R;

import java.util.ArrayList;

public class NameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public interface NameAdapterListener {
    void onNameClicked(PrenomModel prenomModel);
    void onDataChanged();
    int getItemSpacing();
  }

  private final Context context;
  private final int rowLayout;
  /**
   * Held by reference, so getItemCount and binding always read the caller's current list.
   */
  private final ArrayList<PrenomModel> names;
  private final NameAdapterListener listener;
  private final FavorisStore favorisStore;
  private final boolean showFavoris, showSexe;

  public NameListAdapter(Context context, int rowLayout, ArrayList<PrenomModel> names,
      NameAdapterListener listener, FavorisStore favorisStore, boolean showFavoris, boolean showSexe) {
    this.context = context;
    this.rowLayout = rowLayout;
    this.names = names;
    this.listener = listener;
    this.favorisStore = favorisStore;
    this.showFavoris = showFavoris;
    this.showSexe = showSexe;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Anonymous subclass because the holder class is abstract; it only carries the inflated row.
    return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(rowLayout, parent, false)) {};
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PrenomModel model = names.get(position);
    String name = model.detail.prenom;
    View row = holder.itemView;
    ((TextView)row.findViewById(R.id.prenom)).setText(PrenomUtils.capitalizeName(name));
    TextView sexe = row.findViewById(R.id.sexe);
    sexe.setText(model.detail.sexeText());
    sexe.setVisibility(showSexe ? View.VISIBLE : View.GONE);
    CheckBox favori = row.findViewById(R.id.favori);
    favori.setVisibility(showFavoris ? View.VISIBLE : View.GONE);
    // A recycled row still holds the previous name's listener, and setChecked would fire it and
    // toggle that other name, so it is cleared first.
    favori.setOnCheckedChangeListener(null);
    favori.setChecked(favorisStore.getFavoris().contains(name));
    favori.setOnCheckedChangeListener((button, checked) -> {
      // Removing and then adding only when checked keeps one copy: for [EMMA], checking gives []
      // and then [EMMA] again, never [EMMA, EMMA].
      favorisStore.getFavoris().remove(name);
      if (checked) favorisStore.getFavoris().add(name);
      listener.onDataChanged();
    });
    // Only the bottom padding is replaced; the other sides keep the layout's values.
    row.setPadding(row.getPaddingLeft(), row.getPaddingTop(), row.getPaddingRight(), listener.getItemSpacing());
    row.setOnClickListener(view -> listener.onNameClicked(model));
  }

  @Override
  public int getItemCount() {
    return names.size();
  }
}
