/*
 * Keeps favourite Exercise entries as one Gson JSON array under a per-instance key in the
 * IDIOMS_PHRASES preferences file. Adding and removing both read the whole list, change it in
 * memory and write it all back, and commit writes synchronously.
 */
package com.tortator.ieltspreparation.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortator.ieltspreparation.model.Exercise;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavoriteIdiomStore {
    /**
     * The only constructor always replaces this default, so the key passed in decides which list
     * an instance uses.
     */
    private String key = "favorite_idioms";

    public FavoriteIdiomStore(String key) {
        this.key = key;
    }

    public ArrayList<Exercise> getIdioms(Context c) {
        SharedPreferences mPrefs = c.getSharedPreferences("IDIOMS_PHRASES", Context.MODE_PRIVATE);
        // Null, not an empty list, means nothing has been saved under this key yet; callers must
        // check for it.
        if (!mPrefs.contains(this.key)) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(mPrefs.getString(this.key, null), Exercise[].class)));
    }

    public void addIdiom(Context c, Exercise idiom) {
        ArrayList<Exercise> favorites = getIdioms(c);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // There is no duplicate check, so adding the same idiom twice stores it twice.
        favorites.add(idiom);
        saveIdioms(c, favorites);
    }

    public void saveIdioms(Context c, List<Exercise> favorites) {
        SharedPreferences.Editor prefsEditor = c.getSharedPreferences("IDIOMS_PHRASES", Context.MODE_PRIVATE).edit();
        String json = new Gson().toJson(favorites);
        prefsEditor.putString(this.key, json);
        prefsEditor.commit();
    }

    public void removeIdiom(Context c, Exercise idiom) {
        ArrayList<Exercise> idioms = getIdioms(c);
        if (idioms != null) {
            int i = 0;
            while (true) {
                if (i >= idioms.size()) {
                    break;
                }
                // Matching is by title and stops at the first hit, so with duplicates one copy is
                // removed per call; the list is saved back even when nothing matched.
                if (idioms.get(i).getTitle().equals(idiom.getTitle())) {
                    idioms.remove(i);
                    break;
                }
                i++;
            }
            saveIdioms(c, idioms);
        }
    }
}
