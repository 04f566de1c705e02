/*
 * Backs a ListView of Exercise entries, each row showing its title and prompt on alternating
 * background colours. Tapping a row opens a dialog with the title, prompt and answer. A heart
 * button toggles the entry in a FavoriteIdiomStore that is built from the key passed to the
 * constructor. On every bind getView asks isFavorite, which reloads the saved list from the store.
 * It records the result in the button's tag, and the click handler reads that tag to decide
 * whether to add or remove. filter rebuilds the caller's list in place from the copy taken at
 * construction.
 */
package com.tortator.ieltspreparation.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.model.Exercise;
import com.tortator.ieltspreparation.data.FavoriteIdiomStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IdiomPhraseAdapter extends BaseAdapter {

    private ArrayList<Exercise> items;
    /**
     * The caller's own list: filter clears and refills it, so the caller sees the filtered rows as
     * well.
     */
    private List<Exercise> visibleList;
    /**
     * Copy of the entries taken at construction; filter always searches this, never the current
     * visible list.
     */
    ArrayList<Exercise> allItems;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Every favourite read and write in this adapter goes through this store, passing the
     * adapter's context on each call.
     */
    private FavoriteIdiomStore favoriteStore;

    public IdiomPhraseAdapter(Context context, List<Exercise> visibleList,String favoriteKey) {
        this.visibleList = visibleList;
        allItems = new ArrayList<Exercise>();
        allItems.addAll(visibleList);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.favoriteStore = new FavoriteIdiomStore(favoriteKey);
    }

    public void filter(String keyword) {
        // Case-insensitive substring search on the title in the default locale: "Piece" matches "a
        // piece of cake". A null keyword throws here.
        keyword = keyword.toLowerCase(Locale.getDefault());
        visibleList.clear();
        if (keyword.length() == 0) {
            visibleList.addAll(allItems);
        } else {
            for (Exercise item : allItems) {
                // Entries whose title is null are skipped rather than lowercased, so they drop out
                // of any non-empty search.
                if (keyword.length() != 0 && item.getTitle() != null
                        && item.getTitle().toLowerCase(Locale.getDefault()).contains(keyword)) {
                    visibleList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Views of one row, stored as the row view's tag so a recycled row reuses them without new
     * findViewById calls.
     */
    static class IdiomHolder {
        TextView keyWords;
        TextView definition;
        LinearLayout background;
        ImageView favoriteButton;
    }

    /**
     * Builds a new title-less dialog on every call. requestWindowFeature must come before
     * setContentView, and the lookups below only find views after setContentView has inflated the
     * layout.
     */
    public void showDetailDialog(String keyWords, String definition, String example) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // transparent dialog background
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            // If the background cannot be set, the failure is only logged and the dialog is still
            // shown.
            e.printStackTrace();
        }

        dialog.setContentView(R.layout.idiom_phrase_detail_dialog);
        TextView tvKeyWords = (TextView) dialog.findViewById(R.id.tvKeyWords);
        TextView tvDefinition = (TextView) dialog.findViewById(R.id.tvDefinition);
        TextView tvExample = (TextView) dialog.findViewById(R.id.tvExample);

        tvKeyWords.setText(keyWords);
        tvDefinition.setText(definition);
        tvExample.setText(example);

        dialog.show();
    }

    /**
     * Matches saved entries by title alone, ignoring the other fields. A null list from the store
     * counts as "not favourite". The list is fetched again on each call, so each getView pays for
     * one store read.
     */
    public boolean isFavorite(Exercise exercise) {
        List<Exercise> favorites = favoriteStore.getIdioms(context);
        if (favorites != null) {
            for (Exercise saved : favorites) {
                if (saved.getTitle().equals(exercise.getTitle())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return visibleList.size();
    }

    @Override
    public Object getItem(int which) {
        return visibleList.get(which);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids refer to different entries once filter
        // changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final IdiomHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_idiom_phrase, null);
            holder = new IdiomHolder();
            holder.keyWords = (TextView) convertView.findViewById(R.id.tvKeyWords);
            holder.definition = (TextView) convertView.findViewById(R.id.tvDefinition);
            holder.background = (LinearLayout) convertView.findViewById(R.id.bgFirst);
            holder.favoriteButton =(ImageView)convertView.findViewById(R.id.btFavorite);

            // The holder travels with the view so the else branch can recover it when the ListView
            // hands back a recycled row.
            convertView.setTag(holder);

        } else {
            holder = (IdiomHolder) convertView.getTag();
        }

        // alternate row background colors
        if (position % 2 == 0) {
            // Even positions (0, 2, 4, ...) get the orange background and odd ones the primary
            // colour. Positions count within the filtered list, so an entry's colour can change
            // after a search.
            holder.background.setBackgroundResource(R.color.orange_color);
        } else {
            holder.background.setBackgroundResource(R.color.colorPrimary);
        }

        final Exercise item = visibleList.get(position);

        holder.keyWords.setText(item.getTitle());
        holder.definition.setText(item.getPrompt());

        // Both listeners are set again on each bind so a recycled row never acts on the entry it
        // showed before.
        convertView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showDetailDialog(item.getTitle(), item.getPrompt(),item.getAnswer());

            }
        });
        if (isFavorite(item)) {
            holder.favoriteButton.setImageResource(R.drawable.ic_favorite_saved);
            // The tag ("yes" or "no") mirrors the state shown by the icon, letting the click
            // handler toggle without asking the store again.
            holder.favoriteButton.setTag("yes");
        } else {
            holder.favoriteButton.setImageResource(R.drawable.ic_favorite_none);
            holder.favoriteButton.setTag("no");

        }

        holder.favoriteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A "no" tag, compared case-insensitively, adds the entry and flips the button to
                // "yes". Any other tag removes the entry and flips it to "no".
                if (holder.favoriteButton.getTag().toString().equalsIgnoreCase("no")) {
                    favoriteStore.addIdiom(context, item);
                    holder.favoriteButton.setImageResource(R.drawable.ic_favorite_saved);
                    holder.favoriteButton.setTag("yes");
                } else {
                    favoriteStore.removeIdiom(context, item);
                    holder.favoriteButton.setImageResource(R.drawable.ic_favorite_none);
                    holder.favoriteButton.setTag("no");
                }
            }
        });

        return convertView;
    }
}
