/*
 * Lists words in a RecyclerView and narrows them with a search box in the action bar. The adapter
 * comes from createAdapter() and queries go through filter(), so subclasses can swap the list and
 * reuse the search wiring. The host only needs to be an AppCompatActivity, where the sibling
 * fragments cast to MainActivity. When the page becomes visible, the fragment detaches and
 * reattaches itself and notifies its current adapter.
 */
package com.tortator.ieltspreparation.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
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

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.adapter.WordAdapter;
import com.tortator.ieltspreparation.util.AppUtils;

/**
 * Lists AppUtils.ieltsWords in a RecyclerView with a search box that filters as the user
 * types.
 */
public class WordsFragment extends Fragment {
	View rootView;
	private RecyclerView recyclerView;
	/**
	 * Set by the default createAdapter(); a subclass that overrides createAdapter() without
	 * assigning this leaves filter() and the notify in setUserVisibleHint inactive.
	 */
	private WordAdapter adapter;
	private SearchView searchView;

	public WordsFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Cleared first, so the menu holds only this search item.
		menu.clear();
		inflater.inflate(R.menu.search_menu, menu);
		SearchManager mSearchManager = (SearchManager) getActivity().getSystemService(
				Context.SEARCH_SERVICE);

		MenuItem menuItem = menu.findItem(R.id.search);
		// Casting to AppCompatActivity, not MainActivity, lets any AppCompatActivity host that has
		// a support action bar show this search box.
		searchView = new SearchView(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());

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
				// Trimmed and sent through the overridable filter(), e.g. "  lexis" becomes
				// "lexis".
				filter(newText.toString().trim());
				if (recyclerView != null) {
					recyclerView.invalidate();
				}
				return true;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false keeps the SearchView's default submit action.
				return false;
			}
		});

		// listener is for the search view opening/closing
		MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				// Returning true allows the search item to collapse.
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
		// The options menu is enabled when the view is created, so the search box appears only
		// with a view.
		setHasOptionsMenu(true);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()
				.getApplicationContext());
		recyclerView.setLayoutManager(linearLayoutManager);
		// Called on every view creation, so each rebuild gets a fresh adapter.
		recyclerView.setAdapter(createAdapter());
	}

	/**
	 * The list's adapter, built over the shared AppUtils.ieltsWords list. VocabularyListFragment
	 * lists essays through it.
	 */
	protected RecyclerView.Adapter createAdapter() {
		// Passes the shared AppUtils.ieltsWords list object itself rather than a copy made here.
		adapter = new WordAdapter(getActivity(), AppUtils.ieltsWords);
		return adapter;
	}

	/**
	 * Narrows the list to the keyword. The adapter is null until onViewCreated runs, so it is
	 * checked before filtering.
	 */
	protected void filter(String keyword) {
		if (adapter != null) {
			adapter.filter(keyword);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Log.d("applog", "WordsFragment.setUserVisibleHint isVisibleToUser = " + isVisibleToUser);
		if (isVisibleToUser) {
			// detach and re-attach to recreate the view
			getFragmentManager().beginTransaction().detach(this).attach(this).commit();
			// commit() only schedules the detach and reattach, so this notify reaches the adapter
			// of the old view before onViewCreated builds a new one; it is skipped while no
			// adapter exists yet.
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}
	}
}
