/*
 * Replaces the phrase list of PhraseSearchFragment with an IrregularVerbAdapter over the shared
 * irregular verbs list. Search keywords go to that adapter's own filter.
 */
package com.tortator.ieltspreparation.fragments;

import android.widget.BaseAdapter;

import com.tortator.ieltspreparation.adapter.IrregularVerbAdapter;
import com.tortator.ieltspreparation.util.AppUtils;

/**
 * Lists AppUtils.irregularVerbs (base, past, participle) with the search menu of
 * PhraseSearchFragment.
 */
public class IrregularVerbsFragment extends PhraseSearchFragment {
	/**
	 * Kept in a field so filter can reach the adapter that createAdapter built.
	 */
	private IrregularVerbAdapter verbAdapter;

	public static IrregularVerbsFragment newInstance() {
		return new IrregularVerbsFragment();
	}

	@Override
	protected BaseAdapter createAdapter() {
		verbAdapter = new IrregularVerbAdapter(getActivity(), AppUtils.irregularVerbs);
		return verbAdapter;
	}

	@Override
	protected void filter(String keyword) {
		// A search that arrives before createAdapter has run is ignored.
		if (verbAdapter != null) {
			verbAdapter.filter(keyword);
		}
	}
}
