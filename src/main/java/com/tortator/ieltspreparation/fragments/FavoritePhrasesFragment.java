/*
 * Shows the phrases saved under favoriteKey() in a ListView, with a search box in the action bar
 * that filters them as the user types. onCreate builds a FavoriteIdiomStore for that key.
 * onViewCreated reads the saved list from the store and either fills an IdiomPhraseAdapter with it
 * or shows the empty-state text, and the query listener then filters that adapter. Each time the
 * fragment becomes visible it detaches and reattaches itself, so onViewCreated runs again and
 * reloads the list from the store.
 */
package com.tortator.ieltspreparation.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.activities.MainActivity;
import com.tortator.ieltspreparation.adapter.IdiomPhraseAdapter;
import com.tortator.ieltspreparation.data.FavoriteIdiomStore;
import com.tortator.ieltspreparation.model.Exercise;

import java.util.ArrayList;

public class FavoritePhrasesFragment extends Fragment {
	View rootView;
	/**
	 * Stays null until onViewCreated finds at least one favourite, which is why the query listener
	 * checks it.
	 */
	private IdiomPhraseAdapter phraseAdapter;
	private SearchView searchView;
	private ListView listView;
	private TextView emptyText;
	private FavoriteIdiomStore favoritePhrasesStore;
	private ArrayList<Exercise> favoritePhrases;

	public FavoritePhrasesFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The store is keyed by favoriteKey(), so a subclass that overrides the key reads a
		// different saved list through the same code.
		favoritePhrasesStore = new FavoriteIdiomStore(favoriteKey());
		// Empty placeholder until onViewCreated replaces it with the store's result.
		favoritePhrases = new ArrayList<Exercise>();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The menu is cleared first so that items added by the activity or by other fragments
		// don't sit beside this search item.
		menu.clear();
		inflater.inflate(R.menu.search_menu, menu);
		SearchManager mSearchManager = (SearchManager) getActivity().getSystemService(
				Context.SEARCH_SERVICE);

		MenuItem menuItem = menu.findItem(R.id.search);
		// The host must be MainActivity with a support action bar; the bar's themed context gives
		// the SearchView the bar's styling.
		searchView = new SearchView(((MainActivity) getActivity()).getSupportActionBar().getThemedContext());

		// COLLAPSE_ACTION_VIEW lets the menu item expand into the SearchView and fold back into an
		// icon.
		MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM
				| MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

		MenuItemCompat.setActionView(menuItem, searchView);
		searchView.setSearchableInfo(mSearchManager
				.getSearchableInfo(getActivity().getComponentName()));

		searchView.setSubmitButtonEnabled(true);

		searchView.setIconifiedByDefault(false);

		searchView.setOnSearchClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// filters the adapter with the query text
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				if (phraseAdapter != null) {
					// The query is trimmed, so " run " filters the same way as "run".
					phraseAdapter.filter(newText.toString().trim());
				}
				if (listView != null) {
					listView.invalidate();
				}
				return true;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves a submit to the SearchView's default action.
				return false;
			}
		});

		// listener is for the search view opening/closing
		MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				// Returning true lets the search item collapse; false would keep it open.
				return true;
			}

			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				return true;
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.word_list_fragment, container, false);
		// The options menu is requested only here, so onCreateOptionsMenu runs after the view has
		// started being built.
		setHasOptionsMenu(true);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Reloaded each time the view is rebuilt, including each rebuild that the detach and
		// reattach in setUserVisibleHint triggers.
		favoritePhrases = favoritePhrasesStore.getIdioms(getActivity());
		listView = (ListView) view.findViewById(R.id.lvPractice);
		emptyText = (TextView) view.findViewById(R.id.tvNofavorited);
		// A null list and an empty list both take the else branch, so the list gets no adapter and
		// only the message shows.
		if (favoritePhrases != null && favoritePhrases.size() > 0) {
			emptyText.setVisibility(View.GONE);
			phraseAdapter = new IdiomPhraseAdapter(getActivity(), favoritePhrases,
					favoriteKey());
			listView.setAdapter(phraseAdapter);
			// ListView's built-in type-to-filter is turned off, so filtering happens only through
			// the search box.
			listView.setTextFilterEnabled(false);
		} else {
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText(getResources().getString(R.string.no_favorite_phrases_were_saved));
		}
	}

	/**
	 * The key of the favourites shown; FavoriteIdiomsFragment shows the idioms' key.
	 */
	protected String favoriteKey() {
		return "favorite_phrases";
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Runs only when the page becomes visible. Detaching and reattaching destroys the view and
		// runs onCreateView and onViewCreated again.
		if (isVisibleToUser) {
			// detach and re-attach to recreate the view
			getFragmentManager().beginTransaction().detach(this).attach(this).commit();
		}
	}
}
