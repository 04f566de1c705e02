/*
 * Reuses FavoritePhrasesFragment unchanged except for the preferences key, so idiom favourites are
 * stored apart.
 */
package com.tortator.ieltspreparation.fragments;

/**
 * Shows the idioms saved under "favorite_idioms", as FavoritePhrasesFragment shows phrasal verbs.
 */
public class FavoriteIdiomsFragment extends FavoritePhrasesFragment {

	@Override
	protected String favoriteKey() {
		return "favorite_idioms";
	}
}
