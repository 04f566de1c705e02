/*
 * Feeds a RecyclerView with essay rows that show each essay's topic and a one-based number.
 * Tapping a row opens EssayDetailActivity with the essay's number, topic and content. The
 * constructor copies the given list into allItems. filter then rebuilds the caller's own list
 * object in place from that copy, so the caller and the adapter always see the same filtered rows.
 * onCreateViewHolder and onBindViewHolder only delegate to createHolder and bindItem.
 */
package com.tortator.ieltspreparation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.activities.EssayDetailActivity;
import com.tortator.ieltspreparation.model.Essay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EssayAdapter extends  RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the caller's list object, not a copy: filter clears and refills it, so the list
     * passed to the constructor changes with every search.
     */
    private List<Essay> visibleList;
    /**
     * Copy of the rows taken at construction, and the only source filter reads from, so rows added
     * to the caller's list afterwards are lost on the next filter call.
     */
    ArrayList<Essay> allItems;

    public EssayAdapter(Context context,List<Essay> visibleList) {
        this.context = context;
        this.visibleList =visibleList;
        allItems = new ArrayList<Essay>();
        allItems.addAll(this.visibleList);
        inflater = LayoutInflater.from(context);
    }
    /**
     * Caches the row's root view and its title and number views so each bind skips the
     * findViewById lookups.
     */
    public class EssayHolder extends RecyclerView.ViewHolder {

        private View rootView;
        public TextView titleView, numberView;

        public EssayHolder(View view) {
            super(view);
            this.rootView = view;
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.numberView = (TextView) view.findViewById(R.id.tvStt);

        }
    }

    // item count
    @Override
    public int getItemCount() {
        return visibleList.size();
    }

    public EssayHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_essay, parent, false);
        return new EssayHolder(view);
    }

    // binds the holder at the given position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EssayHolder) holder, position);
    }

    public void bindItem(EssayHolder holder, int position) {
        // The essay is captured as final so the click listener opens the essay this row was bound
        // to.
        final  Essay essay = visibleList.get(holder.getAdapterPosition());
        holder.titleView.setText(essay.getTopic());
        // With a numeric number the addition runs before the string concatenation, so an essay
        // numbered 0 is shown as "1".
        holder.numberView.setText(essay.getNumber() + 1 + "");
        holder.rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EssayDetailActivity.class);
                // The extra carries the zero-based number, not the one-based label shown in the
                // row.
                intent.putExtra("idPosition", essay.getNumber());
                intent.putExtra("essayTitle", essay.getTopic());
                intent.putExtra("essayContent", essay.getContent());
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        });
    }

    public void filter(String keyword) {
        // Lowercasing both the keyword and each topic in the default locale makes the match
        // case-insensitive: "Tech" becomes "tech" and matches the topic "Technology in schools". A
        // null keyword throws here.
        keyword = keyword.toLowerCase(Locale.getDefault());
        visibleList.clear();
        // An empty keyword restores every row from the construction-time copy.
        if (keyword.length() == 0) {
            visibleList.addAll(allItems);
        } else {
            for (Essay item : allItems) {
                if (keyword.length() != 0
                        && item.getTopic().toLowerCase(Locale.getDefault()).contains(keyword)) {
                    visibleList.add(item);
                }
            }
        }
        // refresh the list
        notifyDataSetChanged();
    }

    // creates a holder for a new row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
