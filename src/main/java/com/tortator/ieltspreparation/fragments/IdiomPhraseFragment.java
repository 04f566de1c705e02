/*
 * Specialises IdiomPhraseTabsFragment by supplying only the first tab's title and the pager
 * adapter. The fragment manager and page count arrive from the caller of createPagerAdapter.
 */
package com.tortator.ieltspreparation.fragments;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortator.ieltspreparation.adapter.LessonPagerAdapter;

/**
 * The idioms screen: the tabs of IdiomPhraseTabsFragment, Idioms and Favorite, over
 * LessonPagerAdapter.
 */
public class IdiomPhraseFragment extends IdiomPhraseTabsFragment {

	/**
	 * Takes no arguments, so nothing goes into a Bundle.
	 */
	public static IdiomPhraseFragment newInstance() {
		return new IdiomPhraseFragment();
	}

	@Override
	protected String firstTabTitle() {
		return "Idioms";
	}

	@Override
	protected FragmentPagerAdapter createPagerAdapter(FragmentManager fm, int count) {
		return new LessonPagerAdapter(fm, count);
	}
}
