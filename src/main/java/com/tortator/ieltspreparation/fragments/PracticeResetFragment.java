/*
 * Lists the tests of one practice part with a done flag for each and offers a menu action that
 * clears those flags. The part number comes from the "pager_position_practice" argument, so the
 * fragment needs an argument bundle. Flags are read with AppUtils.loadTestStatus in onCreate,
 * again in every onResume and again after a reset. Each reload builds a new MainTestAdapter over
 * the test numbers, the flags and the part.
 */
package com.tortator.ieltspreparation.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.adapter.MainTestAdapter;
import com.tortator.ieltspreparation.util.AdConstants;
import com.tortator.ieltspreparation.util.AppUtils;

public class PracticeResetFragment extends Fragment {
	/**
	 * 0, 1 and 2 choose part-specific dialog text; any other value keeps the general reset
	 * question.
	 */
	private int partIndex = 0;
	/**
	 * One-based test numbers, e.g. a TEST_COUNT of 3 gives {1, 2, 3}.
	 */
	private int[] partIds;
	private boolean[] partStatus;
	private RecyclerView recyclerView;
	private MainTestAdapter adapter;
	private View rootView;

	public PracticeResetFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// getArguments() must not be null; a missing key defaults to part 0.
		partIndex = this.getArguments().getInt("pager_position_practice", 0);
		partIds = new int[AdConstants.TEST_COUNT];
		partStatus = new boolean[AdConstants.TEST_COUNT];
		for (int i = 0; i < AdConstants.TEST_COUNT; i++) {
			partIds[i] = i + 1;
			partStatus[i] = false;
		}
		// The stored flags replace the all-false array built just above.
		partStatus = AppUtils.loadTestStatus(getActivity(), partIndex);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		// The adapter receives the arrays by reference, together with the part number.
		adapter = new MainTestAdapter(getActivity(), partIds, partStatus, partIndex);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()
				.getApplicationContext());
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.test_fragment, container, false);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on each resume shows flags saved by other screens since this one was last
		// shown.
		refreshAdapter();
	}

	/**
	 * Uses recyclerView, so onViewCreated must already have run; in the lifecycle it does, before
	 * onResume and before any menu tap.
	 */
	private void refreshAdapter() {
		if (partStatus == null) {
			partStatus = new boolean[AdConstants.TEST_COUNT];
		}
		partStatus = AppUtils.loadTestStatus(getActivity(), partIndex);
		adapter = new MainTestAdapter(getActivity(), partIds, partStatus, partIndex);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()
				.getApplicationContext());
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);
		// Builds a new adapter and layout manager on every call instead of updating the old
		// adapter.
		adapter.notifyDataSetChanged();
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The menu is cleared so that only the reset item from menu_reset shows.
		menu.clear();
		inflater.inflate(R.menu.menu_reset, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Only the reset item is handled here; other items go to the default handling.
		if (id == R.id.resetData) {
			showResetDialog();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void showResetDialog() {
		String desc = getResources().getString(R.string.reset_data_question);
		// Picks the text by part: 0, 1 and 2 get their own question, and any other index keeps the
		// general one set above.
		if (partIndex == 0)
			desc = getResources().getString(R.string.reset_data_question_part1);
		else if (partIndex == 1)
			desc = getResources().getString(R.string.reset_data_question_part2);
		else if (partIndex == 2)
			desc = getResources().getString(R.string.reset_data_question_part3);
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Exceptions while setting the transparent background are printed and ignored, so the
		// dialog still shows.
		try {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.setContentView(R.layout.exit_dialog);
		final TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
		final TextView bt_yes = (TextView) dialog.findViewById(R.id.bt_yes);
		TextView bt_no = (TextView) dialog.findViewById(R.id.bt_no);
		tvDescription.setText(desc);
		bt_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears the stored flags first and then reloads, so the list shows the cleared
				// state before the dialog closes.
				AppUtils.resetTestStatus(getActivity(), partIndex);
				refreshAdapter();
				if (dialog != null) {
					dialog.cancel();
					dialog.dismiss();
				}
			}
		});

		// "No" only closes the dialog and leaves the flags as they are.
		bt_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.cancel();
					dialog.dismiss();
				}
			}
		});

		dialog.show();
	}
}
