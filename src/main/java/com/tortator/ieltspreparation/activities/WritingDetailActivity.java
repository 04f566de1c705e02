/*
 * Builds one topic's detail screen from shared static state. The "writing_mode" extra picks the
 * task list, and AppUtils.writingPosition picks the row, so the caller must set that field before
 * starting this activity. The topic title goes in the toolbar. A two-page ViewPager from
 * TaskDetailPagerAdapter is bound to two tabs so swiping and tapping stay in step.
 */
package com.tortator.ieltspreparation.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.adapter.TaskDetailPagerAdapter;
import com.tortator.ieltspreparation.model.Passage;
import com.tortator.ieltspreparation.util.AppUtils;

/**
 * One writing topic, the one at AppUtils.writingPosition of task 1 ("writing_mode" 0) or task 2:
 * its title, then two tabs, the question and the sample answer.
 */
public class WritingDetailActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_test_activity);
		// A missing extra reads as 0, so the screen falls back to task 1.
		int writingMode = getIntent().getIntExtra("writing_mode", 0);
		// writingPosition must be a valid row of the chosen list, or get throws
		// IndexOutOfBoundsException.
		Passage topic = (writingMode == 0 ? AppUtils.writingTask1 : AppUtils.writingTask2)
				.get(AppUtils.writingPosition);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(topic.getTitle());
		findViewById(R.id.header).setBackgroundResource(R.drawable.bg_main_writing);

		final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		tabLayout.addTab(tabLayout.newTab().setText(R.string.question));
		tabLayout.addTab(tabLayout.newTab().setText(R.string.sample_answer));
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		// The page count 2 matches the two tabs added above.
		viewPager.setAdapter(new TaskDetailPagerAdapter(getSupportFragmentManager(), 2, writingMode));
		// The two listeners link both ways: swiping a page selects its tab, and tapping a tab
		// moves the pager to that page.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
	}

	/** The toolbar's up button goes back. */
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
}
