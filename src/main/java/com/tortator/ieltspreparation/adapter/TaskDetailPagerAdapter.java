/*
 * Pager adapter in which every page is a new WritingTaskOneFragment. Each fragment gets its page
 * index and the writing mode as arguments under position_task_detail and writing_mode, and both
 * the page count and the mode are fixed at construction.
 */
package com.tortator.ieltspreparation.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortator.ieltspreparation.fragments.WritingTaskOneFragment;

public class TaskDetailPagerAdapter extends FragmentPagerAdapter {
	private int pageCount = 0;
	private int writingMode = 0;
	public TaskDetailPagerAdapter(FragmentManager fm, int pages, int mode) {
		super(fm);
		pageCount = pages;
		writingMode = mode;
	}

	@Override
	public Fragment getItem(int position) {
		Bundle bundle = new Bundle();
		WritingTaskOneFragment fragment = new WritingTaskOneFragment();
		bundle.putInt("position_task_detail", position);
		bundle.putInt("writing_mode", writingMode);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public int getCount() {
		return pageCount;
	}
}
