/*
 * Stores favourite WordEntry items as a JSON array under a fixed key in the ESSENSAL_WORK
 * preferences file, using Gson in both directions. addWord and removeWord each load the full list,
 * change it and save it again. Saves use apply, so the in-memory preferences update at once while
 * the disk write happens asynchronously.
 */
package com.tortator.ieltspreparation.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortator.ieltspreparation.model.WordEntry;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavoriteWordStore {
    public ArrayList<WordEntry> getEssentialWords(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("ESSENSAL_WORK", Context.MODE_PRIVATE);
        if (!mPrefs.contains("favorite_essensal_word")) {
            // Null means no favourites were ever saved; a saved empty list still comes back as an
            // empty list.
            return null;
        }
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(mPrefs.getString("favorite_essensal_word", null), WordEntry[].class)));
    }

    public void addWord(Context context, WordEntry word) {
        ArrayList<WordEntry> favorites = getEssentialWords(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // There is no duplicate check, so the same word can appear more than once.
        favorites.add(word);
        saveWords(context, favorites);
    }

    //把收藏的单词保存到手机里面
    public void saveWords(Context context, List<WordEntry> favorites) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences("ESSENSAL_WORK", Context.MODE_PRIVATE).edit();
        String json = new Gson().toJson(favorites);
        prefsEditor.putString("favorite_essensal_word", json);
        prefsEditor.apply();
    }

    public void removeWord(Context context, WordEntry word) {
        ArrayList<WordEntry> list = getEssentialWords(context);
        if (list != null) {
            int i = 0;
            while (true) {
                if (i >= list.size()) {
                    break;
                }
                // Entries are matched on getLevel, which getIeltsWords fills from the id column,
                // so the first stored word with the same id is removed, and only one per call.
                if (list.get(i).getLevel() == word.getLevel()) {
                    list.remove(i);
                    break;
                }
                i++;
            }
            saveWords(context, list);
        }
    }
}
