/*
 * Runs a four-choice quiz activity. onCreate fills three parallel lists (question, answer,
 * category) with 70 entries each, shuffles them in step, reads the hint count and sound and
 * vibration settings from shared preferences, and calls loadQuestion to show the entry at
 * questionIndex. loadQuestion picks three wrong answers from the same category and spreads them,
 * with the correct answer, over the four buttons, recording the correct button in correctSlot.
 * Taps reach checkAnswer through listener objects; it scores the tap, colours the buttons and
 * starts a feedback timer, while the canAnswer flag blocks further taps until it is set true
 * again. Ad objects are built in onCreate and destroyed in onDestroy, and onResume refreshes the
 * hint label from preferences.
 */
package com.soldemex.world.map.country.education.quiz;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.hints.QuizFeedbackTimer;
import app.hints.QuizDialogClickListener;
import app.hints.OptionClickListener;
import app.hints.RewardedAdCallback;
import app.hints.QuestionsHintMenuListener;
import app.hints.BannerAdListener;
import app.hints.InterstitialAdHandler;

/**
 * Quiz state lives in public fields, and each listener, dialog and timer object created here
 * receives this activity as its first argument.
 */
public class PlayQuestions extends AppCompatActivity{

    /**
     * Buttons for slots 0 to 3 in this order; correctSlot, the distractor slot fields and the
     * argument of checkAnswer all use the same numbering.
     */
    public Button optionOne, optionTwo, optionThree, optionFour;
    public TextView questionView, counterView;
    /**
     * questionIndex selects the current entry in all three parallel lists, and the counter text
     * adds one to it, so index 0 shows as 1. score grows by one for each correct answer in
     * checkAnswer.
     */
    public int questionIndex = 0, score = 0;
    /**
     * Gate for checkAnswer: the first accepted call sets it false, so later calls do nothing until
     * it is set true again.
     */
    public Boolean canAnswer = true;
    public Random random;
    public MediaPlayer soundPlayer;
    /**
     * Slot, 0 to 3, that holds the correct answer after loadQuestion; checkAnswer compares the
     * tapped slot against it.
     */
    public int correctSlot;
    /**
     * Slots of distractorA and distractorB. The slot of distractorC is not stored, though it is
     * always the one slot left among 0 to 3.
     */
    public int firstDistractorSlot;
    public int secondDistractorSlot;
    /**
     * Indices into answers and categories of the three wrong answers chosen by loadQuestion.
     */
    public int distractorA;
    public int distractorB;
    public int distractorC;

    /**
     * Entry i of questions, answers and categories belongs together, which is why the shuffle in
     * onCreate swaps all three with the same indices.
     */
    public ArrayList<String> questions;
    public ArrayList<Integer> categories;
    public ArrayList<String> answers;
    /**
     * Both are read from preferences in onCreate; bestTime defaults to 1,000,000,000 when nothing
     * is stored.
     */
    public long playTime, bestTime;
    /**
     * hints falls back to defaultHints (20) when the key is missing and is read again in onResume.
     */
    public int hints, hintsUsed;
    /**
     * Set with System.currentTimeMillis() as the last step of onCreate, after the lists are built
     * and the first question is on screen.
     */
    public long startTime = 0;
    public Vibrator vibrator;
    public boolean soundOn;
    public boolean vibrationOn;
    public SharedPreferences prefs;
    public Intent resultIntent;
    /**
     * pendingTaps is cleared to 0 each time checkAnswer accepts an answer.
     */
    public int retryAttempt, rewardedRetryAttempt, pendingTaps = 0;
    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public TextView hintsValue;

    /**
     * Category tags stored per question; loadQuestion only offers wrong answers whose tag equals
     * the tag of the current question.
     */
    public final int categoryOne = 1;
    public final int categoryTwo = 2;
    public final int categoryThree = 3;
    public final int categoryFour = 4;
    public final int categoryFive = 5;

    public String league;

    public final int defaultHints = 20;

    /**
     * Builds and shows a dialog bound to the given quiz. Its listener tag 1 sets it apart from the
     * back-key dialog (0) and the no-hints dialog (2).
     */
    public static void showFreeHintsDialog(PlayQuestions quiz) {
        AlertDialog.Builder builder = new AlertDialog.Builder(quiz);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle(R.string.free_hints_title);
        builder.setMessage(quiz.getString(R.string.free_hints_message));
        // With a null listener the negative button only dismisses the dialog.
        builder.setNegativeButton(R.string.free_hints_later, null);
        builder.setPositiveButton(R.string.free_hints_watch, new QuizDialogClickListener(quiz, 1));
        builder.show();
    }

    /**
     * No-hints dialog on the given quiz, using listener tag 2.
     */
    public static void showNoHintsDialog(PlayQuestions quiz) {
        // Only a positive button is set here, unlike the free-hints dialog, which also has a
        // negative one.
        AlertDialog.Builder builder = new AlertDialog.Builder(quiz);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle(R.string.hints_use);
        builder.setMessage(quiz.getString(R.string.not_enough_hints));
        builder.setPositiveButton(R.string.ok, new QuizDialogClickListener(quiz, 2));
        builder.show();
    }

    public AlertDialog dialog;

    /**
     * Scores the tapped slot against correctSlot and shows the result. Example: correctSlot 2,
     * userChoice 0 leaves score unchanged, vibrates if enabled, gives button one the wrong-answer
     * drawable, shakes the question text, then gives button three the correct-answer drawable.
     */
    public final void checkAnswer(int userChoice) {
        if (canAnswer) {
            // Closed first, so a second tap before the gate reopens returns at once instead of
            // scoring twice.
            canAnswer = false;
            // All four buttons are made visible again, so any that were hidden before the answer
            // show up for the feedback.
            optionOne.setVisibility(View.VISIBLE);
            optionTwo.setVisibility(View.VISIBLE);
            optionThree.setVisibility(View.VISIBLE);
            optionFour.setVisibility(View.VISIBLE);
            pendingTaps = 0;
            if (userChoice == correctSlot) {
                // Both checks are needed: MediaPlayer.create returns null when the sound can't be
                // created, and onDestroy sets the field to null after release.
                if (soundOn) {
                    if (soundPlayer != null){
                        soundPlayer.start();
                    }
                }
                score++;
            } else  {
                // The same sound player starts here as for a correct answer.
                if (soundOn) {
                    if (soundPlayer != null){
                        soundPlayer.start();
                    }
                }
                // One-shot vibration of 300 ms at the default amplitude, only when the vibration
                // setting is on.
                if (vibrationOn) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Only a wrong answer marks the tapped button; any value other than 0, 1 or 2
                // falls through to button four.
                if (userChoice == 0) {
                    optionOne.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165502, null));
                } else if (userChoice == 1) {
                    optionTwo.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165502, null));
                } else if (userChoice == 2) {
                    optionThree.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165502, null));
                } else {
                    optionFour.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165502, null));
                }
                // An exception from the animation is printed and swallowed, so the correct-answer
                // highlight and the timer below still run.
                try {
                    // Moves the question text from 20 pixels left back to its place over 650 ms,
                    // with the bounce interpolator making it bounce as it settles.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(questionView, "translationX", -20f, 0);
                    objectAnimator.setDuration(650L);
                    objectAnimator.setInterpolator(new BounceInterpolator());
                    objectAnimator.setRepeatCount(0);
                    objectAnimator.start();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Runs for both outcomes, so the correct button is always highlighted; after a wrong
            // answer two buttons end up coloured.
            if (correctSlot == 0) {
                optionOne.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165501, null));
            } else if (correctSlot == 1) {
                optionTwo.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165501, null));
            } else if (correctSlot == 2) {
                optionThree.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165501, null));
            } else {
                optionFour.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165501, null));
            }
            // Started last, after the buttons show the result; the timer receives this activity
            // and the value 9.
            QuizFeedbackTimer quizFeedbackTimer = new QuizFeedbackTimer(this, 9);
            quizFeedbackTimer.start();
        }
    }

    /**
     * Shows the question at questionIndex and fills the four buttons. random must already exist
     * and the three lists must be aligned and the same length, since one index reads all of them.
     */
    public final void loadQuestion() {
        questionView.setText(questions.get(questionIndex));
        int category = categories.get(questionIndex);
        // Three wrong answers, all distinct and from the question's category
        distractorA = random.nextInt(answers.size());
        while (answers.get(distractorA).equalsIgnoreCase(answers.get(questionIndex)) ||
                category != categories.get(distractorA)) {
            distractorA = random.nextInt(answers.size());
        }
        distractorB = random.nextInt(answers.size());
        // Comparisons ignore case, so two entries that differ only in case count as the same
        // answer and can't both appear.
        while (answers.get(distractorB).equalsIgnoreCase(answers.get(questionIndex)) ||
                answers.get(distractorB).equalsIgnoreCase(answers.get(distractorA)) ||
                category != categories.get(distractorB)) {
            distractorB = random.nextInt(answers.size());
        }
        distractorC = random.nextInt(answers.size());
        while (answers.get(distractorC).equalsIgnoreCase(answers.get(questionIndex)) ||
                answers.get(distractorC).equalsIgnoreCase(answers.get(distractorB)) ||
                answers.get(distractorC).equalsIgnoreCase(answers.get(distractorA)) ||
                category != categories.get(distractorC)) {
            distractorC = random.nextInt(answers.size());
        }
        // The correct answer's slot is drawn uniformly from 0 to 3 and kept in correctSlot for
        // checkAnswer.
        int correctPos = random.nextInt(4);
        if (correctPos == 0) {
            optionOne.setText(answers.get(questionIndex));
            correctSlot = 0;
        } else if (correctPos == 1) {
            optionTwo.setText(answers.get(questionIndex));
            correctSlot = 1;
        } else if (correctPos == 2) {
            optionThree.setText(answers.get(questionIndex));
            correctSlot = 2;
        } else {
            optionFour.setText(answers.get(questionIndex));
            correctSlot = 3;
        }
        // Redrawn until it differs from correctPos, leaving three possible slots for distractorA.
        int firstPos = random.nextInt(4);
        while (firstPos == correctPos) {
            firstPos = random.nextInt(4);
        }
        if (firstPos == 0) {
            optionOne.setText(answers.get(distractorA));
            firstDistractorSlot = 0;
        } else if (firstPos == 1) {
            optionTwo.setText(answers.get(distractorA));
            firstDistractorSlot = 1;
        } else if (firstPos == 2) {
            optionThree.setText(answers.get(distractorA));
            firstDistractorSlot = 2;
        } else {
            optionFour.setText(answers.get(distractorA));
            firstDistractorSlot = 3;
        }
        // Redrawn until it differs from both used slots, leaving two possible values; the branch
        // below tests 3 explicitly, so all four values are handled.
        int secondPos = random.nextInt(4);
        while (secondPos == firstPos || secondPos == correctPos) {
            secondPos = random.nextInt(4);
        }
        if (secondPos == 0) {
            optionOne.setText(answers.get(distractorB));
            secondDistractorSlot = 0;
        } else if (secondPos == 1) {
            optionTwo.setText(answers.get(distractorB));
            secondDistractorSlot = 1;
        } else if (secondPos == 2) {
            optionThree.setText(answers.get(distractorB));
            secondDistractorSlot = 2;
        } else if (secondPos == 3) {
            optionFour.setText(answers.get(distractorB));
            secondDistractorSlot = 3;
        }
        // Slots 0..3 sum to 6, so the remaining slot is what is left over
        int lastPos = 6 - correctPos - firstPos - secondPos;
        if (lastPos == 0) {
            optionOne.setText(answers.get(distractorC));
        } else if (lastPos == 1) {
            optionTwo.setText(answers.get(distractorC));
        } else if (lastPos == 2) {
            optionThree.setText(answers.get(distractorC));
        } else if (lastPos == 3) {
            optionFour.setText(answers.get(distractorC));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(2131492908);

        View view = findViewById(R.id.quiz_layout);
        // Lets content draw under the system bars; the listener set on the root view receives the
        // window insets.
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(view, new SystemBarsPaddingListener());

        getSharedPreferences("qA1sa2", MODE_PRIVATE);
        optionOne = findViewById(R.id.optionOne);
        optionTwo = findViewById(R.id.optionTwo);
        optionThree = findViewById(R.id.optionThree);
        optionFour = findViewById(R.id.optionFour);
        questionView = findViewById(R.id.questionView);
        counterView = findViewById(R.id.counterView);
        ImageView exitTest = findViewById(R.id.exit_test);
        ImageView hintsButton = findViewById(R.id.hintsButton);
        hintsValue = findViewById(R.id.hints_value);

        // getStringExtra returns null when the launching intent carries no league extra.
        league = getIntent().getStringExtra("league");

        // Every setting below comes from this one preferences file, and each get supplies a
        // default for a missing key.
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        hints = prefs.getInt("hints", defaultHints);

        // Concatenating with an empty string turns the int into text; setText(int) would treat the
        // number as a resource id.
        hintsValue.setText(hints + "");
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        playTime = prefs.getLong("playQuestionsTime", 0);
        bestTime = prefs.getLong("questionsBestTime", 1000 * 1000 * 1000);
        // May return null if the sound can't be prepared, which is why checkAnswer checks it
        // before starting.
        soundPlayer = MediaPlayer.create(getApplicationContext(), 2131820545);
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        answers = new ArrayList<>();
        questions = new ArrayList<>();
        categories = new ArrayList<>();

        // 70 questions are added here; categories and answers below add 70 entries each in the
        // same order, and entry i of each list must refer to the same question.
        questions.add(getResources().getString(2131886998));
        questions.add(getResources().getString(2131887009));
        questions.add(getResources().getString(2131887020));
        questions.add(getResources().getString(2131887031));
        questions.add(getResources().getString(2131887042));
        questions.add(getResources().getString(2131887053));
        questions.add(getResources().getString(2131887064));
        questions.add(getResources().getString(2131887066));
        questions.add(getResources().getString(2131887067));
        questions.add(getResources().getString(2131886999));
        questions.add(getResources().getString(2131887000));
        questions.add(getResources().getString(2131887001));
        questions.add(getResources().getString(2131887002));
        questions.add(getResources().getString(2131887003));
        questions.add(getResources().getString(2131887004));
        questions.add(getResources().getString(2131887005));
        questions.add(getResources().getString(2131887006));
        questions.add(getResources().getString(2131887007));
        questions.add(getResources().getString(2131887008));
        questions.add(getResources().getString(2131887010));
        questions.add(getResources().getString(2131887011));
        questions.add(getResources().getString(2131887012));
        questions.add(getResources().getString(2131887013));
        questions.add(getResources().getString(2131887014));
        questions.add(getResources().getString(2131887015));
        questions.add(getResources().getString(2131887016));
        questions.add(getResources().getString(2131887017));
        questions.add(getResources().getString(2131887018));
        questions.add(getResources().getString(2131887019));
        questions.add(getResources().getString(2131887021));
        questions.add(getResources().getString(2131887022));
        questions.add(getResources().getString(2131887023));
        questions.add(getResources().getString(2131887024));
        questions.add(getResources().getString(2131887025));
        questions.add(getResources().getString(2131887026));
        questions.add(getResources().getString(2131887027));
        questions.add(getResources().getString(2131887028));
        questions.add(getResources().getString(2131887029));
        questions.add(getResources().getString(2131887030));
        questions.add(getResources().getString(2131887032));
        questions.add(getResources().getString(2131887033));
        questions.add(getResources().getString(2131887034));
        questions.add(getResources().getString(2131887035));
        questions.add(getResources().getString(2131887036));
        questions.add(getResources().getString(2131887037));
        questions.add(getResources().getString(2131887038));
        questions.add(getResources().getString(2131887039));
        questions.add(getResources().getString(2131887040));
        questions.add(getResources().getString(2131887041));
        questions.add(getResources().getString(2131887043));
        questions.add(getResources().getString(2131887044));
        questions.add(getResources().getString(2131887045));
        questions.add(getResources().getString(2131887046));
        questions.add(getResources().getString(2131887047));
        questions.add(getResources().getString(2131887048));
        questions.add(getResources().getString(2131887049));
        questions.add(getResources().getString(2131887050));
        questions.add(getResources().getString(2131887051));
        questions.add(getResources().getString(2131887052));
        questions.add(getResources().getString(2131887054));
        questions.add(getResources().getString(2131887055));
        questions.add(getResources().getString(2131887056));
        questions.add(getResources().getString(2131887057));
        questions.add(getResources().getString(2131887058));
        questions.add(getResources().getString(2131887059));
        questions.add(getResources().getString(2131887060));
        questions.add(getResources().getString(2131887061));
        questions.add(getResources().getString(2131887062));
        questions.add(getResources().getString(2131887063));
        questions.add(getResources().getString(2131887065));

        // Category tag for each question above, matched by position.
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryTwo);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryFour);
        categories.add(categoryFive);
        categories.add(categoryFour);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryTwo);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryTwo);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryFour);
        categories.add(categoryOne);
        categories.add(categoryFour);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryThree);
        categories.add(categoryOne);
        categories.add(categoryThree);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryFive);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryThree);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryThree);
        categories.add(categoryOne);
        categories.add(categoryTwo);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryFour);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryFive);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryFour);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryOne);
        categories.add(categoryFour);
        categories.add(categoryOne);
        categories.add(categoryFive);
        categories.add(categoryOne);
        categories.add(categoryOne);

        // Correct answer for each question above, matched by position.
        answers.add(getResources().getString(2131886686));
        answers.add(getResources().getString(2131886697));
        answers.add(getResources().getString(2131886708));
        answers.add(getResources().getString(2131886719));
        answers.add(getResources().getString(2131886730));
        answers.add(getResources().getString(2131886741));
        answers.add(getResources().getString(2131886752));
        answers.add(getResources().getString(2131886754));
        answers.add(getResources().getString(2131886755));
        answers.add(getResources().getString(2131886687));
        answers.add(getResources().getString(2131886688));
        answers.add(getResources().getString(2131886689));
        answers.add(getResources().getString(2131886690));
        answers.add(getResources().getString(2131886691));
        answers.add(getResources().getString(2131886692));
        answers.add(getResources().getString(2131886693));
        answers.add(getResources().getString(2131886694));
        answers.add(getResources().getString(2131886695));
        answers.add(getResources().getString(2131886696));
        answers.add(getResources().getString(2131886698));
        answers.add(getResources().getString(2131886699));
        answers.add(getResources().getString(2131886700));
        answers.add(getResources().getString(2131886701));
        answers.add(getResources().getString(2131886702));
        answers.add(getResources().getString(2131886703));
        answers.add(getResources().getString(2131886704));
        answers.add(getResources().getString(2131886705));
        answers.add(getResources().getString(2131886706));
        answers.add(getResources().getString(2131886707));
        answers.add(getResources().getString(2131886709));
        answers.add(getResources().getString(2131886710));
        answers.add(getResources().getString(2131886711));
        answers.add(getResources().getString(2131886712));
        answers.add(getResources().getString(2131886713));
        answers.add(getResources().getString(2131886714));
        answers.add(getResources().getString(2131886715));
        answers.add(getResources().getString(2131886716));
        answers.add(getResources().getString(2131886717));
        answers.add(getResources().getString(2131886718));
        answers.add(getResources().getString(2131886720));
        answers.add(getResources().getString(2131886721));
        answers.add(getResources().getString(2131886722));
        answers.add(getResources().getString(2131886723));
        answers.add(getResources().getString(2131886724));
        answers.add(getResources().getString(2131886725));
        answers.add(getResources().getString(2131886726));
        answers.add(getResources().getString(2131886727));
        answers.add(getResources().getString(2131886728));
        answers.add(getResources().getString(2131886729));
        answers.add(getResources().getString(2131886731));
        answers.add(getResources().getString(2131886732));
        answers.add(getResources().getString(2131886733));
        answers.add(getResources().getString(2131886734));
        answers.add(getResources().getString(2131886735));
        answers.add(getResources().getString(2131886736));
        answers.add(getResources().getString(2131886737));
        answers.add(getResources().getString(2131886738));
        answers.add(getResources().getString(2131886739));
        answers.add(getResources().getString(2131886740));
        answers.add(getResources().getString(2131886742));
        answers.add(getResources().getString(2131886743));
        answers.add(getResources().getString(2131886744));
        answers.add(getResources().getString(2131886745));
        answers.add(getResources().getString(2131886746));
        answers.add(getResources().getString(2131886747));
        answers.add(getResources().getString(2131886748));
        answers.add(getResources().getString(2131886749));
        answers.add(getResources().getString(2131886750));
        answers.add(getResources().getString(2131886751));
        answers.add(getResources().getString(2131886753));

        // Shuffle questions, answers and categories together so the indices stay aligned
        Random rand = ThreadLocalRandom.current();
        // Fisher–Yates: walking i down from the last index to 1 and swapping with a random index
        // in 0..i gives every order the same chance. With 70 entries the first pass swaps entry 69
        // with one of 0..69.
        for (int i = questions.size() - 1; i > 0; i--) {
            int index = rand.nextInt(i + 1);
            String question = questions.get(index);
            questions.set(index, questions.get(i));
            questions.set(i, question);
            String answer = answers.get(index);
            answers.set(index, answers.get(i));
            answers.set(i, answer);
            int category = categories.get(index);
            categories.set(index, categories.get(i));
            categories.set(i, category);
        }

        // With questionIndex 0 and 70 answers the counter reads 1 / 70.
        counterView.setText((questionIndex + 1) + " / " + answers.size());

        // random must exist before loadQuestion, which draws from it; the shuffle above uses
        // ThreadLocalRandom instead.
        random = new Random();
        loadQuestion();

        // Tags 0 to 3 follow button order optionOne to optionFour, the same numbering correctSlot
        // uses; the hint count label and the exit icon get tags 4 and 5.
        optionOne.setOnClickListener(new OptionClickListener(this, 0));
        optionTwo.setOnClickListener(new OptionClickListener(this, 1));
        optionThree.setOnClickListener(new OptionClickListener(this, 2));
        optionFour.setOnClickListener(new OptionClickListener(this, 3));
        hintsValue.setOnClickListener(new OptionClickListener(this, 4));
        hintsButton.setOnClickListener(new QuestionsHintMenuListener(this));
        exitTest.setOnClickListener(new OptionClickListener(this, 5));

        // Banner and interstitial are built only when showAds is true or missing; the rewarded ad
        // below is set up in either case.
        if (prefs.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The adaptive banner height comes in dp and is converted to pixels for the layout
            // params, while the width fills the parent.
            int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
            bannerAd.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
            bannerAd.setExtraParameter("adaptive_banner", "true");
            bannerAd.setBackgroundColor(ContextCompat.getColor(this, 2131034166));
            LinearLayout bannerContainer = findViewById(R.id.quiz_linear_layout);
            // The banner is added at the end of the quiz's linear layout, then auto refresh and
            // the first load start.
            bannerContainer.addView(bannerAd);
            bannerAd.setListener(new BannerAdListener(8));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new InterstitialAdHandler(this, 8));
            if (interstitialAd != null) {
                // A failure from loadAd is caught and printed, so onCreate carries on.
                try {
                    interstitialAd.loadAd();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Set up whatever the showAds setting is, with its own callback that receives this
        // activity and the value 8.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdCallback(this, 8));
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }

        registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Taken after all setup, so building the lists and starting ads happens before this
        // timestamp.
        startTime = System.currentTimeMillis();
    }


    @Override
    public final void onDestroy() {
        // Each ad is destroyed only if it was created; banner and interstitial stay null when
        // showAds was false.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            // The field is cleared after destroy, so nothing later in this class reaches the
            // destroyed object through it.
            rewardedAd = null;
        }
        if (soundPlayer != null) {
            // Released and then cleared, so the null checks in checkAnswer skip the sound after
            // this point.
            soundPlayer.release();
            soundPlayer = null;
        }
        // Any exception from unregistering is printed, so super.onDestroy below is still reached.
        try {
            unregisterReceiver(null);
        } catch (Exception e){
            e.printStackTrace();
        }
        // The superclass call comes last, after this activity's own ads and player are released.
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens a confirmation dialog instead of closing the activity, and returning
        // true consumes the event. The negative button only dismisses, the positive one passes tag
        // 0, and every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.logo);
            builder.setTitle(R.string.quit_quiz_title);
            builder.setMessage(getString(R.string.quit_quiz_message));
            builder.setNegativeButton(R.string.no, null);
            builder.setPositiveButton(R.string.ok, new QuizDialogClickListener(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read again on each resume, so the label matches the stored count whenever the activity
        // comes back to the foreground.
        hints = prefs.getInt("hints", defaultHints);
        hintsValue.setText(hints + "");
    }
}
