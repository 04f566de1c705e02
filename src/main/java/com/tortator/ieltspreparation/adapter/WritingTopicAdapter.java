/*
 * Feeds a RecyclerView with writing-topic rows that show titles[i] and numbers[i], reusing the
 * essay list's row layout. The row count follows titles, so numbers must be at least as long.
 * Tapping a row stores the row's position in the static AppUtils.writingPosition and passes the
 * constructor's writing mode as the "writing_mode" extra before starting WritingDetailActivity.
 * Because of this static, any code reading writingPosition sees whichever row was tapped last.
 */
package com.tortator.ieltspreparation.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.activities.MainLessonActivity;
import com.tortator.ieltspreparation.activities.WritingDetailActivity;
import com.tortator.ieltspreparation.util.AppUtils;

public class WritingTopicAdapter extends RecyclerView.Adapter {

    private Context context;
    private String[] titles;
    private int[] numbers;
    /**
     * Passed on unchanged with every tap as the "writing_mode" extra.
     */
    private int writingMode;

    public WritingTopicAdapter(Context context, int[] numbers, String[] titles, int writingMode) {
        this.context = context;
        this.titles = titles;
        this.numbers = numbers;
        this.writingMode = writingMode;
    }

    // item count
    @Override
    public int getItemCount() {
        return titles.length;
    }

    public WritingTopicHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_essay, parent, false);
        return new WritingTopicHolder(view);
    }

    // binds the holder at the given position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WritingTopicHolder) holder, position);
    }

    public void bindItem(final WritingTopicHolder holder, final int position) {

        // Text comes from the bind-time position, while the click handler reads the position again
        // at tap time.
        holder.titleView.setText(titles[position]);
        // The number is shown exactly as stored, with no offset added.
        holder.numberView.setText(numbers[position] + "");
        holder.rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WritingDetailActivity.class);
                // The selected row travels through this shared static rather than through the
                // intent, so it is written before startActivity.
                AppUtils.writingPosition = holder.getAdapterPosition();
                intent.putExtra("writing_mode", writingMode);
                context.startActivity(intent);
                ((MainLessonActivity) context).overridePendingTransition(R.anim.anim_slide_in_left,
                        R.anim.anim_slide_out_left);
            }
        });
    }

    // creates a holder for a new row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Caches the row's root view and its title and number views for reuse across binds.
     */
    public class WritingTopicHolder extends RecyclerView.ViewHolder {

        private View rootView;
        public TextView titleView, numberView;

        public WritingTopicHolder(View view) {
            super(view);
            this.rootView = view;
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.numberView = (TextView) view.findViewById(R.id.tvStt);
        }
    }
}
