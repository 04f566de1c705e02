/*
 * Lists phrases in a ListView and narrows them with a search box in the action bar. Three
 * overridable hooks supply the data, the favourite key and the adapter, and a fourth hook performs
 * the filtering. onViewCreated installs whatever createAdapter() returns. The query listener trims
 * the text and passes it to filter(). When the page turns visible the fragment detaches and
 * reattaches itself, so the adapter is built again from phrases().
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
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.activities.MainActivity;
import com.tortator.ieltspreparation.adapter.IdiomPhraseAdapter;
import com.tortator.ieltspreparation.model.Exercise;
import com.tortator.ieltspreparation.util.AppUtils;

import java.util.ArrayList;

/**
 * Lists every phrase in AppUtils.phrasalVerbs with a search box that narrows the list as the user
 * types.
 */
public class PhraseSearchFragment extends Fragment {
	View rootView;
	/**
	 * Set only by the default createAdapter(); a subclass that returns another adapter leaves it
	 * null, so the default filter() does nothing for that subclass.
	 */
	private IdiomPhraseAdapter phraseAdapter;
	private SearchView searchView;
	private ListView listView;

	public PhraseSearchFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first leaves just the search item this fragment inflates.
		menu.clear();
		inflater.inflate(R.menu.search_menu, menu);
		SearchManager mSearchManager = (SearchManager) getActivity().getSystemService(
				Context.SEARCH_SERVICE);

		MenuItem menuItem = menu.findItem(R.id.search);
		// The host must be MainActivity with a support action bar; the themed context matches the
		// SearchView to the bar.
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
				// Going through filter() rather than the adapter lets a subclass with its own
				// adapter handle the query; e.g. " up " arrives as "up".
				filter(newText.toString().trim());
				if (listView != null) {
					listView.invalidate();
				}
				return true;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false lets the SearchView run its default submit action.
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
		rootView = inflater.inflate(R.layout.word_list_fragment, container, false);
		// The menu is switched on here, so onCreateOptionsMenu runs only once the fragment has a
		// view.
		setHasOptionsMenu(true);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (ListView) view.findViewById(R.id.lvPractice);
		// createAdapter() runs on every view creation, so each rebuild gets a fresh adapter over
		// phrases().
		listView.setAdapter(createAdapter());
		// The ListView's own type-to-filter is off; the search box is the only filter.
		listView.setTextFilterEnabled(false);
	}

	/**
	 * The list's adapter. IdiomListFragment lists other phrases and IrregularVerbsFragment other
	 * rows through it.
	 */
	protected BaseAdapter createAdapter() {
		// Also keeps the adapter in phraseAdapter so that filter() can reach it.
		phraseAdapter = new IdiomPhraseAdapter(getActivity(), phrases(), favoriteKey());
		return phraseAdapter;
	}

	protected ArrayList<Exercise> phrases() {
		// Returns the AppUtils.phrasalVerbs list object itself, so changes made to that list
		// elsewhere appear after the next rebuild.
		return AppUtils.phrasalVerbs;
	}

	protected String favoriteKey() {
		// The same string that FavoritePhrasesFragment uses to key its store.
		return "favorite_phrases";
	}

	/**
	 * Narrows the list to the keyword. The listener can fire before onViewCreated has built the
	 * adapter, so a null adapter is skipped.
	 */
	protected void filter(String keyword) {
		if (phraseAdapter != null) {
			phraseAdapter.filter(keyword);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The view is rebuilt only when the page turns visible; hiding the page changes nothing.
		if (isVisibleToUser) {
			// detach and re-attach to recreate the view
			getFragmentManager().beginTransaction().detach(this).attach(this).commit();
		}
	}
}
