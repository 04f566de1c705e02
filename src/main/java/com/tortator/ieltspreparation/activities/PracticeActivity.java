/*
 * Runs one timed multiple-choice practice session over a slice of the shared AppUtils.questions
 * list, starting at dayPosition times questionsPerSession. onCreate binds the views, and
 * initPractice wires the listeners and starts a CountDownTimer. Picking an option grades it at
 * once through checkAnswer. The Next button then records the choice as a code 1-4 (0 for none),
 * advances startIndex and currentQuestion together, and shows the next question. The session ends
 * when Next passes the last question or when the timer runs out; both paths mark the day completed
 * and open showResult, which can hand the recorded codes to PracticeResultActivity.
 */
package com.tortator.ieltspreparation.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.util.AdConstants;
import com.tortator.ieltspreparation.util.AppUtils;
import com.tortator.ieltspreparation.util.InterstitialAdManager;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

public class PracticeActivity extends AppCompatActivity {

    private MediaPlayer mediaPlayer;

    private ImageView soundImage;

    private TextView pointsText, questionText;

    private TextView timerText;

    private RadioGroup optionGroup;
    private RadioButton optionA, optionB, optionC, optionD;

    private Button nextButton;

    private TextView bestText;

    private TextView totalText;
    private TextView sentenceText;

    private ProgressBar progressBar;

    private LinearLayout finishLayout;
    private LinearLayout soundLayout;

    /**
     * One countdown covers the whole session and must be cancelled on every exit path; otherwise
     * onFinish would still mark the day completed and open the result dialog.
     */
    private CountDownTimer timer;

    private InterstitialAdManager interstitialAd = null;

    private AdView adView;

    private String[] questionTexts;
    /**
     * Holds one code per Next press, in press order: 1-4 for options A-D and 0 for no selection.
     * answerCount is the next free slot, so at most answerCapacity presses can be recorded.
     */
    private int[] answers;

    private int dayPosition = 0;
    /**
     * Absolute index into AppUtils.questions of the question on screen. getCorrectOption reads it,
     * so it must move in step with currentQuestion.
     */
    private int startIndex = 0;
    /**
     * One-based position within the session; a value above questionsPerSession means the session
     * is over.
     */
    private int currentQuestion = 1;

    /**
     * correctCount is raised on Next and feeds the final and best score. points is raised in
     * checkAnswer instead and only drives the live counter shown by updatePoints.
     */
    private int correctCount = 0;
    private int answerCount = 0;
    private int bestScore = 0;
    private int points = 0;

    private int questionsPerSession = AdConstants.questionsPerTest;
    private int answerCapacity = 50;
    private int grammarCount = 30;

    /**
     * Must run after findViews, because it dereferences bestText, finishLayout, soundImage,
     * optionGroup and nextButton without null checks. It reads the day from the intent, resets the
     * per-session counters, starts the timer and installs every listener.
     */
    private void initPractice() {

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            dayPosition = bundle.getInt("day_position", 0);
        }

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAdManager(this);
        }

        // Example: with 10 questions per session, day 2 starts at index 20 and covers questions
        // 20-29.
        startIndex = dayPosition * questionsPerSession;

        questionTexts = new String[grammarCount];
        for (int index = 0; index < grammarCount; index++) {
            questionTexts[index] = "Grammar practice " + (index + 1);
        }

        updateHeader();

        if (progressBar != null) {
            // The maximum is in whole seconds so that it matches the secondLeft value set in
            // onTick; the bar therefore counts down from full.
            progressBar.setMax(AdConstants.testDuration / 1000);
        }

        answerCount = 0;
        currentQuestion = 1;
        bestScore = loadBestScore();
        bestText.setText(String.valueOf(bestScore));

        answers = new int[answerCapacity];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = 0;
        }

        startTimer(AdConstants.testDuration);

        finishLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        AppUtils.loadSoundSetting(this);
        // Only the icon follows the saved setting here; playSound reads the same global flag when
        // deciding whether to play.
        if (AppUtils.soundEnabled) {
            soundImage.setImageResource(R.drawable.ic_sound_enable);
        } else {
            soundImage.setImageResource(R.drawable.ic_sound_mute);
        }

        // Flips the global sound flag and persists it, so the choice carries over to later
        // sessions and screens that read AppUtils.soundEnabled.
        soundLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                boolean isEnabled;

                if (AppUtils.soundEnabled) {
                    isEnabled = false;
                    soundImage.setImageResource(R.drawable.ic_sound_mute);
                } else {
                    isEnabled = true;
                    soundImage.setImageResource(R.drawable.ic_sound_enable);
                }

                AppUtils.soundEnabled = isEnabled;
                AppUtils.saveSoundSetting(PracticeActivity.this, isEnabled);
            }
        });

        // Grades as soon as an option is checked: idx is the child index 0-3, checkAnswer colours
        // the options and plays a sound, and the options are then locked so the pick cannot change
        // before Next.
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = optionGroup.findViewById(checkedId);
                int idx = optionGroup.indexOfChild(radioButton);

                if (nextButton != null) {
                    nextButton.setVisibility(View.VISIBLE);
                }

                if (idx >= 0) {
                    checkAnswer(currentQuestion - 1, idx);
                    setOptionsEnabled(false);
                }
            }
        });

        // The first question is shown only when the shared list has been loaded; otherwise the
        // option texts are left untouched.
        if (AppUtils.questions.size() > 0 && currentQuestion <= questionsPerSession) {
            showQuestion(startIndex);
            resetOptionDrawables();
        }

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (nextButton != null) {
                    nextButton.setVisibility(View.GONE);
                }

                setOptionsEnabled(true);

                // Stored answers: 1-4 for options A-D, 0 for no answer
                int answerId = optionGroup.getCheckedRadioButtonId();
                if (answerId == optionA.getId()) {
                    answers[answerCount] = 1;
                    answerCount++;

                    // isCorrectOption reads startIndex, which still points at the question just
                    // answered because the increment comes later. Example: if the correct option
                    // is B, it returns true for 2, so choosing B adds one to correctCount.
                    if (currentQuestion <= questionsPerSession
                            && isCorrectOption(1)) {
                        correctCount++;
                    }
                } else if (answerId == optionB.getId()) {
                    answers[answerCount] = 2;
                    answerCount++;

                    if (currentQuestion <= questionsPerSession
                            && isCorrectOption(2)) {
                        correctCount++;
                    }
                } else if (answerId == optionC.getId()) {
                    answers[answerCount] = 3;
                    answerCount++;

                    if (currentQuestion <= questionsPerSession
                            && isCorrectOption(3)) {
                        correctCount++;
                    }
                } else if (answerId == optionD.getId()) {
                    answers[answerCount] = 4;
                    answerCount++;

                    if (currentQuestion <= questionsPerSession
                            && isCorrectOption(4)) {
                        correctCount++;
                    }
                } else {
                    // Stores 0 when no option is checked; the result screen shows that entry as
                    // unanswered.
                    answers[answerCount] = 0;
                    answerCount++;
                }

                // Both counters advance together, so startIndex always equals dayPosition *
                // questionsPerSession + currentQuestion - 1.
                currentQuestion += 1;
                startIndex += 1;

                resetOptionColors();
                // clearSelection detaches the listener before clearing the check, so clearing does
                // not fire a grading call against the next question. The same listener is
                // installed again right after.
                clearSelection();

                optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        View radioButton = optionGroup.findViewById(checkedId);
                        int idx = optionGroup.indexOfChild(radioButton);

                        if (nextButton != null) {
                            nextButton.setVisibility(View.VISIBLE);
                        }

                        if (idx >= 0) {
                            checkAnswer(currentQuestion - 1, idx);
                            setOptionsEnabled(false);
                        }
                    }
                });

                // A new question is loaded only while still inside the session; after the last
                // answer currentQuestion is questionsPerSession + 1 and nothing more is shown.
                if (AppUtils.questions.size() > 0
                        && currentQuestion <= questionsPerSession) {
                    updateHeader();
                    showQuestion(startIndex);
                }

                // Example with 10 questions: after the ninth Next, currentQuestion is 10 and the
                // caption changes to review. The tenth Next makes it 11, which triggers the result
                // below.
                if (currentQuestion == questionsPerSession) {
                    nextButton.setText(getResources().getString(R.string.review));
                }

                if (currentQuestion >= questionsPerSession + 1) {
                    AppUtils.markTestCompleted(PracticeActivity.this, dayPosition);
                    showResult(answers);
                }
            }
        });
    }

    /**
     * Binds every view field and must run after setContentView and before initPractice.
     */
    private void findViews() {
        questionText = (TextView) findViewById(R.id.tvQuestion);
        pointsText = (TextView) findViewById(R.id.currentPoint);
        optionGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        bestText = (TextView) findViewById(R.id.txtBest);

        timerText = (TextView) findViewById(R.id.tvTimer);

        optionA = (RadioButton) findViewById(R.id.radio0);
        optionB = (RadioButton) findViewById(R.id.radio1);
        optionC = (RadioButton) findViewById(R.id.radio2);
        optionD = (RadioButton) findViewById(R.id.radio3);
        nextButton = (Button) findViewById(R.id.btNext);

        totalText = (TextView) findViewById(R.id.tvTotal);
        sentenceText = (TextView) findViewById(R.id.currSentence);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        finishLayout = (LinearLayout) findViewById(R.id.btFinishTest);
        soundLayout = (LinearLayout) findViewById(R.id.btSoundSetting);

        soundImage = (ImageView) findViewById(R.id.imgSound);
    }

    /**
     * Shows the session length and the one-based number of the current question, for example 3 of
     * 10.
     */
    private void updateHeader() {
        if (totalText != null) {
            totalText.setText(String.valueOf(questionsPerSession));
        }

        if (sentenceText != null) {
            sentenceText.setText(String.valueOf(currentQuestion));
        }
    }

    /**
     * The best score for each day lives in the PrefsPractice preferences, under the key built from
     * dayPosition; it is 0 until a score has been saved.
     */
    private int loadBestScore() {
        SharedPreferences prefs = getSharedPreferences("PrefsPractice",
                MODE_PRIVATE);
        if (prefs != null) {
            return prefs.getInt(AppUtils.grammarPracticeKey(dayPosition), 0);
        }
        return 0;
    }

    /**
     * Marks the correct option in blue with a tick and, if the pick differs, marks the pick in red
     * with a cross. It then plays the matching sound and refreshes the points counter. The correct
     * option comes from getCorrectOption at startIndex, while questionIndex only bounds the list
     * size. If the answer text matches no option, correctOption is 0, nothing turns blue and every
     * pick counts as wrong.
     */
    public void checkAnswer(int questionIndex, int optionAnswer) {
        int raw;

        if (questionIndex < AppUtils.questions.size()) {
            int correctOption = getCorrectOption();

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

            // optionAnswer is the zero-based child index of the checked button
            if (optionAnswer != (correctOption - 1)) {
                // Example: if the correct option is C, correctOption is 3, so a tap on child index
                // 2 counts as right, while a tap on index 0 turns option A red.
                switch (optionAnswer) {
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

                raw = R.raw.wrong;
            } else {
                // points can rise at most once per question, because the options are locked right
                // after grading.
                points++;
                raw = R.raw.correct;
            }

            playSound(this, raw);
        }

        updatePoints();
    }

    /**
     * Counts down timeInMilliSecond in one-second ticks, updating the progress bar and an mm:ss
     * label. At zero it marks the day completed and shows the result with the answers recorded so
     * far; slots never filled stay 0.
     */
    public void startTimer(long timeInMilliSecond) {
        final long interval = 1000;

        timer = new CountDownTimer(timeInMilliSecond, interval) {

            @Override
            public void onFinish() {
                if (timerText != null) {
                    timerText.setText("00:00");
                }

                AppUtils.markTestCompleted(PracticeActivity.this, dayPosition);

                showResult(answers);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                int secondLeft = (int) (millisUntilFinished / 1000);

                if (progressBar != null) {
                    progressBar.setProgress(secondLeft);
                }

                // Takes minutes modulo 60 and seconds modulo 60. Example: 125000 ms left gives 2
                // minutes and 125 - 120 = 5 seconds, shown as 02:05, while the progress bar sits
                // at 125.
                String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                if (timerText != null) {
                    timerText.setText(hms);
                }
            }

        };
        timer.cancel();
        timer.start();
    }

    /**
     * Plays only when sound is on, and releases the previous player first so that at most one
     * MediaPlayer is held. If MediaPlayer.create returns null, the call stays silent.
     */
    protected void playSound(Context context, int raw) {
        if (AppUtils.soundEnabled) {
            stopSound();
            mediaPlayer = MediaPlayer.create(context, raw);

            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }

    /**
     * All four options are locked after grading and unlocked again when Next is pressed.
     */
    public void setOptionsEnabled(boolean isEnable) {
        optionA.setEnabled(isEnable);
        optionB.setEnabled(isEnable);
        optionC.setEnabled(isEnable);
        optionD.setEnabled(isEnable);
    }

    /**
     * Stops the timer, saves a new best score if it was beaten, and shows a dialog whose only ways
     * out are Review, which opens PracticeResultActivity with the answer codes, and Exit, which
     * just finishes.
     */
    public void showResult(final int[] selectedAnswers) {
        String result;

        if (timer != null) {
            timer.cancel();
        }

        result = "You got " + correctCount + " out of "
                + questionsPerSession;

        // bestScore keeps the loaded value after the save, so the same comparison further down
        // still selects the high-score layout.
        if (correctCount > bestScore) {
            saveBestScore();
        }

        final Dialog dialog = new Dialog(PracticeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // A transparent window background lets only the dialog layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setContentView(R.layout.review_answer_dialog);
        // Back presses and outside taps do not close it, so the user must choose Review or Exit.
        dialog.setCancelable(false);

        TextView newScore = (TextView) dialog.findViewById(R.id.tvDiem);
        TextView bestScoreText = (TextView) dialog.findViewById(R.id.tvBest);
        LinearLayout scoreLayout = (LinearLayout) dialog
                .findViewById(R.id.llHighScore);
        TextView highScore = (TextView) dialog.findViewById(R.id.tvNewHighScore);

        TextView lbDescription = (TextView) dialog.findViewById(R.id.tvDescription);
        lbDescription.setText(result);

        newScore.setText("- New Score:  " + correctCount);
        bestScoreText.setText("- Best Score:  " + bestScore);

        // A new record hides the plain score lines and shows the high-score block instead.
        if (correctCount > bestScore) {
            newScore.setVisibility(View.GONE);
            bestScoreText.setVisibility(View.GONE);

            scoreLayout.setVisibility(View.VISIBLE);
            highScore.setText(String.valueOf(correctCount));
        }

        TextView btnReview = (TextView) dialog.findViewById(R.id.bt_review);
        TextView btnExit = (TextView) dialog.findViewById(R.id.bt_exit);

        btnReview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                }

                startIndex = dayPosition * questionsPerSession;
                correctCount = 0;

                // PracticeResultActivity recomputes the first question index from id_practice, so
                // only the day and the answer codes need to travel in the extras.
                Intent intent = new Intent(PracticeActivity.this, PracticeResultActivity.class);

                Bundle bundle = new Bundle();
                bundle.putBoolean("reviewed", true);
                // The whole answers array, answerCapacity entries long, is sent; the review reads
                // only the first questionsPerSession codes.
                bundle.putIntArray("selectedarray", selectedAnswers);
                bundle.putInt("id_practice", dayPosition);

                intent.putExtras(bundle);
                startActivity(intent);
                finish();

                // The interstitial is requested only after the review activity has been started
                // and this one finished.
                if (interstitialAd != null) {
                    interstitialAd.showAd();
                }
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                points = 0;

                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    /**
     * idx is an absolute index into AppUtils.questions, so callers must keep it below the list
     * size.
     */
    public void showQuestion(int idx) {
        questionText.setText(AppUtils.questions.get(idx).getQuestion());
        optionA.setText(AppUtils.questions.get(idx).getOptionA());
        optionB.setText(AppUtils.questions.get(idx).getOptionB());
        optionC.setText(AppUtils.questions.get(idx).getOptionC());
        optionD.setText(AppUtils.questions.get(idx).getOptionD());
    }

    /**
     * option uses the 1-4 coding rather than the 0-3 child index, and it is compared against the
     * question at startIndex.
     */
    public boolean isCorrectOption(int option) {
        return getCorrectOption() == option;
    }

    public void updatePoints() {
        if (pointsText != null) {
            pointsText.setText(String.valueOf(points));
        }
    }

    // Returns 1-4 for the option matching the answer of the current question, 0 if none matches
    public int getCorrectOption() {
        // Matching uses exact string equality of the answer text against each option, and the
        // first match wins; if two options hold the same text, the earlier letter is returned.
        if (AppUtils.questions.get(startIndex).getAnswer().equals(AppUtils.questions.get(startIndex).getOptionA())) {
            return 1;
        } else if (AppUtils.questions.get(startIndex).getAnswer().equals(AppUtils.questions.get(startIndex).getOptionB())) {
            return 2;
        } else if (AppUtils.questions.get(startIndex).getAnswer().equals(AppUtils.questions.get(startIndex).getOptionC())) {
            return 3;
        } else if (AppUtils.questions.get(startIndex).getAnswer().equals(AppUtils.questions.get(startIndex).getOptionD())) {
            return 4;
        }

        return 0;
    }

    /**
     * Restores black text and the plain drawable on all options; only resetOptionDrawables is
     * called before the first question.
     */
    public void resetOptionColors() {
        optionA.setTextColor(Color.BLACK);
        optionB.setTextColor(Color.BLACK);
        optionC.setTextColor(Color.BLACK);
        optionD.setTextColor(Color.BLACK);

        resetOptionDrawables();
    }

    public void resetOptionDrawables() {
        optionA.setButtonDrawable(R.drawable.null_selector);
        optionB.setButtonDrawable(R.drawable.null_selector);
        optionC.setButtonDrawable(R.drawable.null_selector);
        optionD.setButtonDrawable(R.drawable.null_selector);
    }

    /**
     * Detaching the listener first keeps clearCheck from triggering a grading call, so callers
     * must set the listener again afterwards.
     */
    public void clearSelection() {
        optionGroup.setOnCheckedChangeListener(null);
        optionGroup.clearCheck();
    }

    /**
     * Stops the player if it is still playing, and releases it either way.
     */
    public void stopSound() {
        // Any exception from a player in an unexpected state is only logged, so the cleanup in
        // onDestroy carries on.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms leaving in the middle of a session. Yes stops the timer so no result dialog appears
     * later, resets points and finishes with a slide transition. No only closes the dialog, and
     * the timer keeps running.
     */
    public void showExitDialog() {
        String result = getResources().getString(R.string.finish_test);

        final Dialog dialog = new Dialog(PracticeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setContentView(R.layout.exit_dialog);

        TextView lbDescription = (TextView) dialog.findViewById(R.id.tvDescription);
        lbDescription.setText(result);

        TextView btnExit = (TextView) dialog.findViewById(R.id.bt_yes);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.bt_no);

        btnExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (timer != null) {
                    timer.cancel();
                }

                points = 0;
                dialog.dismiss();
                finish();

                overridePendingTransition(R.anim.anim_slide_in_right,
                        R.anim.anim_slide_out_right);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Back never leaves directly: it goes through the confirmation dialog, and so do the finish
     * button and the toolbar home item.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * The no-title feature has to be requested before setContentView, and findViews must run
     * before initPractice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.practice_activity);

        findViews();

        initPractice();
    }

    /**
     * Cancelling the timer keeps onFinish from running against a destroyed activity, and stopSound
     * releases any player still held.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
        }

        correctCount = 0;

        stopSound();
    }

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
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }

        super.onResume();
    }

    /**
     * Writes correctCount as the new best for this day; apply() saves asynchronously, without
     * blocking the dialog that follows.
     */
    public void saveBestScore() {
        SharedPreferences prefs = getSharedPreferences("PrefsPractice", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt(AppUtils.grammarPracticeKey(dayPosition), correctCount);
        editor.apply();
    }
}
