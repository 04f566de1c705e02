/*
 * Binds word entries to list rows, each showing the word, its meaning in parentheses and its
 * example, with a favorite toggle and a tap that opens a detail dialog. Favorite state is read
 * from FavoriteWordStore on every bind, and the toggle keeps the current state in the button's
 * tag. filter() rebuilds the visible list from the full copy taken at construction, then refreshes
 * the whole list.
 */
package com.tortator.ieltspreparation.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.data.FavoriteWordStore;
import com.tortator.ieltspreparation.model.WordEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows a filterable list of words. `words` is the visible list and is changed in place, while
 * `allItems` keeps the full set that filter() draws from.
 */
public class WordAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Holds the caller's list itself rather than a copy, so filter() clears and refills the list
     * the caller passed in.
     */
    private List<WordEntry> words;
    private LayoutInflater inflater;
    /**
     * Snapshot taken once in the constructor, so words added to the caller's list later never
     * appear in filter results.
     */
    ArrayList<WordEntry> allItems;
    private FavoriteWordStore favoriteStore;

    public WordAdapter(Context context, List<WordEntry> words) {
        this.words = words;
        this.allItems = new ArrayList<WordEntry>();
        this.allItems.addAll(words);
        this.context = context;
        inflater = LayoutInflater.from(context);
        favoriteStore = new FavoriteWordStore();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWordViewHolder(parent, viewType);
    }

    public WordViewHolder createWordViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_ielts_word, parent, false);
        WordViewHolder holder = new WordViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWordViewHolder((WordViewHolder)holder, position);
    }

    public void bindWordViewHolder(final WordViewHolder holder, int position){
        final WordEntry word = words.get(holder.getAdapterPosition());
        holder.keyWords.setText(word.getWord());
        holder.partOfSpeech.setText("(" + word.getMeaning() + ")");
        holder.definition.setText(word.getExample());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetailDialog(word);
            }
        });

        //set favorite icon
        if(isFavorite(word)){
            holder.favoriteButton.setImageResource(R.drawable.ic_favorite_saved);
            holder.favoriteButton.setTag("yes");

        }else {
            holder.favoriteButton.setImageResource(R.drawable.ic_favorite_none);
            holder.favoriteButton.setTag("no");
        }

        holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag, not the store, decides whether a tap adds or removes. A tag of no adds
                // the word and flips to yes; anything else removes it and flips to no.
                if (holder.favoriteButton.getTag().toString().equalsIgnoreCase("no")) {
                    favoriteStore.addWord(context, word);
                    holder.favoriteButton.setImageResource(R.drawable.ic_favorite_saved);
                    holder.favoriteButton.setTag("yes");
                } else {
                    favoriteStore.removeWord(context, word);
                    holder.favoriteButton.setImageResource(R.drawable.ic_favorite_none);
                    holder.favoriteButton.setTag("no");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    public void filter(String charText){
        // Matching is a case-insensitive substring test in the default locale: "ban" keeps
        // "Abandon" and "Banner" but not "Bean".
        charText = charText.toLowerCase(Locale.getDefault());
        words.clear();
        // An empty query restores every word; otherwise entries whose word is null are skipped.
        if(charText.length() == 0) {
            words.addAll(allItems);
        } else {
            for (WordEntry entry : allItems) {
                if (charText.length() != 0 && entry.getWord() != null && entry.getWord().toLowerCase(Locale.getDefault()).contains(charText)) {
                    words.add(entry);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Loads the saved list on each call and counts the word as a favorite when any saved entry has
     * the same level value. A null list means no favorites.
     */
    public boolean isFavorite(WordEntry word){
        List<WordEntry> list = favoriteStore.getEssentialWords(context);
        if(list != null){
            for(WordEntry entry : list){
                if(entry.getLevel() == word.getLevel()){
                    return true;
                }
            }
        }
        return false;
    }

    public class WordViewHolder extends RecyclerView.ViewHolder{
        TextView keyWords, partOfSpeech, definition;
        private View itemView;
        ImageView favoriteButton;

        public WordViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            keyWords = (TextView) itemView.findViewById(R.id.tvKeyWords);
            partOfSpeech = (TextView) itemView.findViewById(R.id.tvPartSpeech);
            definition = (TextView) itemView.findViewById(R.id.tvDefinition);
            favoriteButton = (ImageView) itemView.findViewById(R.id.btFavorite);
        }
    }



    /**
     * Fills the detail layout with the word, the meaning in parentheses, the example in the
     * definition view and the synonym in the example view. The part-of-speech view is forced
     * visible here.
     */
    public void showDetailDialog(WordEntry entry) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The transparent background is applied inside a try block, so a failure only logs and the
        // dialog still opens.
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.setContentView(R.layout.idiom_detail_dialog);
        TextView tvKeyWords = ((TextView) dialog.findViewById(R.id.tvKeyWords));
        TextView tvDefinition = ((TextView) dialog.findViewById(R.id.tvDefinition));
        TextView tvExamples = ((TextView) dialog.findViewById(R.id.tvExample));
        TextView tvSpeech = ((TextView) dialog.findViewById(R.id.tvPartSpeech));
        tvSpeech.setVisibility(View.VISIBLE);
        tvKeyWords.setText(entry.getWord());
        tvSpeech.setText("(" + entry.getMeaning()+ ")");
        tvDefinition.setText(entry.getExample());
        tvExamples.setText(entry.getSynonym());

        dialog.show();
    }
}
