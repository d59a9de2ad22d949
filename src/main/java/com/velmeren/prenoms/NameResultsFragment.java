/*
 * Shows names fetched through PrenomApi in a RecyclerView, filtered by sex with a radio group.
 * Each fetch replaces allNames with the parsed JSON. updateList then copies the entries matching
 * the selected sex into filteredNames, the list handed to NameListAdapter, and notifies the
 * adapter. The host context must implement NavigationListener and FavorisStore, and onAttach
 * stores both before onCreateView builds the adapter that needs the favorites store. A fetch
 * starts on resume when filteredNames is empty or from the refresh menu item, and tapping a name
 * forwards a detail request to the host.
 */
package com.velmeren.prenoms;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmeren.usbabynames.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import org.json.JSONException;

public class NameResultsFragment extends Fragment implements RefreshListener, NameItemListener, NameListAdapter.NameAdapterListener
{
    private View rootView;

    private RecyclerView recyclerView;
    private NameListAdapter adapter;
    private FavorisStore favorisStore;
    private RadioGroup sexRadioGroup;
    /**
     * Entries of allNames that match the selected sex; created once in onCreate and afterwards
     * only cleared and refilled, never reassigned, since this list object is the one passed to the
     * adapter.
     */
    private ArrayList<PrenomModel> filteredNames;
    /**
     * Every parsed name from the last fetch; emptied on each response, whether it succeeded or
     * failed.
     */
    private ArrayList<PrenomModel> allNames;
    /**
     * True keeps sex code 2, false keeps sex code 1.
     */
    private boolean filterGirls;
    private TextView emptyView;
    private ProgressBar progressBar;
    /**
     * Set when the last fetch failed or its JSON did not parse; cleared at the start of each fetch
     * and read by updateList to choose the empty text and the retry prompt.
     */
    private boolean hasError;
    private NavigationListener navigationListener;
    /**
     * Counts updateList calls that saw an error; it is never reset, so the every-other-time rule
     * runs over the whole life of this instance.
     */
    private long errorCount;

    public NameResultsFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The lists are created only if absent, so data already held by this instance survives a
        // repeated onCreate.
        if (filteredNames == null) {
            filteredNames = new ArrayList<>();
        }
        if (allNames == null) {
            allNames = new ArrayList<>();
        }
        setHasOptionsMenu(true);
    }

    @Override
    public String getTitle()
    {
        return getString(R.string.resultat_recherche);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Removes items already in the menu so only this fragment's menu resource shows.
        menu.clear();
        inflater.inflate(R.menu.resultat_recherche, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.liste_layout_top, container, false);
        sexRadioGroup = rootView.findViewById(R.id.radioSex);
        recyclerView = rootView.findViewById(R.id.list);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // Adds list_margin pixels below every row, the last one included.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.list_margin)));
        progressBar = rootView.findViewById(R.id.liste_progress);
        progressBar.setVisibility(View.GONE);
        emptyView = rootView.findViewById(R.id.liste_empty);
        emptyView.setVisibility(View.GONE);

        sexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than radio_fille selects boys; the list is refiltered from
                // allNames without a new fetch.
                filterGirls = checkedId == R.id.radio_fille;
                updateList();
            }
        });

        // Girls are shown until the radio selection changes.
        filterGirls = true;

        // Needs favorisStore, which onAttach has already set by this point in the lifecycle.
        setupAdapter();
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        // The refresh item starts a full refetch; returning false for other items leaves them to
        // other handlers.
        case R.id.menu_recherche_actualiser:
            fetchNames();
            return true;
        }
        return false;
    }

    public class SpacingItemDecoration extends RecyclerView.ItemDecoration
    {
        private final int bottomSpacing;

        public SpacingItemDecoration(int spacing)
        {
            this.bottomSpacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state)
        {
            // Only the bottom edge gets space; left, top and right stay zero.
            outRect.bottom = bottomSpacing;
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // Each cast fails fast with a ClassCastException naming the context when the host
            // lacks that interface.
            navigationListener = (NavigationListener)context;
        } catch (ClassCastException cce)
        {
            throw new ClassCastException(context.toString() + " must implement OnRechercheRequest");
        }
        try
        {
            favorisStore = (FavorisStore)context;
        } catch (ClassCastException cce)
        {
            throw new ClassCastException(context.toString() + " must implement IFavoris");
        }
    }

    @Override
    public void refresh()
    {
        // Before onCreateView the adapter is null and this does nothing; a detached fragment also
        // skips the notify.
        if (adapter != null)
        {
            if (getActivity() != null && isAdded())
            {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void setupAdapter()
    {
        adapter = new NameListAdapter(getActivity(), R.layout.affichage_prenom_data, filteredNames, this,
                favorisStore, true, false);
        adapter.setHasStableIds(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDataChanged()
    {
    }

    @Override
    public void onNameClicked(PrenomModel prenomModel)
    {
        // Passes the host's current favorites, a null second argument and the tapped model's
        // detail; relies on onAttach having set both host references.
        PrenomDetailRequest request = new PrenomDetailRequest(favorisStore.getFavoris(), null,
                prenomModel.detail);
        navigationListener.onRechercheRequest(request);
    }

    private void showRetrySnackbar()
    {
        // The retry prompt is only shown on every second error
        errorCount++;
        // Example: the first error makes errorCount 1, odd, so nothing shows; the second makes it
        // 2 and the snackbar appears.
        if (errorCount % 2 == 1)
        {
            return;
        }
        Snackbar snack = Snackbar.make(rootView, R.string.erreur_survenue, Snackbar.LENGTH_LONG);
        snack.setAction(R.string.reesayer, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Retry runs a full new fetch, which clears hasError.
                fetchNames();
            }
        });
        snack.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        snack.show();
    }

    private void fetchNames()
    {
        // Shows the spinner and clears the old error before the request; updateList, reached by
        // every callback path below, hides the spinner again.
        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        hasError = false;
        PrenomApi.fetch(getActivity(), null, new PrenomApi.ResultCallback() {
            @Override
            public void onSuccess(Object tag, String json)
            {
                // Responses arriving after the fragment has left its activity are ignored, so no
                // view is touched while detached.
                if (getActivity() != null && isAdded())
                {
                    allNames.clear();
                    // An empty body is not treated as an error: the list ends empty and the
                    // no-names message shows.
                    if (json.length() == 0)
                    {
                        updateList();
                        return;
                    }

                    try
                    {
                        // If parsing throws, addAll is never reached, so allNames stays empty and
                        // the error path runs.
                        allNames.addAll(PrenomModel.parseList(json));
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                        hasError = true;
                    }
                    updateList();
                }
            }

            @Override
            public void onError(Object tag, com.android.volley.VolleyError error)
            {
                if (getActivity() != null && isAdded())
                {
                    // A network error empties the list rather than keeping the previous results.
                    hasError = true;
                    allNames.clear();
                    updateList();
                }
            }
        });
    }
    private void updateList()
    {
        progressBar.setVisibility(View.VISIBLE);
        filteredNames.clear();
        // Sex code 2 is shown for girls, 1 for boys
        for (PrenomModel model : allNames)
        {
            // A model whose sexe is neither 1 nor 2 never appears under either choice.
            if ((filterGirls && model.detail.sexe == 2)
                    || !filterGirls && model.detail.sexe == 1)
            {
                filteredNames.add(model);
            }
        }
        if (filteredNames.size() == 0)
        {
            emptyView.setVisibility(View.VISIBLE);
            // On error the empty view becomes visible but keeps its previous text instead of the
            // no-names message.
            if (!hasError)
            {
                emptyView.setText(R.string.aucun_prenom_trouve);
            }
        } else
        {
            emptyView.setVisibility(View.GONE);
        }
        // Runs on every updateList while hasError is set, including radio changes, so switching
        // sex after a failure also counts toward errorCount.
        if (hasError)
        {
            showRetrySnackbar();
        }
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // An empty filtered list triggers a fetch whether it came from no data, an error or no
        // names for the selected sex.
        if (filteredNames.size() == 0)
        {
            fetchNames();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public int getItemSpacing()
    {
        // Returns zero; the list's row gaps come from SpacingItemDecoration instead.
        return 0;
    }
}
