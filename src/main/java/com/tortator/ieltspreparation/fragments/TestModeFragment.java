/*
 * The layout is static; the work happens in onModeClick. The tapped view id picks a lesson type,
 * which is written to the static AppUtils.lessonType before MainLessonActivity starts. The intent
 * carries no extra, so that field is the only way the mode travels.
 */
package com.tortator.ieltspreparation.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.activities.MainLessonActivity;
import com.tortator.ieltspreparation.util.AppUtils;

/**
 * The home screen: the three modes, test, essays and writing. Each mode's view calls
 * MainActivity.onModeClick, which hands its id to onModeClick here.
 */
public class TestModeFragment extends Fragment {

	public static TestModeFragment newInstance() {
		return new TestModeFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view itself.
		return inflater.inflate(R.layout.test_mode_fragment, container, false);
	}

	/**
	 * Sets AppUtils.lessonType to 100, 101 or 102 for the tapped mode and opens MainLessonActivity.
	 */
	public void onModeClick(int id) {
		if (id == R.id.mode_test) {
			AppUtils.lessonType = 100;
		} else if (id == R.id.mode_essays) {
			AppUtils.lessonType = 101;
		} else if (id == R.id.mode_writing) {
			AppUtils.lessonType = 102;
		} else {
			// Any other id leaves lessonType unchanged and starts nothing.
			return;
		}
		startActivity(new Intent(getActivity(), MainLessonActivity.class));
		// Must follow startActivity so the slide animations apply to that transition.
		getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
	}
}
