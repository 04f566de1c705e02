/*
 * Pager adapter in which each page is a new TestListFragment told its own index through the
 * pager_position_writing argument. This lets one fragment class serve every writing tab, and the
 * caller supplies the page count.
 */
package com.tortator.ieltspreparation.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortator.ieltspreparation.fragments.TestListFragment;

public class WritingPagerAdapter extends FragmentPagerAdapter {
	int pageCount = 0;
	public WritingPagerAdapter(FragmentManager fm, int pages) {
        super(fm);
        pageCount = pages;
    }

	@Override
	public Fragment getItem(int position) {
		Bundle bundle = new Bundle();
		TestListFragment fragment = new TestListFragment();
		bundle.putInt("pager_position_writing", position);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
    public int getCount() {
        return pageCount;
    }
}
