/*
 * Supplies the pages of a ViewPager: page 0 is a new IdiomListFragment and page 1 a new
 * FavoriteIdiomsFragment. The page count comes from the constructor, so a count above 2 makes
 * getItem return null for the extra pages.
 */
package com.tortator.ieltspreparation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortator.ieltspreparation.fragments.FavoriteIdiomsFragment;
import com.tortator.ieltspreparation.fragments.IdiomListFragment;

public class LessonPagerAdapter extends FragmentPagerAdapter {

    /**
     * Number of pages reported to the pager, taken unchanged from the constructor.
     */
    int pageCount;
    public LessonPagerAdapter(FragmentManager fm, int count){
        super(fm);
        this.pageCount = count;
    }

    // fragment shown on the given page
    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position, so
        // a new instance is created once per page.
        switch (position) {
            case 0:
                return new IdiomListFragment();
            case 1:
                return new FavoriteIdiomsFragment();
            default:
                return null;
        }
    }

    // number of pages
    @Override
    public int getCount() {
        return pageCount;
    }
}
