package com.tortator.ieltspreparation.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.util.AppUtils;

/**
 * Shows the question or the sample answer of the writing topic at AppUtils.writingPosition. The
 * arguments choose the page and the task list.
 */
public class WritingTaskOneFragment extends Fragment {
	public WritingTaskOneFragment() {
	}

	private int taskPosition = 0;
	private int writingMode = 0;
	View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An arguments bundle must be set before creation. Missing keys default to 0.
		taskPosition = getArguments().getInt("position_task_detail", 0);
		writingMode = getArguments().getInt("writing_mode", 0);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.writing_taskone, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TextView tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
		ImageView imgGraph = (ImageView) view.findViewById(R.id.imgGraph);
		// A taskPosition of 0 shows the question and any other value shows the sample answer. A
		// writingMode of 0 reads writingTask1 and any other value reads writingTask2.
		if (taskPosition == 0) {
			if (writingMode == 0) {
				imgGraph.setVisibility(View.VISIBLE);
				tvQuestion.setText(AppUtils.writingTask1.get(AppUtils.writingPosition)
						.getBody());
				// The graph is looked up by name among raw resources. getIdentifier returns 0 when
				// no resource has that name.
				imgGraph.setImageResource(getResources().getIdentifier(
						AppUtils.writingTask1.get(AppUtils.writingPosition).getNotes(),
						"raw", getActivity().getPackageName()));
			} else {
				tvQuestion.setText(AppUtils.writingTask2.get(AppUtils.writingPosition)
						.getBody());
			}
		} else {
			// The sample answer never shows a graph.
			imgGraph.setVisibility(View.GONE);
			if (writingMode == 0) {
				tvQuestion.setText(AppUtils.writingTask1.get(AppUtils.writingPosition)
						.getSource());
			} else {
				tvQuestion.setText(AppUtils.writingTask2.get(AppUtils.writingPosition)
						.getSource());
			}
		}
	}
}
