/*
 * Overrides only the data source and the favourites key. Listing, search and favourite handling
 * come from PhraseSearchFragment.
 */
package com.tortator.ieltspreparation.fragments;

import com.tortator.ieltspreparation.model.Exercise;
import com.tortator.ieltspreparation.util.AppUtils;

import java.util.ArrayList;

/**
 * Lists AppUtils.idioms as PhraseSearchFragment lists phrasal verbs, with favourites under
 * "favorite_idioms".
 */
public class IdiomListFragment extends PhraseSearchFragment {

	@Override
	protected ArrayList<Exercise> phrases() {
		// Returns the shared static list itself, not a copy.
		return AppUtils.idioms;
	}

	@Override
	protected String favoriteKey() {
		return "favorite_idioms";
	}
}
