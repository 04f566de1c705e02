/*
 * Shows a tabbed lesson screen whose content depends on AppUtils.lessonType, which must already be
 * 100, 101 or 102 when the activity starts. That value picks the tab titles, header image, toolbar
 * title and pager adapter, and the adapter is told how many tabs were added. Tabs and pager stay
 * in sync both ways: swiping updates the selected tab, and tapping a tab moves the pager.
 */
package com.tortator.ieltspreparation.activities;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.adapter.PracticePagerAdapter;
import com.tortator.ieltspreparation.adapter.TestPagerAdapter;
import com.tortator.ieltspreparation.adapter.WritingPagerAdapter;
import com.tortator.ieltspreparation.util.AppUtils;

public class MainLessonActivity extends AppCompatActivity{
	private String[] tabTitles = null;
	private FragmentPagerAdapter pagerAdapter = null;
	private ImageView header = null;

	private void setupCollapsingToolbar() {
		CollapsingToolbarLayout collapsingToolbar =
				(CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
		collapsingToolbar.setTitleEnabled(false);
	}

	private void setupToolbar(){
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_test_activity);

		setupToolbar();
		header = (ImageView) findViewById(R.id.header);

		// Value 100 pairs the test titles and header with PracticePagerAdapter, 101 pairs the
		// essay ones with TestPagerAdapter, and 102 pairs the writing ones with
		// WritingPagerAdapter. Any other value leaves tabTitles and pagerAdapter null.
		if (AppUtils.lessonType == 100) {
			tabTitles = getResources().getStringArray(R.array.arr_tabs_test);
			header.setBackgroundResource(R.drawable.bg_main_test);
			getSupportActionBar().setTitle(R.string.ielts_test);
		} else if (AppUtils.lessonType == 101) {
			tabTitles = getResources().getStringArray(R.array.arr_tabs_essays);
			header.setBackgroundResource(R.drawable.bg_main_essays);
			getSupportActionBar().setTitle(R.string.ielts_essays);
		} else if (AppUtils.lessonType == 102){
			tabTitles = getResources().getStringArray(R.array.arr_tabs_writing);
			header.setBackgroundResource(R.drawable.bg_main_writing);
			getSupportActionBar().setTitle(R.string.ielts_writing);
		}
		
		final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		// One tab is added per title, so the array length sets the page count handed to the
		// adapter; three titles give three tabs and a getCount() of 3.
		for (int i= 0; i < tabTitles.length; i++) {
			tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
		}

		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		tabLayout.setTabMode(TabLayout.MODE_FIXED);

		final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);


		if (AppUtils.lessonType == 100) {
			// Passing getTabCount() keeps the adapter's page count equal to the number of tab
			// titles defined in resources.
			pagerAdapter = new PracticePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

		} else if (AppUtils.lessonType == 101) {
			pagerAdapter = new TestPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

		} else if (AppUtils.lessonType == 102) {
			pagerAdapter = new WritingPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
		}

		viewPager.setAdapter(pagerAdapter);
		// Swipes update the selected tab, and the tab listener below does the reverse.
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

		// Turns off the collapsing layout's own title, so only the toolbar title set above is
		// shown.
		setupCollapsingToolbar();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The up button reuses onBackPressed so it gets the same slide-right exit animation.
			onBackPressed();
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
}
