/*
 * Feeds a RecyclerView with test rows. Each row is labelled with the test_string resource followed
 * by numbers[i], and a completion icon appears when completed[i] is true. Tapping a row opens
 * PracticeActivity with a "day_position" extra, which the constructor's mode shifts into a block:
 * mode 1 adds AdConstants.testsPerMode and mode 2 adds twice that. The two arrays are indexed
 * together, and the row count follows numbers, so completed must be at least as long.
 */
package com.tortator.ieltspreparation.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.activities.MainLessonActivity;
import com.tortator.ieltspreparation.activities.PracticeActivity;
import com.tortator.ieltspreparation.util.AdConstants;

public class MainTestAdapter extends RecyclerView.Adapter {

    private Context context;
    private int[] numbers;
    private boolean[] completed;
    /**
     * Selects the offset block for the extra: 0, 1 and 2 each have an offset, and any other value
     * sends 0 for every row.
     */
    private int mode = 0;

    public MainTestAdapter(Context context, int[] numbers, boolean[] completed,int mode) {
        this.context = context;
        this.numbers = numbers;
        this.completed = completed;
        this.mode = mode;
    }

    // item count
    @Override
    public int getItemCount() {
        return numbers.length;
    }

    public MainTestHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_main_test, parent, false);
        return new MainTestHolder(view);
    }

    // binds the holder at the given position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MainTestHolder) holder, position);
    }

    public void bindItem(final MainTestHolder holder, final int position) {
        if (completed[holder.getAdapterPosition()]) {
            holder.completeIcon.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so both branches are needed or a reused row would keep the
            // previous row's icon. GONE also frees the icon's space.
            holder.completeIcon.setVisibility(View.GONE);
        }
        String s = context.getResources().getString(R.string.test_string);
        // For example, with numbers[2] == 3 the row reads test_string, a space, then "3".
        holder.titleView.setText(s + " " + numbers[holder.getAdapterPosition()]);
        holder.rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int dayPosition;
                if (mode == 0){
                    // The position is read at click time, so the extra follows the row's current
                    // place in the adapter, not its place at bind time.
                    dayPosition = holder.getAdapterPosition();
                } else if (mode == 1){
                    // If testsPerMode were 10, the fourth row (position 3) would send 13 in mode 1
                    // and 23 in mode 2.
                    dayPosition = holder.getAdapterPosition() + AdConstants.testsPerMode;
                } else if (mode == 2){
                    dayPosition = holder.getAdapterPosition() + 2*AdConstants.testsPerMode;
                } else {
                    dayPosition = 0;
                }
                Intent intent = new Intent(context, PracticeActivity.class);
                intent.putExtra("day_position", dayPosition);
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
     * Caches the row's root view, label and completion icon for reuse across binds.
     */
    public class MainTestHolder extends RecyclerView.ViewHolder {

        private View rootView;
        public TextView titleView;
        ImageView completeIcon;

        public MainTestHolder(View view) {
            super(view);
            this.rootView = view;
            this.titleView = (TextView) view.findViewById(R.id.tvDay);
            this.completeIcon = (ImageView) view.findViewById(R.id.iv_complete);
        }
    }
}
