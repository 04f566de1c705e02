/*
 * Robolectric tests of the word screens: IELTS words, idioms, phrasal verbs and irregular verbs.
 * Each test starts the app with TestApp.start, opens a screen from the drawer and works on the
 * screen held in fragment_container. The tests check search, the detail dialog and the favourite
 * buttons. Saved favourites are read back through FavoriteWordStore and FavoriteIdiomStore, so the
 * check covers storage as well as the views. The counts of 6 entries and 8 verbs come from the
 * data the app loads when run under test.
 */
package com.tortator.ieltspreparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tortator.ieltspreparation.activities.MainActivity;
import com.tortator.ieltspreparation.data.FavoriteIdiomStore;
import com.tortator.ieltspreparation.data.FavoriteWordStore;
import com.tortator.ieltspreparation.fragments.FavoriteIdiomsFragment;
import com.tortator.ieltspreparation.fragments.FavoritePhrasesFragment;
import com.tortator.ieltspreparation.fragments.FavoriteWordsFragment;
import com.tortator.ieltspreparation.fragments.IdiomListFragment;
import com.tortator.ieltspreparation.fragments.PhraseSearchFragment;
import com.tortator.ieltspreparation.fragments.WordsFragment;
import com.tortator.ieltspreparation.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class WordListsTest {
    /**
     * Set by each test through TestApp.start, or by phraseScreen; page reads the screen on show
     * from it.
     */
    private MainActivity activity;

    /** Shows page `position` of the tabs of the screen on show. */
    private Fragment page(int position) {
        // The fragment in fragment_container is whichever drawer screen was opened last.
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return TestApp.page((ViewPager) screen.getView().findViewById(R.id.pager), position);
    }

    private static ListView list(View root) {
        // A fixed layout makes the ListView create its row views; nothing is scrolled, so child i
        // is entry i.
        ListView list = root.findViewById(R.id.lvPractice);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * An idioms or phrasal verbs screen, opened after another tabs screen: its own list, search,
     * the detail dialog, and a favourite saved, listed on the Favorite tab and removed there.
     */
    private void phraseScreen(int item, Class<?> listPage, Class<?> favoritePage, String key,
                              String query, String match, String definition) throws Exception {
        activity = TestApp.start();
        // The words screen is opened first, so the phrase screen replaces another screen with tabs
        // and must still show its own page classes.
        TestApp.navigate(activity, R.id.nav_words);
        TestApp.navigate(activity, item);
        Fragment first = page(0);
        assertEquals(listPage, first.getClass());
        ListView list = list(first.getView());
        assertEquals(6, list.getCount());
        // The query narrows the list to one entry; the list is laid out again before that row is
        // read.
        TestApp.search(activity, query);
        assertEquals(1, list.getCount());
        View row = list(first.getView()).getChildAt(0);
        assertEquals(match, text(row, R.id.tvKeyWords));
        row.performClick();
        View detail = TestApp.dialog().getWindow().getDecorView();
        assertEquals(match, text(detail, R.id.tvKeyWords));
        assertEquals(definition, text(detail, R.id.tvDefinition));
        row.findViewById(R.id.btFavorite).performClick();
        // Favourites are stored under the key passed in, and reading that key gives the title just
        // saved.
        assertEquals(match, new FavoriteIdiomStore(key).getIdioms(activity).get(0).getTitle());
        TestApp.search(activity, "");
        assertEquals(6, list.getCount());

        // Clearing the search brings back all 6 entries before the Favorite tab is opened.
        Fragment favorites = page(1);
        assertEquals(favoritePage, favorites.getClass());
        View saved = list(favorites.getView()).getChildAt(0);
        assertEquals(match, text(saved, R.id.tvKeyWords));
        // Tapping the favourite button on the Favorite tab removes the entry; the list is then
        // empty, not null.
        saved.findViewById(R.id.btFavorite).performClick();
        assertEquals(0, new FavoriteIdiomStore(key).getIdioms(activity).size());
        // Moving to the other page and back rebuilds the Favorite tab, which then shows the empty
        // message.
        page(0);
        favorites = page(1);
        assertEquals(View.VISIBLE, favorites.getView().findViewById(R.id.tvNofavorited).getVisibility());
        assertEquals(activity.getString(R.string.no_favorite_phrases_were_saved),
                text(favorites.getView(), R.id.tvNofavorited));
    }

    /** J8: IELTS words with search, details and a favourite on the Favorite tab. */
    @Test
    public void ieltsWordsSearchDetailsAndFavorites() throws Exception {
        activity = TestApp.start();
        TestApp.navigate(activity, R.id.nav_words);
        Fragment favorites = page(1);
        assertEquals(FavoriteWordsFragment.class, favorites.getClass());
        assertEquals(activity.getString(R.string.no_favorite_words_were_saved),
                text(favorites.getView(), R.id.tvNofavorited));

        Fragment words = page(0);
        assertEquals(WordsFragment.class, words.getClass());
        RecyclerView list = words.getView().findViewById(R.id.recyclerView);
        assertEquals(6, list.getAdapter().getItemCount());
        // A query with spaces and upper case letters still matches exactly one word, and an empty
        // query brings back all six.
        TestApp.search(activity, " AB ");
        assertEquals(1, list.getAdapter().getItemCount());
        TestApp.search(activity, "");
        assertEquals(6, list.getAdapter().getItemCount());

        View row = TestApp.row(list, 2);
        assertEquals("decline", text(row, R.id.tvKeyWords));
        assertEquals("(noun)", text(row, R.id.tvPartSpeech));
        row.performClick();
        // The word's detail dialog shows the synonym in its tvExample view.
        assertEquals(AppUtils.ieltsWords.get(2).getSynonym(), text(TestApp.dialog().getWindow().getDecorView(), R.id.tvExample));
        row.findViewById(R.id.btFavorite).performClick();
        // Two taps on row 3's favourite button save it and then remove it, so only "decline" stays
        // saved.
        TestApp.row(list, 3).findViewById(R.id.btFavorite).performClick();
        TestApp.row(list, 3).findViewById(R.id.btFavorite).performClick();
        assertEquals(1, new FavoriteWordStore().getEssentialWords(activity).size());

        // The Favorite tab is fetched again after saving and lists the one saved word.
        RecyclerView saved = page(1).getView().findViewById(R.id.recyclerView);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals("decline", text(TestApp.row(saved, 0), R.id.tvKeyWords));
    }

    /** J9: the idioms screen with its own list and favourites. */
    @Test
    public void idiomsSearchDetailsAndFavorites() throws Exception {
        phraseScreen(R.id.nav_idioms, IdiomListFragment.class, FavoriteIdiomsFragment.class,
                "favorite_idioms", "ICE", "break the ice",
                "to make people feel relaxed when they first meet");
    }

    /** J10: the phrasal verbs screen with its own list and favourites. */
    @Test
    public void phrasalVerbsSearchDetailsAndFavorites() throws Exception {
        phraseScreen(R.id.nav_phrasal, PhraseSearchFragment.class, FavoritePhrasesFragment.class,
                "favorite_phrases", "set", "set up", "to start a business or organisation");
        // The phrasal verbs screen saved only under "favorite_phrases"; reading the idioms key,
        // which was never written, gives null.
        assertNull(new FavoriteIdiomStore("favorite_idioms").getIdioms(activity));
    }

    /** J11: irregular verbs with their three forms, narrowed by search. */
    @Test
    public void irregularVerbsListAndSearch() throws Exception {
        activity = TestApp.start();
        TestApp.navigate(activity, R.id.nav_irregular);
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        ListView list = list(screen);
        // Search is cleared first so this starts from the full list of 8 verbs.
        assertEquals(8, list.getCount());
        View row = list.getChildAt(4);
        // Each row shows the base form, past tense and past participle in separate views.
        assertEquals("forget forgot forgotten", text(row, R.id.tvKeyWords) + " "
                + text(row, R.id.tvPast) + " " + text(row, R.id.tvParticiple));
        TestApp.search(activity, "RI");
        // The query "RI" narrows the list to three verbs, and clearing it brings back all 8.
        assertEquals(3, list.getCount());
        TestApp.search(activity, "");
        assertEquals(8, list.getCount());
    }
}
