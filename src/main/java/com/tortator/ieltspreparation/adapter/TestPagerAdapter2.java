/*
 * Two-page pager adapter in which page 0 is a WordsFragment and page 1 is a FavoriteWordsFragment.
 * The caller supplies the page count.
 */
package com.tortator.ieltspreparation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortator.ieltspreparation.fragments.FavoriteWordsFragment;
import com.tortator.ieltspreparation.fragments.WordsFragment;

public class TestPagerAdapter2 extends FragmentPagerAdapter {
	int pageCount = 0;
	public TestPagerAdapter2(FragmentManager fm, int pages) {
        super(fm);
        pageCount = pages;
    }

    @Override
    public Fragment getItem(int position) {
    	Fragment fragment = null;
    	switch(position){
    		case 0:
    			fragment = new WordsFragment();
    			break;
    			
    		case 1:
    			fragment = new FavoriteWordsFragment();
    			break;
    			
    		// Any position other than 0 or 1 yields null, so the count passed in should not exceed
    		// 2.
    		default:
    			break;
    		
    	}
    	
        return fragment;
    }

	@Override
    public int getCount() {
        return pageCount;
    }
}
