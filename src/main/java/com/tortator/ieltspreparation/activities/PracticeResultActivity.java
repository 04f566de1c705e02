/*
 * Shows a read-only review of a finished practice session. For each question of the day it
 * inflates a row, marks the correct option in blue with a tick and a wrong pick in red with a
 * cross, and checks the option the user chose. It reads id_practice and the answer-code array from
 * the intent extras and takes questionsPerSession * id_practice as the first question index. It
 * relies on AppUtils.questions holding the same list that PracticeActivity graded. A banner ad is
 * requested last and revealed with an animation once it loads.
 */
package com.tortator.ieltspreparation.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.util.AdConstants;
import com.tortator.ieltspreparation.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PracticeResultActivity extends AppCompatActivity {

    private LinearLayout resultLayout;
    /**
     * Holds the answer codes from PracticeActivity, 1-4 for A-D and 0 for none; entry i belongs to
     * the i-th question of the session.
     */
    private int[] selectedAnswers;

    private int practiceId = 0;
    private int startIndex = 0;

    private int questionsPerSession = AdConstants.questionsPerTest;

    private AdView adView;
    private AdRequest adRequest;

    /**
     * answerIndex selects the stored code and questionIndex the absolute question. The correct
     * option is marked first, so a wrong pick only adds a red mark to a different option.
     */
    public void showAnswer(int answerIndex, int questionIndex, RadioButton optionA,
                           RadioButton optionB, RadioButton optionC, RadioButton optionD) {

        int correctOption = getCorrectOption(questionIndex);
        markCorrect(correctOption, optionA, optionB, optionC, optionD);

        // Stored answers: 1-4 for options A-D, 0 for no answer
        int selectedAnswer = selectedAnswers[answerIndex];
        if (selectedAnswer != correctOption) {
            // Turns the 1-4 code into a 0-3 option position. Example: code 0 (no answer) gives -1
            // and falls to default, so only the correct option is highlighted; code 2 with correct
            // option 3 turns B red.
            switch (selectedAnswer - 1) {
                case 0:
                    optionA.setButtonDrawable(R.drawable.ic_wrong);
                    optionA.setTextColor(Color.RED);
                    break;

                case 1:
                    optionB.setButtonDrawable(R.drawable.ic_wrong);
                    optionB.setTextColor(Color.RED);
                    break;

                case 2:
                    optionC.setButtonDrawable(R.drawable.ic_wrong);
                    optionC.setTextColor(Color.RED);
                    break;

                case 3:
                    optionD.setButtonDrawable(R.drawable.ic_wrong);
                    optionD.setTextColor(Color.RED);
                    break;

                default:
                    break;
            }
        }

        // Checks the button the user picked; code 0 unchecks buttons instead, so no option appears
        // chosen.
        switch (selectedAnswer) {
            case 0:
                optionA.setChecked(false);
                optionB.setChecked(false);
                optionC.setChecked(false);
                break;

            case 1:
                optionA.setChecked(true);
                break;

            case 2:
                optionB.setChecked(true);
                break;

            case 3:
                optionC.setChecked(true);
                break;

            case 4:
                optionD.setChecked(true);
                break;

            default:
                break;
        }
    }

    /**
     * Each question gets its own inflated row, which is added to resultLayout only after its texts
     * and marks are set. Passing false for attachToRoot takes the layout params from resultLayout
     * without attaching the row twice.
     */
    public void addQuestionView(int answerIndex, int idx, String question,
                                String answerA, String answerB, String answerC, String answerD) {

        View widget = LayoutInflater.from(this).inflate(
                R.layout.gram_item_result_answer, resultLayout, false);

        TextView sentence = (TextView) widget.findViewById(R.id.tvQuestion);
        RadioButton optionA = (RadioButton) widget.findViewById(R.id.radio0);
        RadioButton optionB = (RadioButton) widget.findViewById(R.id.radio1);
        RadioButton optionC = (RadioButton) widget.findViewById(R.id.radio2);
        RadioButton optionD = (RadioButton) widget.findViewById(R.id.radio3);

        sentence.setText(question);
        optionA.setText(answerA);
        optionB.setText(answerB);
        optionC.setText(answerC);
        optionD.setText(answerD);

        showAnswer(answerIndex, idx, optionA, optionB, optionC, optionD);

        resultLayout.addView(widget);
    }

    public void markCorrect(int correctOption, RadioButton optionA,
                            RadioButton optionB, RadioButton optionC, RadioButton optionD) {

        switch (correctOption) {
            case 1:
                optionA.setTextColor(Color.BLUE);
                optionA.setButtonDrawable(R.drawable.ic_correct);
                break;

            case 2:
                optionB.setTextColor(Color.BLUE);
                optionB.setButtonDrawable(R.drawable.ic_correct);
                break;

            case 3:
                optionC.setTextColor(Color.BLUE);
                optionC.setButtonDrawable(R.drawable.ic_correct);
                break;

            case 4:
                optionD.setTextColor(Color.BLUE);
                optionD.setButtonDrawable(R.drawable.ic_correct);
                break;

            default:
                break;
        }
    }

    // Returns 1-4 for the option matching the answer, 0 if none matches
    public int getCorrectOption(int index) {
        // Uses the same first-exact-match rule as PracticeActivity, so the review agrees with the
        // grading.
        if (AppUtils.questions.get(index).getAnswer().equals(
                AppUtils.questions.get(index).getOptionA())) {
            return 1;
        } else if (AppUtils.questions.get(index).getAnswer().equals(
                AppUtils.questions.get(index).getOptionB())) {
            return 2;
        } else if (AppUtils.questions.get(index).getAnswer().equals(
                AppUtils.questions.get(index).getOptionC())) {
            return 3;
        } else if (AppUtils.questions.get(index).getAnswer().equals(
                AppUtils.questions.get(index).getOptionD())) {
            return 4;
        }

        return 0;
    }

    /**
     * Example: with 10 questions per session, id_practice 3 starts at index 30.
     */
    public int computeStartIndex() {
        return questionsPerSession * practiceId;
    }

    /**
     * The request carries the test device id from resources. The banner frame is made visible,
     * with a slide-in-from-bottom animation, only in onAdLoaded.
     */
    public void loadAds() {
        adView = (AdView) findViewById(R.id.adView_mainActivity);
        adRequest = new AdRequest.Builder().addTestDevice(
                getResources().getString(R.string.id_device_test)).build();

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_adview);
                frameLayout.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.makeInChildBottomAnimation(adView
                        .getContext());
                frameLayout.startAnimation(animation);
            }
        });

        if (adView != null) {
            adView.loadAd(adRequest);
        }
    }

    /**
     * Finishes normally, then replaces the exit transition with the slide animation that
     * PracticeActivity's exit also uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.result_practice_activity);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        resultLayout = (LinearLayout) findViewById(R.id.layout_parent_result);
        // An all-zero default means no answer for every question and is used when the activity
        // starts without extras.
        selectedAnswers = new int[questionsPerSession];

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            practiceId = bundle.getInt("id_practice", 0);
            selectedAnswers = bundle.getIntArray("selectedarray");
        }

        startIndex = computeStartIndex();

        // Questions are numbered from 1 in their text, while codes are read from entry i.
        // AppUtils.questions must hold questionsPerSession entries starting at startIndex.
        for (int i = 0; i < questionsPerSession; i++) {
            String question = AppUtils.questions.get(startIndex + i).getQuestion();
            String answerA = AppUtils.questions.get(startIndex + i).getOptionA();
            String answerB = AppUtils.questions.get(startIndex + i).getOptionB();
            String answerC = AppUtils.questions.get(startIndex + i).getOptionC();
            String answerD = AppUtils.questions.get(startIndex + i).getOptionD();

            addQuestionView(i, startIndex + i, (i + 1) + ". " + question, answerA,
                    answerB, answerC, answerD);
        }

        loadAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * The toolbar up arrow behaves like back, including the slide transition.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // The banner follows the activity lifecycle: it is paused here, resumed in onResume and
        // destroyed in onDestroy.
        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }
}
