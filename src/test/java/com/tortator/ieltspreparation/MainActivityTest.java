/*
 * Robolectric tests of the home screen and its navigation. They cover start-up data and the three
 * modes, the back key's chain of drawer, rating and exit dialogs, and every drawer item. That
 * includes the external intents for rating and feedback. Each test drives a fresh MainActivity
 * from TestApp.start and checks static AppUtils state, shadows of started activities and the card
 * effect of CardDrawerLayout.
 */
package com.tortator.ieltspreparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Outline;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tortator.ieltspreparation.activities.MainActivity;
import com.tortator.ieltspreparation.activities.MainLessonActivity;
import com.tortator.ieltspreparation.activities.PrivacyActivity;
import com.tortator.ieltspreparation.drawer.CardDrawerLayout;
import com.tortator.ieltspreparation.fragments.EssentialWordsTabsFragment;
import com.tortator.ieltspreparation.fragments.IdiomPhraseFragment;
import com.tortator.ieltspreparation.fragments.IdiomPhraseTabsFragment;
import com.tortator.ieltspreparation.fragments.IrregularVerbsFragment;
import com.tortator.ieltspreparation.fragments.TestModeFragment;
import com.tortator.ieltspreparation.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns a TextView's text as a String so it can be compared with literals.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** J1: the home screen with its three modes; each mode opens its lesson screen. */
    @Test
    public void startShowsHomeAndEachModeOpensItsLessons() throws Exception {
        MainActivity activity = TestApp.start();
        // The toolbar title on start, before any drawer item changes it.
        assertEquals("IELTS Preparation", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof TestModeFragment);
        assertEquals("IELTS Tests", text(activity, R.id.mode_test));
        // 150 questions and 4 essays show that the lists were loaded during start-up.
        assertEquals(150, AppUtils.questions.size());
        assertEquals(4, AppUtils.essays.size());

        int[] modes = {R.id.mode_test, R.id.mode_essays, R.id.mode_writing};
        String[] titles = {"IELTS Tests", "IELTS Essays", "IELTS Writing"};
        // Expected tab counts per mode: three for tests, one for essays, two for writing.
        int[] tabs = {3, 1, 2};
        for (int i = 0; i < modes.length; i++) {
            activity.findViewById(modes[i]).performClick();
            // Mode i must set lessonType to 100 + i, following the order test, essays, writing.
            assertEquals(100 + i, AppUtils.lessonType);
            MainLessonActivity lessons = TestApp.next(activity, MainLessonActivity.class);
            assertEquals(titles[i], lessons.getSupportActionBar().getTitle());
            assertEquals(tabs[i], ((TabLayout) lessons.findViewById(R.id.tab_layout)).getTabCount());
        }
    }

    /** J12: back closes an open drawer, then asks for a rating until Rate, then asks to exit. */
    @Test
    public void backClosesDrawerThenAsksRatingThenExit() throws Exception {
        MainActivity activity = TestApp.start();
        CardDrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // false opens without animation, so the drawer is open at once.
        drawer.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        // Closing from back animates, so the main looper is advanced a second and the drawer's
        // scroller pumped before checking that it closed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        TestApp.idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The first back only closes the drawer; no dialog may appear.
        assertEquals(null, TestApp.dialog());

        activity.onBackPressed();
        // The second back shows the rating prompt.
        Dialog rating = TestApp.dialog();
        assertEquals(activity.getString(R.string.rating_confirmation),
                ((TextView) rating.findViewById(R.id.tvDescription)).getText().toString());
        // bt_exit on the rating dialog finishes the activity without rating.
        TestApp.tap(rating, R.id.bt_exit);
        assertTrue(activity.isFinishing());

        // A fresh activity shows a dialog with bt_rate again on its first back.
        activity = TestApp.start();
        activity.onBackPressed();
        TestApp.tap(TestApp.dialog(), R.id.bt_rate);
        // Rate must start the market: intent; under Robolectric that start does not throw, so the
        // web fallback is not reached.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.tortator.ieltspreparation", store.getDataString());
        assertFalse(activity.isFinishing());

        // After Rate, back asks to exit instead of asking for a rating.
        activity.onBackPressed();
        Dialog exit = TestApp.dialog();
        assertEquals(activity.getString(R.string.exit_confirmation),
                ((TextView) exit.findViewById(R.id.tvDescription)).getText().toString());
        TestApp.tap(exit, R.id.bt_no);
        // No only dismisses the dialog and keeps the activity running.
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        TestApp.tap(TestApp.dialog(), R.id.bt_yes);
        assertTrue(activity.isFinishing());
    }

    /** J2: each drawer item opens its screen, and rate, feedback and privacy start theirs. */
    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity activity = TestApp.start();
        CardDrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View content = drawer.getChildAt(0);
        drawer.openDrawer(Gravity.START, false);
        // Opening without animation delivers a full slide, so the content sits at the START
        // settings: scale 0.90, elevation 20 and radius 35.
        assertEquals(0.90f, content.getScaleX(), 0.001f);
        assertEquals(20f, content.getElevation(), 0.001f);
        // The radius can be read only through the outline provider, which is why an Outline is
        // filled here.
        Outline outline = new Outline();
        content.getOutlineProvider().getOutline(content, outline);
        assertEquals(35f, outline.getRadius(), 0.001f);
        drawer.closeDrawer(Gravity.START, false);
        // Closing without animation slides back to 0, restoring scale 1 and elevation 0.
        assertEquals(1f, content.getScaleY(), 0.001f);
        assertEquals(0f, content.getElevation(), 0.001f);

        // nav_words appears twice so the last step checks that a screen can be returned to after
        // others have replaced it.
        int[] items = {R.id.nav_words, R.id.nav_idioms, R.id.nav_phrasal, R.id.nav_irregular,
                R.id.nav_test, R.id.nav_words};
        // nav_phrasal shows IdiomPhraseTabsFragment itself while nav_idioms shows its subclass, so
        // classes are compared exactly rather than with instanceof.
        Class<?>[] screens = {EssentialWordsTabsFragment.class, IdiomPhraseFragment.class,
                IdiomPhraseTabsFragment.class, IrregularVerbsFragment.class, TestModeFragment.class,
                EssentialWordsTabsFragment.class};
        String[] titles = {"IELTS Words", "English Idioms", "Phrasal Verbs", "Irregular Verbs",
                "IELTS Preparation", "IELTS Words"};
        for (int i = 0; i < items.length; i++) {
            TestApp.navigate(activity, items[i]);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(screens[i], shown.getClass());
            // The activity title must follow each item; nav_test brings back the home title.
            assertEquals(titles[i], activity.getTitle().toString());
        }

        TestApp.navigate(activity, R.id.nav_rate);
        // The drawer's rate item must start the same store intent as the rating dialog.
        assertEquals("market://details?id=com.tortator.ieltspreparation",
                shadowOf(activity).getNextStartedActivity().getDataString());
        TestApp.navigate(activity, R.id.nav_feedback);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // Checks the SENDTO action and that the address and subject come from the string
        // resources.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(activity.getString(R.string.feedback_email),
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        TestApp.navigate(activity, R.id.nav_privacy);
        // Opening privacy must set the slide-in enter animation.
        assertEquals(R.anim.anim_slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        PrivacyActivity privacy = TestApp.next(activity, PrivacyActivity.class);
        assertEquals(privacy.getString(R.string.privacy_text),
                ((TextView) privacy.findViewById(R.id.tvContent)).getText().toString());
        // Clicking home reaches onSupportNavigateUp, which goes back and finishes the privacy
        // screen.
        shadowOf(privacy).clickMenuItem(android.R.id.home);
        assertTrue(privacy.isFinishing());
    }
}
