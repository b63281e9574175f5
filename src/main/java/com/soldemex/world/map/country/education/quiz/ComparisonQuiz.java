/*
 * Runs the shared part of the comparison games and leaves the item lists and each question's
 * content to the subclass. setUp must come first: it assigns prefs, the buttons and the hint
 * counter that onResume, onAnswerChosen and the dialogs use. questions must be filled, for
 * instance by askForTheLargest, before begin runs. begin shows the first question through
 * loadNextQuestion, loads the ads and starts the clock. For each question, pickDecoys and
 * showChoices set correctSlot and the wrong slots, onAnswerChosen grades the tap, and the
 * QuizFeedbackTimer it starts carries the game on.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.hints.BannerAdListener;
import app.hints.InterstitialAdHandler;
import app.hints.QuizFeedbackTimer;
import app.hints.RewardedAdCallback;

/**
 * What the four comparison games share: four countries or capital cities on buttons, the item at
 * currentIndex being the right answer by population or by area. The listeners read the public
 * members below under the same names in each of these games.
 */
public abstract class ComparisonQuiz extends AppCompatActivity {
    /**
     * correctSlot, firstWrongSlot and secondWrongSlot are button indexes 0 to 3 set by
     * showChoices; score counts right taps, and pendingTaps is cleared on every answer.
     */
    public int hints, hintsUsed, currentIndex, score, firstWrongSlot, secondWrongSlot, correctSlot, pendingTaps, retryAttempt, rewardedRetryAttempt;
    public SharedPreferences prefs;
    /** The question text of each item asked, in the order of the game's item lists. */
    public ArrayList<String> questions;
    public Button choiceOne, choiceTwo, choiceThree, choiceFour;
    public TextView progressView, questionView;
    /**
     * Starts true so the first question can be answered; it is unboxed wherever it is tested.
     */
    public Boolean answerReady = true;
    public MediaPlayer mediaPlayer;
    public long playTime, bestTime, startTime;
    public String league;
    public Intent intent;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public MaxAdView bannerAd;
    public boolean soundOn, vibrationOn;
    public Vibrator vibrator;
    public Random random = new Random();
    /** The game's QuizFeedbackTimer mode and its index in the ad listeners. */
    private final int timerMode, adIndex;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    ComparisonQuiz(int timerMode, int adIndex) {
        this.timerMode = timerMode;
        this.adIndex = adIndex;
    }

    /**
     * Shows the question at currentIndex; begin calls it once, before the ads load.
     */
    public abstract void loadNextQuestion();

    /** The game's dialog listener: code 0 ends the round, 1 plays the rewarded ad, 2 offers it. */
    abstract DialogInterface.OnClickListener dialogListener(int code);

    /**
     * onResume writes the refreshed hint count into the view this returns.
     */
    abstract TextView hintCounter();

    /**
     * Shows the layout and reads the stored progress and settings under the game's play-time and
     * best-time keys. Returns the hint counter; a tap on it offers hints for a video.
     */
    final TextView setUp(String playTimeKey, String bestTimeKey) {
        setContentView(R.layout.play_comparison);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.comparisonLayout), new SystemBarsPaddingListener());
        choiceOne = findViewById(R.id.choiceOne);
        choiceTwo = findViewById(R.id.choiceTwo);
        choiceThree = findViewById(R.id.choiceThree);
        choiceFour = findViewById(R.id.choiceFour);
        Button[] choices = {choiceOne, choiceTwo, choiceThree, choiceFour};
        for (int i = 0; i < choices.length; i++) {
            // A new copy is made on each pass because a lambda cannot capture the changing i, so
            // button i always answers as slot i.
            int slot = i;
            choices[i].setOnClickListener(v -> onAnswerChosen(slot));
        }
        questionView = findViewById(R.id.questionView);
        progressView = findViewById(R.id.progressView);
        league = getIntent().getStringExtra("league");
        // Hints, settings and the game's two time keys all come from this one preferences file.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // With nothing stored, a player starts with 20 hints; onResume uses the same default.
        hints = prefs.getInt("hints", 20);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        playTime = prefs.getLong(playTimeKey, 0);
        bestTime = prefs.getLong(bestTimeKey, 1000000000);
        // MediaPlayer.create returns null when the sound cannot be prepared, which is why every
        // use checks for null.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.close_click_sound_effect);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        TextView hintsText = findViewById(R.id.hintsText);
        // Converted to a String because setText(int) would treat the number as a resource id.
        hintsText.setText(hints + "");
        hintsText.setOnClickListener(v -> offerFreeHints());
        return hintsText;
    }

    /**
     * Shows the first question and loads the ads: banner and interstitial while "showAds" is true,
     * the rewarded ad either way. The clock starts last, so setup is not counted.
     */
    final void begin() {
        // With currentIndex 0 and 20 questions, this shows "1 / 20".
        progressView.setText((currentIndex + 1) + " / " + questions.size());
        loadNextQuestion();
        if (prefs.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            // The adaptive banner height is given in dp and converted to pixels for the layout
            // params.
            int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
            bannerAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
            bannerAd.setExtraParameter("adaptive_banner", "true");
            bannerAd.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
            ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
            bannerAd.setListener(new BannerAdListener(adIndex));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new InterstitialAdHandler(this, adIndex));
            interstitialAd.loadAd();
        }
        // The rewarded ad loads even when ads are turned off, so hints for a video stay on offer.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdCallback(this, adIndex));
        rewardedAd.loadAd();
        startTime = System.currentTimeMillis();
    }

    /** Shuffles the item lists in step over their first count entries. */
    static void shuffle(int count, List<?>... lists) {
        Random rnd = ThreadLocalRandom.current();
        // Fisher–Yates from the top down: each step swaps positions i and j in every list, so
        // entries that matched by index still match. Example: count 3 draws j from 0..2 for i = 2,
        // then from 0..1 for i = 1. A count of 0 or 1 swaps nothing, and indexes from count upward
        // never move.
        for (int i = count - 1; i > 0; i--) {
            int j = rnd.nextInt(i + 1);
            for (List<?> list : lists) {
                Collections.swap(list, i, j);
            }
        }
    }

    /**
     * One "largest" question per item except the three smallest, which have no three smaller items
     * to stand beside them: they are only decoys and stay last, out of the shuffle.
     */
    final void askForTheLargest(int question, List<?>... lists) {
        questions = new ArrayList<>();
        // Example: 10 items give 7 questions, and 3 or fewer items give none.
        for (int i = 0; i < lists[0].size() - 3; i++) {
            // Every entry holds the same text; only currentIndex tells the items apart.
            questions.add(getString(question));
        }
        shuffle(questions.size(), lists);
    }

    /** Three different items whose figure is below the figure of the item asked. */
    final List<Integer> pickDecoys(List<? extends Number> figures) {
        // Figures of any Number type are compared as doubles.
        double figure = figures.get(currentIndex).doubleValue();
        ArrayList<Integer> decoys = new ArrayList<>();
        // Draws at random until three fit, so the item asked needs at least three items with a
        // strictly smaller figure. An item with an equal figure is never taken, and neither is the
        // item asked.
        while (decoys.size() < 3) {
            int i = random.nextInt(figures.size());
            double other = figures.get(i).doubleValue();
            // contains compares Integer values, so an index drawn twice is skipped.
            if (!decoys.contains(i) && other < figure) {
                decoys.add(i);
            }
        }
        return decoys;
    }

    /**
     * Shows the question and puts the item asked and the decoys on the buttons in random slots; the
     * 2-hint option hides the first two decoys' slots, one per use.
     */
    final void showChoices(String question, List<String> names, List<Integer> decoys) {
        questionView.setText(question);
        ArrayList<Integer> slots = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
        // Example: slots shuffled to [2, 0, 3, 1] put the answer on choiceThree and the decoys on
        // choiceOne, choiceFour and choiceTwo, with firstWrongSlot 0 and secondWrongSlot 3.
        Collections.shuffle(slots, random);
        Button[] choices = {choiceOne, choiceTwo, choiceThree, choiceFour};
        correctSlot = slots.get(0);
        firstWrongSlot = slots.get(1);
        secondWrongSlot = slots.get(2);
        choices[correctSlot].setText(names.get(currentIndex));
        for (int k = 0; k < 3; k++) {
            // Decoy k goes to slot position k + 1, so the first two decoys land in firstWrongSlot
            // and secondWrongSlot.
            choices[slots.get(k + 1)].setText(names.get(decoys.get(k)));
        }
    }

    /**
     * Grades a tap on slot 0..3: the right button turns green, a wrong pick red, then a
     * QuizFeedbackTimer moves on. Further taps are ignored until the timer sets answerReady again.
     */
    public final void onAnswerChosen(int slot) {
        if (answerReady) {
            answerReady = false;
            Button[] choices = {choiceOne, choiceTwo, choiceThree, choiceFour};
            // Buttons hidden by the two-hint option come back, so the green one is always seen.
            for (Button choice : choices) {
                choice.setVisibility(View.VISIBLE);
            }
            pendingTaps = 0;
            // The click sound plays on every answer, right or wrong.
            if (soundOn && mediaPlayer != null) {
                mediaPlayer.start();
            }
            if (slot == correctSlot) {
                score++;
            } else {
                if (vibrationOn) {
                    // Only a wrong pick vibrates, for 300 ms at the default strength.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                choices[slot].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_wrong, null));
            }
            // Applied after the red, so a right pick ends green and a wrong pick leaves one red
            // and one green button.
            choices[correctSlot].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_correct, null));
            // timerMode, fixed by the subclass constructor, selects what the timer does next.
            new QuizFeedbackTimer(this, timerMode).start();
        }
    }

    /** The free-hints offer; its positive button plays the rewarded ad through code 1. */
    final void offerFreeHints() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle(R.string.free_hints_title);
        builder.setMessage(getString(R.string.free_hints_message));
        builder.setNegativeButton(R.string.free_hints_later, null);
        builder.setPositiveButton(R.string.free_hints_watch, dialogListener(1));
        builder.show();
    }

    /** "Not enough hints"; its button goes on to the free-hints offer through code 2. */
    final void tellNotEnoughHints() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle(R.string.no_hints);
        builder.setMessage(getString(R.string.not_enough_hints));
        builder.setPositiveButton(R.string.ok, dialogListener(2));
        builder.show();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks first; its OK ends the round through code 0.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.logo);
            builder.setTitle(R.string.quit_quiz_title);
            builder.setMessage(getString(R.string.quit_quiz_message));
            builder.setNegativeButton(R.string.no, null);
            builder.setPositiveButton(R.string.ok, dialogListener(0));
            builder.show();
            // Returning true consumes the key, so the activity stays open until the dialog's OK
            // button is pressed.
            return true;
        }
        // Other keys keep their normal handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read again on every resume, so a count changed while this screen was hidden is shown.
        // prefs must already be set by then, so setUp has to run in onCreate.
        hints = prefs.getInt("hints", 20);
        hintCounter().setText(hints + "");
    }

    @Override
    public final void onDestroy() {
        // The banner and interstitial exist only if begin created them while ads were on, hence
        // the null checks.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The base class is destroyed last, after the ad and sound objects are freed.
        super.onDestroy();
    }
}
