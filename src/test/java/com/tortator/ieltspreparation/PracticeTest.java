/*
 * Robolectric tests of the timed multiple-choice tests. openTests starts the app through TestApp,
 * taps the test mode tile and builds the started MainLessonActivity. Every other helper then works
 * through the controller and lessons fields, so each test must call openTests first. takeTest taps
 * a row of a part's list and builds the PracticeActivity that the tap started. Answers are picked
 * by matching the answer text against the four options, and results are read from the latest
 * dialog. The tests rely on AppUtils.questions holding questionsPerTest questions per test, with
 * testsPerMode tests in each part, stored one part after another.
 */
package com.tortator.ieltspreparation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tortator.ieltspreparation.activities.MainActivity;
import com.tortator.ieltspreparation.activities.MainLessonActivity;
import com.tortator.ieltspreparation.activities.PracticeActivity;
import com.tortator.ieltspreparation.activities.PracticeResultActivity;
import com.tortator.ieltspreparation.model.GrammarLesson;
import com.tortator.ieltspreparation.util.AdConstants;
import com.tortator.ieltspreparation.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * The order is the same as the options array in correctIndex (A to D), so
     * RADIOS[correctIndex(q)] is the button for the right answer.
     */
    private static final int[] RADIOS = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};

    /**
     * Kept so that completeIconShown can pause and resume the list screen; openTests sets it,
     * together with lessons.
     */
    private ActivityController<MainLessonActivity> controller;
    private MainLessonActivity lessons;

    private void openTests() throws Exception {
        MainActivity main = TestApp.start();
        main.findViewById(R.id.mode_test).performClick();
        // setup() runs create, start and resume on the intent that the mode_test click fired, so
        // the lists are already built when this returns.
        controller = Robolectric.buildActivity(MainLessonActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        lessons = controller.get();
    }

    /**
     * Parts are 0-based; TestApp.page moves the pager to the part and hands back that page's
     * fragment.
     */
    private RecyclerView list(int part) {
        ViewPager pager = lessons.findViewById(R.id.pager);
        return TestApp.page(pager, part).getView().findViewById(R.id.recyclerView);
    }

    /** Opens test `row` of `part` from the list. */
    private PracticeActivity takeTest(int part, int row) {
        TestApp.tapRow(list(part), row);
        // TestApp.next fails the test if the tap started anything other than PracticeActivity.
        return TestApp.next(lessons, PracticeActivity.class);
    }

    /**
     * The first option whose text equals the answer wins, so a duplicated option gives the lower
     * index; -1 comes back when no option matches.
     */
    private static int correctIndex(GrammarLesson q) {
        String[] options = {q.getOptionA(), q.getOptionB(), q.getOptionC(), q.getOptionD()};
        for (int i = 0; i < 4; i++) {
            if (options[i].equals(q.getAnswer())) {
                return i;
            }
        }
        return -1;
    }

    /** Answers every question: right where `right` says so, otherwise the next option. */
    private static Dialog answerAll(PracticeActivity test, int firstQuestion, boolean[] right) {
        // Question i of the test is AppUtils.questions at firstQuestion + i. A wrong pick is the
        // option after the right one, wrapping round, so right answer 3 (D) gives 0 (A). The Next
        // tap on the last question ends the test, and the result dialog is the latest one shown.
        for (int i = 0; i < AdConstants.questionsPerTest; i++) {
            int correct = correctIndex(AppUtils.questions.get(firstQuestion + i));
            test.findViewById(RADIOS[right[i] ? correct : (correct + 1) % 4]).performClick();
            test.findViewById(R.id.btNext).performClick();
        }
        return TestApp.dialog();
    }

    /**
     * For example, rightFirst(6) with 10 questions marks answers 0 to 5 right and 6 to 9 wrong; a
     * count above questionsPerTest overruns the array.
     */
    private static boolean[] rightFirst(int count) {
        boolean[] right = new boolean[AdConstants.questionsPerTest];
        for (int i = 0; i < count; i++) {
            right[i] = true;
        }
        return right;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Whether the list, as the user comes back to it, marks the test done. */
    private boolean completeIconShown(int part, int row) {
        // The pause and resume cycle makes the list screen go through resume again, as it does
        // when the user returns from a test, before the row's iv_complete visibility is read as
        // the done mark.
        controller.pause().resume();
        return TestApp.row(list(part), row).findViewById(R.id.iv_complete).getVisibility() == View.VISIBLE;
    }

    /** J3: a test shows its questions, marks answers, counts points and ends in the result. */
    @Test
    public void takeTestShowsQuestionsMarksAnswersAndResult() throws Exception {
        openTests();
        // Not marked at first, so each test starts with no saved completion status.
        assertFalse(completeIconShown(0, 0));
        PracticeActivity test = takeTest(0, 0);
        GrammarLesson first = AppUtils.questions.get(0);
        assertEquals(first.getQuestion(), ((TextView) test.findViewById(R.id.tvQuestion)).getText().toString());
        assertEquals(first.getOptionD(), ((RadioButton) test.findViewById(R.id.radio3)).getText().toString());

        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Every sound source is reported as lasting 200 ms so the players can be prepared under
        // Robolectric; the create listener collects each player, which lets the test count the
        // sounds played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        int correct = correctIndex(first);
        int wrong = (correct + 1) % 4;
        // A wrong pick shows the right option in blue and the chosen one in red, leaves the points
        // at 0 and starts one sound.
        test.findViewById(RADIOS[wrong]).performClick();
        assertEquals(Color.BLUE, ((RadioButton) test.findViewById(RADIOS[correct])).getCurrentTextColor());
        assertEquals(Color.RED, ((RadioButton) test.findViewById(RADIOS[wrong])).getCurrentTextColor());
        assertEquals("0", ((TextView) test.findViewById(R.id.currentPoint)).getText().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());
        test.findViewById(R.id.btNext).performClick();
        assertEquals(AppUtils.questions.get(1).getQuestion(),
                ((TextView) test.findViewById(R.id.tvQuestion)).getText().toString());

        test.findViewById(R.id.btSoundSetting).performClick();
        // Reloading the saved setting checks that the toggle was stored, not only flipped in
        // memory.
        AppUtils.loadSoundSetting(test);
        assertFalse(AppUtils.soundEnabled);
        test.findViewById(RADIOS[correctIndex(AppUtils.questions.get(1))]).performClick();
        assertEquals("1", ((TextView) test.findViewById(R.id.currentPoint)).getText().toString());
        // With sound off, the right answer still scores but creates no new player, so the list
        // keeps its one entry.
        assertEquals(1, sounds.size());
        // Switching sound back on leaves the static AppUtils.soundEnabled on for the tests that
        // run later in the same process.
        test.findViewById(R.id.btSoundSetting).performClick();
        assertTrue(AppUtils.soundEnabled);

        test.findViewById(R.id.btNext).performClick();
        for (int i = 2; i < AdConstants.questionsPerTest; i++) {
            if (i == AdConstants.questionsPerTest - 1) {
                // The Next button reads Review only on the last question, before it is tapped.
                assertEquals("Review", ((Button) test.findViewById(R.id.btNext)).getText().toString());
            }
            test.findViewById(RADIOS[correctIndex(AppUtils.questions.get(i))]).performClick();
            test.findViewById(R.id.btNext).performClick();
        }
        Dialog result = TestApp.dialog();
        // The first answer was wrong and the other nine right, hence 9 out of 10; the new high
        // score is 9 because this test had no earlier best.
        assertEquals("You got 9 out of 10", text(result, R.id.tvDescription));
        assertEquals("9", text(result, R.id.tvNewHighScore));
        assertTrue(completeIconShown(0, 0));

        PracticeActivity leaving = takeTest(0, 1);
        // Back on a running test asks for confirmation; yes finishes the screen without marking
        // test (0, 1) done.
        leaving.onBackPressed();
        Dialog confirm = TestApp.dialog();
        assertEquals(leaving.getString(R.string.finish_test), text(confirm, R.id.tvDescription));
        TestApp.tap(confirm, R.id.bt_yes);
        assertTrue(leaving.isFinishing());
        assertFalse(completeIconShown(0, 1));
    }

    /** J4: Review lists every question with the right option blue and a wrong choice red. */
    @Test
    public void reviewShowsEachQuestionWithRightAndWrongChoices() throws Exception {
        openTests();
        PracticeActivity test = takeTest(1, 2);
        // Part 1 row 2 is test testsPerMode + 2 overall. With 5 tests per part and 10 questions
        // per test, that is test 7, whose first question is 70.
        int first = (2 + AdConstants.testsPerMode) * AdConstants.questionsPerTest;
        boolean[] right = rightFirst(AdConstants.questionsPerTest);
        // Only the second question is answered wrong, so row 0 shows a right choice and row 1 a
        // wrong one.
        right[1] = false;
        Dialog result = answerAll(test, first, right);
        TestApp.tap(result, R.id.bt_review);

        PracticeResultActivity review = TestApp.next(test, PracticeResultActivity.class);
        LinearLayout rows = review.findViewById(R.id.layout_parent_result);
        // The review has one row per question, numbered from "1. ".
        assertEquals(AdConstants.questionsPerTest, rows.getChildCount());
        assertEquals("1. " + AppUtils.questions.get(first).getQuestion(),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tvQuestion)).getText().toString());
        RadioButton rightChoice = rows.getChildAt(0).findViewById(RADIOS[correctIndex(AppUtils.questions.get(first))]);
        assertTrue(rightChoice.isChecked());
        assertEquals(Color.BLUE, rightChoice.getCurrentTextColor());

        int correct = correctIndex(AppUtils.questions.get(first + 1));
        // On a wrong answer the user's pick is checked and red, and the right option is still
        // shown in blue.
        RadioButton wrongChoice = rows.getChildAt(1).findViewById(RADIOS[(correct + 1) % 4]);
        assertTrue(wrongChoice.isChecked());
        assertEquals(Color.RED, wrongChoice.getCurrentTextColor());
        assertEquals(Color.BLUE, ((RadioButton) rows.getChildAt(1).findViewById(RADIOS[correct])).getCurrentTextColor());
        // The ad frame stays hidden because the stub AdView never loads an ad.
        assertEquals(View.GONE, review.findViewById(R.id.frame_adview).getVisibility());
    }

    /** J5: the reset menu asks the part's question and clears that part's marks at once. */
    @Test
    public void resetClearsThePartsMarks() throws Exception {
        openTests();
        // Day positions are numbered across parts, so 1 is row 1 of part 0 and testsPerMode + 1 is
        // row 1 of part 1.
        AppUtils.markTestCompleted(lessons, 1);
        AppUtils.markTestCompleted(lessons, AdConstants.testsPerMode + 1);
        assertTrue(completeIconShown(0, 1));

        // The last completeIconShown call left the pager on part 0, so the reset asks the part 1
        // question and clears only part 0's marks; part 1 keeps its mark.
        shadowOf(lessons).clickMenuItem(R.id.resetData);
        Dialog confirm = TestApp.dialog();
        assertEquals(lessons.getString(R.string.reset_data_question_part1), text(confirm, R.id.tvDescription));
        TestApp.tap(confirm, R.id.bt_yes);
        assertFalse(completeIconShown(0, 1));
        assertTrue(completeIconShown(1, 1));
    }

    /** Each part owns a block of day positions: its rows start tests there and show their marks. */
    @Test
    public void partsOwnTheirBlockOfDayPositionsAndMarks() throws Exception {
        openTests();
        TestApp.tapRow(list(2), 3);
        // Part 2 row 3 starts day position 13, which is 2 × 5 + 3, so each part holds 5 tests.
        assertEquals(13, shadowOf(lessons).getNextStartedActivity().getIntExtra("day_position", -1));
        PracticeActivity last = takeTest(2, 4);
        // Part 2 row 4 is day 14, so its first question is 14 × 10 = 140; the 150 questions fill
        // 15 tests of 10.
        assertEquals(AppUtils.questions.get(140).getQuestion(),
                ((TextView) last.findViewById(R.id.tvQuestion)).getText().toString());
        assertEquals(150, AppUtils.questions.size());

        Context context = lessons;
        // Marking day 13 sets index 3 of part 2's status, and resetting one part leaves the other
        // parts' statuses as they were.
        AppUtils.markTestCompleted(context, 13);
        boolean[] none = new boolean[5];
        boolean[] fourth = {false, false, false, true, false};
        assertArrayEquals(fourth, AppUtils.loadTestStatus(context, 2));
        assertArrayEquals(none, AppUtils.loadTestStatus(context, 1));
        AppUtils.resetTestStatus(context, 1);
        assertArrayEquals(fourth, AppUtils.loadTestStatus(context, 2));
        AppUtils.resetTestStatus(context, 2);
        assertArrayEquals(none, AppUtils.loadTestStatus(context, 2));
    }

    /** Scoring and the best score: a better result is a new best, a worse one keeps the best. */
    @Test
    public void bestScoreIsKeptPerTest() throws Exception {
        openTests();
        // Part 0 row 4 is day 4, so its questions start at 40. Six right answers are a first best,
        // so the high-score row shows.
        Dialog result = answerAll(takeTest(0, 4), 40, rightFirst(6));
        assertEquals("You got 6 out of 10", text(result, R.id.tvDescription));
        assertEquals(View.VISIBLE, result.findViewById(R.id.llHighScore).getVisibility());

        // A worse second try (3 answers right) hides the high-score row and shows the kept best of
        // 6.
        result = answerAll(takeTest(0, 4), 40, rightFirst(3));
        assertEquals("You got 3 out of 10", text(result, R.id.tvDescription));
        assertEquals(View.GONE, result.findViewById(R.id.llHighScore).getVisibility());
        assertEquals("- Best Score:  6", text(result, R.id.tvBest));

        PracticeActivity again = takeTest(0, 4);
        assertEquals("6", ((TextView) again.findViewById(R.id.txtBest)).getText().toString());
        // A test never finished shows a best of 0.
        assertEquals("0", ((TextView) takeTest(0, 3).findViewById(R.id.txtBest)).getText().toString());
    }

    /**
     * When the time runs out the test ends: unanswered questions score nothing and it is marked.
     * A test whose screen is destroyed before then is neither ended nor marked.
     */
    @Test
    public void timerEndsTheTest() throws Exception {
        openTests();
        PracticeActivity test = takeTest(0, 2);
        // Part 0 row 2 starts at question 20: one right answer, and the rest are left unanswered.
        test.findViewById(RADIOS[correctIndex(AppUtils.questions.get(20))]).performClick();
        test.findViewById(R.id.btNext).performClick();
        // A second test (row 3) is started and destroyed before its time is up, so its timer must
        // not end it or mark it.
        TestApp.tapRow(list(0), 3);
        Robolectric.buildActivity(PracticeActivity.class, shadowOf(lessons).getNextStartedActivity())
                .setup().destroy();
        // Moving the main looper's clock a second past testDuration runs every pending timer step,
        // including the final one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdConstants.testDuration + 1000));
        assertEquals("00:00", ((TextView) test.findViewById(R.id.tvTimer)).getText().toString());
        // Only the one answered question scores, and only test 2 of part 0 is marked.
        assertEquals("You got 1 out of 10", text(TestApp.dialog(), R.id.tvDescription));
        assertTrue(AppUtils.loadTestStatus(test, 0)[2]);
        assertFalse(AppUtils.loadTestStatus(test, 0)[3]);
    }
}
