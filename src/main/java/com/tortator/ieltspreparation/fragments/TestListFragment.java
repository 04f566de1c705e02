/*
 * Builds a numbered list of writing-task titles for one pager page and shows it in a RecyclerView
 * through WritingTopicAdapter. onCreate picks the task 1 list when the pager_position_writing
 * argument is 0 and the task 2 list otherwise, copying titles and 1-based numbers into arrays.
 * onViewCreated hands those arrays and the position to the adapter. The AppUtils lists must be
 * filled before this fragment is created.
 */
package com.tortator.ieltspreparation.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.adapter.WritingTopicAdapter;
import com.tortator.ieltspreparation.util.AppUtils;

public class TestListFragment extends Fragment {
    private WritingTopicAdapter adapter;
    /**
     * This is a placeholder; onCreate replaces it with the size of the chosen list.
     */
    private int count = 20;
    private int pagerPosition = 0;
    private RecyclerView recyclerView;
    View rootView;
    int[] sectionNumbers;
    private String[] titles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null; a missing key falls back to 0, which selects the task 1
        // list.
        this.pagerPosition = getArguments().getInt("pager_position_writing", 0);
        this.count = (this.pagerPosition == 0 ? AppUtils.writingTask1 : AppUtils.writingTask2).size();
        this.titles = new String[this.count];
        this.sectionNumbers = new int[this.count];
        for (int i = 0; i < this.count; i++) {
            // For example, with three titles the numbers are 1, 2 and 3, while the titles sit at
            // indexes 0 to 2.
            this.sectionNumbers[i] = i + 1;
            if (this.pagerPosition == 0) {
                this.titles[i] = AppUtils.writingTask1.get(i).getTitle();
            } else {
                this.titles[i] = AppUtils.writingTask2.get(i).getTitle();
            }
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.test_fragment, parent, false);
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The adapter receives the arrays built in onCreate, so they must already be filled when
        // the view is created.
        this.adapter = new WritingTopicAdapter(getActivity(), this.sectionNumbers, this.titles, this.pagerPosition);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }
}
