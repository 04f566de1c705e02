/*
 * Supplies a ViewPager in which every page is a new PracticeResetFragment. Each fragment is told
 * its own page index through the "pager_position_practice" argument. The number of pages is
 * whatever count the constructor receives.
 */
package com.tortator.ieltspreparation.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortator.ieltspreparation.fragments.PracticeResetFragment;

public class PracticePagerAdapter extends FragmentPagerAdapter {
    /**
     * Number of pages reported to the pager.
     */
    int pageCount;

    public PracticePagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.pageCount = count;
    }

    // fragment shown on the given page
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        PracticeResetFragment fragment = new PracticeResetFragment();
        // The fragment reads this argument to know which page it is; positions run from 0 to
        // pageCount - 1.
        bundle.putInt("pager_position_practice", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    // number of pages
    @Override
    public int getCount() {
        return pageCount;
    }

}
