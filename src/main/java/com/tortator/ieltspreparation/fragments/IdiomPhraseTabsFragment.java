/*
 * Builds a two-tab screen of a ViewPager and a TabLayout whose first-tab title and page adapter
 * come from overridable methods. Subclasses therefore keep the layout and the two-way wiring and
 * change only those two choices. onViewCreated adds the tabs first and then creates the adapter
 * with the tab count, so both always agree on the number of pages. A swipe updates the selected
 * tab through TabLayoutOnPageChangeListener, and a tap on a tab sets the pager's current item.
 */
package com.tortator.ieltspreparation.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.adapter.ModePagerAdapter;

public class IdiomPhraseTabsFragment extends Fragment {
	View rootView;

	/**
	 * Static factory with no arguments; the instance has no argument bundle.
	 */
	public static IdiomPhraseTabsFragment newInstance() {
		return new IdiomPhraseTabsFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.idiom_phrase_fragment, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
		// The title comes from firstTabTitle(), so a subclass can rename this tab without changing
		// the wiring.
		tabLayout.addTab(tabLayout.newTab().setText(firstTabTitle()));
		tabLayout.addTab(tabLayout.newTab().setText("Favorite"));
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		tabLayout.setTabMode(TabLayout.MODE_FIXED);

		final ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
		// Two tabs have been added by this point, so the adapter is told 2 pages; the child
		// manager ties the page fragments to this one.
		final FragmentPagerAdapter adapter = createPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	/**
	 * Title of the first tab; the second tab is always "Favorite".
	 */
	protected String firstTabTitle() {
		return "Phrasal Verbs";
	}

	/**
	 * The pages: the phrasal verbs and their favourites. IdiomPhraseFragment shows the idioms'.
	 */
	protected FragmentPagerAdapter createPagerAdapter(FragmentManager fm, int count) {
		return new ModePagerAdapter(fm, count);
	}
}
