/*
 * Static helpers that drive the app as a user would for the Robolectric tests. After the taps
 * whose results are read next (drawer items, page changes, dialog buttons), they run the main
 * looper so that posted work and fragment changes finish before the caller checks the views. They
 * hold no state, but start resets the static AppUtils.irregularVerbs list, which is shared by
 * every test in the process.
 */
package com.tortator.ieltspreparation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.tortator.ieltspreparation.activities.MainActivity;
import com.tortator.ieltspreparation.util.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Drives the app as a user would: start, drawer, mode tiles, started screens, lists and search. */
final class TestApp {
    private TestApp() {
    }

    /** Starts MainActivity and waits until its background load has filled AppUtils' lists. */
    static MainActivity start() throws InterruptedException {
        // The static list would otherwise still hold the last test's data, and the wait below
        // would end at once.
        AppUtils.irregularVerbs = new ArrayList<>();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls every 25 ms for at most 400 rounds (about 10 s). If loading is still unfinished
        // the activity is returned anyway, and later checks fail instead.
        for (int i = 0; i < 400 && AppUtils.irregularVerbs.isEmpty(); i++) {
            Thread.sleep(25);
        }
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a drawer item. */
    static void navigate(MainActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Runs the item's action as a tap would; the idle step lets the fragment change it causes
        // complete.
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** The activity that the last tap started, created from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() drives the new activity through resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Fragment page(ViewPager pager, int position) {
        // The pager changes page without animation, then the idle step runs the page change.
        pager.setCurrentItem(position, false);
        idle();
        pager.getAdapter().startUpdate(pager);
        // The fragment comes from the adapter between startUpdate and finishUpdate, the way
        // ViewPager itself fetches a page.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        return page;
    }

    /** A row of a list, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // A fixed 480 × 4000 layout makes the list bind its rows; a position that is not laid out
        // has no holder, and the call then throws.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Types into the search box of the screen's toolbar menu. */
    static void search(Activity activity, String text) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View view = toolbar.getMenu().findItem(R.id.search).getActionView();
        ((SearchView) view).setQuery(text, false);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void tap(Dialog dialog, int id) {
        // The idle step runs the work the click posted, such as closing the dialog or changing the
        // screen.
        dialog.findViewById(id).performClick();
        idle();
    }
}
