/*
 * Shows the saved favourite words in a RecyclerView, with a search box in the action bar that
 * filters them as the user types. onCreate makes a FavoriteWordStore, which takes no key.
 * onViewCreated loads the words from it and either builds a WordAdapter with a vertical
 * LinearLayoutManager or shows the empty-state text. The query listener filters that adapter, and
 * each time the page turns visible the fragment detaches and reattaches itself so the list is read
 * again.
 */
package com.tortator.ieltspreparation.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.activities.MainActivity;
import com.tortator.ieltspreparation.adapter.WordAdapter;
import com.tortator.ieltspreparation.data.FavoriteWordStore;
import com.tortator.ieltspreparation.model.WordEntry;

import java.util.ArrayList;

public class FavoriteWordsFragment extends Fragment {
	View rootView;
	private RecyclerView recyclerView;
	/**
	 * Source of the saved words, built once in onCreate and queried again on each view creation.
	 */
	private FavoriteWordStore favoriteWordsStore;
	private ArrayList<WordEntry> favoriteWords;
	/**
	 * Stays null while no favourites exist, so the query listener and any later filtering must
	 * check it.
	 */
	private WordAdapter adapter;
	private SearchView searchView;
	private TextView emptyText;

	public FavoriteWordsFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		favoriteWordsStore = new FavoriteWordStore();
		favoriteWords = new ArrayList<WordEntry>();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first keeps only this fragment's search item in the menu.
		menu.clear();
		inflater.inflate(R.menu.search_menu, menu);
		SearchManager mSearchManager = (SearchManager) getActivity().getSystemService(
				Context.SEARCH_SERVICE);

		MenuItem menuItem = menu.findItem(R.id.search);
		// The cast requires a MainActivity host with a support action bar; its themed context
		// styles the SearchView to match the bar.
		searchView = new SearchView(((MainActivity) getActivity()).getSupportActionBar().getThemedContext());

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
				if (adapter != null) {
					// Trimmed text, so " cat" and "cat" match the same rows.
					adapter.filter(newText.toString().trim());
				}
				if (recyclerView != null) {
					// invalidate() only asks the view to redraw; any change in the item data is up
					// to the adapter's filter.
					recyclerView.invalidate();
				}
				return true;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves the submit to the SearchView's default action.
				return false;
			}
		});

		// listener is for the search view opening/closing
		MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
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
		rootView = inflater.inflate(R.layout.test_fragment, container, false);
		// Turning on the options menu here means onCreateOptionsMenu follows view creation.
		setHasOptionsMenu(true);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Read again on every view creation, so a word saved on another page appears after the
		// detach and reattach below.
		favoriteWords = favoriteWordsStore.getEssentialWords(getActivity());
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		emptyText = (TextView) view.findViewById(R.id.tvNofavorited);
		// Null or empty both end in the message branch, and the RecyclerView keeps no adapter or
		// layout manager.
		if (favoriteWords != null && favoriteWords.size() > 0) {
			emptyText.setVisibility(View.GONE);
			adapter = new WordAdapter(getActivity(), favoriteWords);
			// A vertical list whose layout manager is built on the application context instead of
			// the activity.
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()
					.getApplicationContext());
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setAdapter(adapter);
		} else {
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText(getResources().getString(R.string.no_favorite_words_were_saved));
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Log.d("applog", "FavoriteWordsFragment.setUserVisibleHint isVisibleToUser = " + isVisibleToUser);
		// Logs every visibility change, then rebuilds the view only when the page turns visible.
		if (isVisibleToUser) {
			// detach and re-attach to recreate the view
			getFragmentManager().beginTransaction().detach(this).attach(this).commit();
		}
	}
}
