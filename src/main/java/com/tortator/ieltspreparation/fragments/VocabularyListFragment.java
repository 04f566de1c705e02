/*
 * Plugs an EssayAdapter over AppUtils.essays into the list and search flow of WordsFragment, and
 * forwards keywords to that adapter.
 */
package com.tortator.ieltspreparation.fragments;

import android.support.v7.widget.RecyclerView;

import com.tortator.ieltspreparation.adapter.EssayAdapter;
import com.tortator.ieltspreparation.util.AppUtils;

/**
 * Lists AppUtils.essays with the search menu of the word screens; tapping an essay opens it.
 */
public class VocabularyListFragment extends WordsFragment {
	private EssayAdapter essayAdapter;

	@Override
	protected RecyclerView.Adapter createAdapter() {
		essayAdapter = new EssayAdapter(getActivity(), AppUtils.essays);
		return essayAdapter;
	}

	@Override
	protected void filter(String keyword) {
		// A search that arrives before createAdapter is dropped.
		if (essayAdapter != null) {
			essayAdapter.filter(keyword);
		}
	}
}
