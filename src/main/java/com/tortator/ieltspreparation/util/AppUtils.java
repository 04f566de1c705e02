/*
 * Holds process-wide static state: mutable lists that screens read, two selection fields that one
 * screen sets before starting another, and the sound flag. Test completion lives in
 * PrefsTestStatus as one boolean per day position. A part maps onto positions by multiplying by
 * testsPerMode, so marking, loading and resetting must all use the same formula. The remaining
 * helpers start the store page and a feedback email through implicit intents.
 */
package com.tortator.ieltspreparation.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.model.Essay;
import com.tortator.ieltspreparation.model.Exercise;
import com.tortator.ieltspreparation.model.GrammarLesson;
import com.tortator.ieltspreparation.model.Passage;
import com.tortator.ieltspreparation.model.Vocabulary;
import com.tortator.ieltspreparation.model.WordEntry;

import java.util.ArrayList;

/**
 * The lists that MainActivity loads from the database, the screen choices that travel between
 * screens, and the stored test marks and sound setting.
 */
public class AppUtils {
    private static final String PREFS_TEST_STATUS = "PrefsTestStatus";
    private static final String PREFS_SOUND = "PrefsSound";

    /** 100 test, 101 essays, 102 writing: the mode that MainLessonActivity shows. */
    public static int lessonType = 100;
    /** Row of the writing topic that WritingDetailActivity shows. */
    public static int writingPosition = 0;
    /**
     * Mirrors the stored setting only after loadSoundSetting runs; saveSoundSetting writes the
     * preference but leaves this field as it is.
     */
    public static boolean soundEnabled = true;

    /**
     * The lists are shared by reference, so any screen holding one sees later changes to it.
     */
    public static ArrayList<GrammarLesson> questions = new ArrayList<>();
    public static ArrayList<Essay> essays = new ArrayList<>();
    public static ArrayList<Passage> writingTask1 = new ArrayList<>();
    public static ArrayList<Passage> writingTask2 = new ArrayList<>();
    public static ArrayList<WordEntry> ieltsWords = new ArrayList<>();
    public static ArrayList<Exercise> idioms = new ArrayList<>();
    public static ArrayList<Exercise> phrasalVerbs = new ArrayList<>();
    public static ArrayList<Vocabulary> irregularVerbs = new ArrayList<>();

    private static String testKey(int dayPosition) {
        // Day position 7 gives the key test_completed_7.
        return "test_completed_" + dayPosition;
    }

    public static void markTestCompleted(Context context, int dayPosition) {
        // apply writes to disk in the background, but later reads in the same process already see
        // the value.
        context.getSharedPreferences(PREFS_TEST_STATUS, Context.MODE_PRIVATE).edit()
                .putBoolean(testKey(dayPosition), true).apply();
    }

    /**
     * Completion of the TEST_COUNT tests of one part; row r of part p is day position
     * r + p x testsPerMode, as MainTestAdapter counts it.
     */
    public static boolean[] loadTestStatus(Context context, int part) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_TEST_STATUS, Context.MODE_PRIVATE);
        boolean[] status = new boolean[AdConstants.TEST_COUNT];
        for (int row = 0; row < status.length; row++) {
            // For part 1 with testsPerMode 5, row 0 reads position 5 and row 4 reads position 9. A
            // position never marked reads false.
            status[row] = prefs.getBoolean(testKey(row + part * AdConstants.testsPerMode), false);
        }
        return status;
    }

    public static void resetTestStatus(Context context, int part) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_TEST_STATUS,
                Context.MODE_PRIVATE).edit();
        for (int row = 0; row < AdConstants.TEST_COUNT; row++) {
            // Removes exactly the keys that loadTestStatus reads for this part, so the part then
            // loads as all false while other parts keep their marks.
            editor.remove(testKey(row + part * AdConstants.testsPerMode));
        }
        // One apply commits all the removals together.
        editor.apply();
    }

    /** Key of the best score of one day position in PrefsPractice. */
    public static String grammarPracticeKey(int dayPosition) {
        // Only builds the key; the caller opens PrefsPractice.
        return "grammar_practice_" + dayPosition;
    }

    public static void loadSoundSetting(Context context) {
        // Reads true when nothing has been saved yet.
        soundEnabled = context.getSharedPreferences(PREFS_SOUND, Context.MODE_PRIVATE)
                .getBoolean("sound_enabled", true);
    }

    public static void saveSoundSetting(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS_SOUND, Context.MODE_PRIVATE).edit()
                .putBoolean("sound_enabled", enabled).apply();
    }

    /** Opens the app's page in the store app, or on the store's web site when no store app answers. */
    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market: scheme needs a store app; without one startActivity throws
            // ActivityNotFoundException and the catch opens the web page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void sendFeedbackEmail(Activity activity) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps. The address and
        // subject come from string resources.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.feedback_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject));
        activity.startActivity(intent);
    }
}
