/*
 * Runs a four-option multiple-choice quiz. onCreate loads 60 question strings and 60 answer
 * strings from resources, shuffles them in step, reads the hint count and sound and vibration
 * settings from shared preferences, sets up ads and shows the first question. showNextQuestion
 * fills the four buttons with the answer at questionIndex plus three distinct distractors in
 * random positions, and records the right button in correctSlot. The buttons get
 * OptionClickListener codes 0 to 3, which match the option numbers onOptionChosen compares against
 * correctSlot. canAnswer stops a second tap from scoring twice. The dialogs and the back key hand
 * DialogChoiceListener distinct codes, and onResume re-reads the hint count.
 */
package com.soldemex.world.map.country.education.quiz;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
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

import callbacks.DialogChoiceListener;
import callbacks.OptionClickListener;
import app.hints.QuizFeedbackTimer;
import app.hints.OceansSeaHintMenuListener;
import app.hints.RewardedAdCallback;
import app.hints.BannerAdListener;
import app.hints.InterstitialAdHandler;

public class PlayOceansSea extends AppCompatActivity {
    /**
     * Starting hint count, used by onCreate and onResume whenever preferences hold no "hints"
     * value.
     */
    public final int defaultHints = 20;
    public String league;

    /**
     * The wrong*Index fields index into answers, while correctSlot and the wrong*Slot fields are
     * button positions 0 to 3, set by showNextQuestion. No field keeps the third distractor's
     * slot; its position is derived from the other three instead.
     */
    public int questionIndex = 0, score = 0, wrongOneIndex, wrongTwoIndex, wrongThreeIndex, correctSlot, wrongOneSlot, wrongTwoSlot;
    public Button optionButtonOne, optionButtonTwo, optionButtonThree, optionButtonFour;
    public TextView questionView, hintsLabel, progressLabel;
    /**
     * Raw lists of String, filled and shuffled in onCreate; questions.get(i) pairs with
     * answers.get(i), so both lists must stay the same size and in the same order.
     */
    public ArrayList questions;
    public ArrayList answers;
    public Random random;
    /**
     * Gate for onOptionChosen: true lets the next tap count, false ignores taps. It starts true so
     * the first question can be answered.
     */
    public Boolean canAnswer = true;
    public SharedPreferences prefs;
    public MediaPlayer player;
    public Vibrator vibrator;
    public boolean soundOn, vibrationOn;
    public Intent launchIntent;
    public int hintsUsed, hintCount;
    /**
     * Times are in milliseconds. startTime is set at the very end of onCreate, so loading and ad
     * setup are not counted.
     */
    public long startTime = 0, playTime, bestTime;
    public AlertDialog alertDialog;

    public MaxInterstitialAd interstitialAd;
    public MaxAdView bannerAd;
    public MaxRewardedAd rewardedAd;
    /**
     * tapCount is reset to zero each time an answer is accepted.
     */
    public int retryAttempt, rewardedRetryAttempt, tapCount = 0;

    /**
     * Static helper that builds the free-hints offer on the given screen. Choice code 1 goes to
     * DialogChoiceListener; the no-hints dialog passes 2 and the back-key dialog 0, so each dialog
     * hands the listener a different code.
     */
    public static void showFreeHintsDialog(final PlayOceansSea ctx) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle(R.string.free_hints_title);
        builder.setMessage(ctx.getString(R.string.quit_confirmation));
        // A null listener means the "later" button only dismisses the dialog.
        builder.setNegativeButton(R.string.free_hints_later, null);
        builder.setPositiveButton(R.string.free_hints_watch, new DialogChoiceListener(ctx, 1));
        builder.show();
    }

    /**
     * Shows the how-to-play text with a single OK button whose listener gets choice code 2; unlike
     * the other dialogs there is no negative button.
     */
    public static void showNoHintsDialog(final PlayOceansSea ctx) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle(R.string.how_to_play_title);
        builder.setMessage(ctx.getString(R.string.how_to_play));
        builder.setPositiveButton(R.string.ok, new DialogChoiceListener(ctx, 2));
        builder.show();
    }

    /**
     * Takes a button position 0 to 3 and, on the first tap only, gives feedback. A right answer
     * plays the sound and adds one to score. A wrong answer plays the sound, may vibrate, paints
     * the tapped button red and shakes the question text. Either way the correct button is then
     * painted green, so after a miss the user sees both colours, and QuizFeedbackTimer starts.
     */
    public final void onOptionChosen(int option) {
        if (canAnswer) {
            // Cleared before any other work, so a fast second tap during the feedback returns at
            // once without scoring or repainting.
            canAnswer = false;
            // All four buttons are made visible before marking, so both the red and the green
            // button can be seen.
            optionButtonOne.setVisibility(View.VISIBLE);
            optionButtonTwo.setVisibility(View.VISIBLE);
            optionButtonThree.setVisibility(View.VISIBLE);
            optionButtonFour.setVisibility(View.VISIBLE);
            tapCount = 0;
            if (option == correctSlot) {
                // The null check covers onDestroy, which releases the player and sets it to null.
                if (soundOn && null != player) {
                    player.start();
                }
                score++;
            } else {
                if (soundOn && null != player) {
                    player.start();
                }
                if (vibrationOn) {
                    // Buzzes once for 300 ms, and only on a wrong answer.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Any option not equal to 0, 1 or 2 falls to the final else and paints button
                // four.
                if (option == 0) {
                    optionButtonOne.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_wrong, null));
                } else if (option == 1) {
                    optionButtonTwo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_wrong, null));
                } else if (option == 2) {
                    optionButtonThree.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_wrong, null));
                } else {
                    optionButtonFour.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_wrong, null));
                }
                try {
                    // Shakes the question sideways, starting 20 px to the left and bouncing back
                    // to 0 over 650 ms. Any exception here is only printed, so a failed animation
                    // never stops the green marking below.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(questionView, "translationX", -20F, 0F);
                    animator.setDuration(650);
                    animator.setInterpolator(new BounceInterpolator());
                    animator.setRepeatCount(0);
                    animator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs for both outcomes. On a correct tap the same button gets the green background
            // without any red first.
            if (correctSlot == 0) {
                optionButtonOne.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_correct, null));
            } else if (correctSlot == 1) {
                optionButtonTwo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_correct, null));
            } else if (correctSlot == 2) {
                optionButtonThree.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_correct, null));
            } else {
                optionButtonFour.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_correct, null));
            }
            new QuizFeedbackTimer(this, 8).start();
        }
    }

    /**
     * Only fills the question text and the four buttons; it never advances questionIndex or
     * touches score. random must already exist, which is why onCreate creates it first.
     */
    public final void showNextQuestion() {
        questionView.setText((String) questions.get(questionIndex));
        // Distractors are picked by rejection. The draw repeats until its text differs, ignoring
        // case, from the correct answer and from every distractor chosen before it. Many answer
        // entries share the same text, so the comparison is on strings, not indices. The loops
        // only end if answers holds at least four distinct texts.
        do {
            wrongOneIndex = random.nextInt(answers.size());
        } while (((String) answers.get(wrongOneIndex)).equalsIgnoreCase((String) answers.get(questionIndex)));
        do {
            wrongTwoIndex = random.nextInt(answers.size());
        } while (((String) answers.get(wrongTwoIndex)).equalsIgnoreCase((String) answers.get(questionIndex))
                || ((String) answers.get(wrongTwoIndex)).equalsIgnoreCase((String) answers.get(wrongOneIndex)));
        do {
            wrongThreeIndex = random.nextInt(answers.size());
        } while (((String) answers.get(wrongThreeIndex)).equalsIgnoreCase((String) answers.get(questionIndex))
                || ((String) answers.get(wrongThreeIndex)).equalsIgnoreCase((String) answers.get(wrongTwoIndex))
                || ((String) answers.get(wrongThreeIndex)).equalsIgnoreCase((String) answers.get(wrongOneIndex)));
        // The correct answer goes to a random button 0 to 3, and correctSlot records it for
        // onOptionChosen.
        int correctPos = random.nextInt(4);
        if (correctPos == 0) {
            optionButtonOne.setText((String) answers.get(questionIndex));
            correctSlot = 0;
        } else if (correctPos == 1) {
            optionButtonTwo.setText((String) answers.get(questionIndex));
            correctSlot = 1;
        } else if (correctPos == 2) {
            optionButtonThree.setText((String) answers.get(questionIndex));
            correctSlot = 2;
        } else {
            optionButtonFour.setText((String) answers.get(questionIndex));
            correctSlot = 3;
        }
        int wrongOnePos;
        // Redrawn until it differs from correctPos, so the first distractor never overwrites the
        // correct answer.
        do {
            wrongOnePos = random.nextInt(4);
        } while (wrongOnePos == correctPos);
        if (wrongOnePos == 0) {
            optionButtonOne.setText((String) answers.get(wrongOneIndex));
            wrongOneSlot = 0;
        } else if (wrongOnePos == 1) {
            optionButtonTwo.setText((String) answers.get(wrongOneIndex));
            wrongOneSlot = 1;
        } else if (wrongOnePos == 2) {
            optionButtonThree.setText((String) answers.get(wrongOneIndex));
            wrongOneSlot = 2;
        } else {
            optionButtonFour.setText((String) answers.get(wrongOneIndex));
            wrongOneSlot = 3;
        }
        int wrongTwoPos;
        // Must avoid both earlier positions, so on average it takes two draws.
        do {
            wrongTwoPos = random.nextInt(4);
        } while (wrongTwoPos == wrongOnePos || wrongTwoPos == correctPos);
        if (wrongTwoPos == 0) {
            optionButtonOne.setText((String) answers.get(wrongTwoIndex));
            wrongTwoSlot = 0;
        } else if (wrongTwoPos == 1) {
            optionButtonTwo.setText((String) answers.get(wrongTwoIndex));
            wrongTwoSlot = 1;
        } else if (wrongTwoPos == 2) {
            optionButtonThree.setText((String) answers.get(wrongTwoIndex));
            wrongTwoSlot = 2;
        } else if (wrongTwoPos == 3) {
            optionButtonFour.setText((String) answers.get(wrongTwoIndex));
            wrongTwoSlot = 3;
        }
        // The slots 0..3 sum to 6, so the remaining slot is what is left over
        int wrongThreePos = (6 - correctPos - wrongOnePos - wrongTwoPos);
        // Example: correctPos 2, wrongOnePos 0 and wrongTwoPos 3 give 6 - 2 - 0 - 3 = 1, so the
        // third distractor goes on button two.
        if (wrongThreePos == 0) {
            optionButtonOne.setText((String) answers.get(wrongThreeIndex));
        } else if (wrongThreePos == 1) {
            optionButtonTwo.setText((String) answers.get(wrongThreeIndex));
        } else if (wrongThreePos == 2) {
            optionButtonThree.setText((String) answers.get(wrongThreeIndex));
        } else if (wrongThreePos == 3) {
            optionButtonFour.setText((String) answers.get(wrongThreeIndex));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.play_quiz);
        View quizLayout = findViewById(R.id.main);
        EdgeToEdge.enable(PlayOceansSea.this);
        // Pads the root view by the system bar insets after edge-to-edge drawing is turned on.
        ViewCompat.setOnApplyWindowInsetsListener(quizLayout, new SystemBarsPaddingListener());
        SharedPreferences localPrefs = getSharedPreferences("qA1sa2", 0);
        optionButtonOne = findViewById(R.id.optionButtonOne);
        optionButtonTwo = findViewById(R.id.optionButtonTwo);
        optionButtonThree = findViewById(R.id.optionButtonThree);
        optionButtonFour = findViewById(R.id.optionButtonFour);
        questionView = findViewById(R.id.quizText);
        progressLabel = findViewById(R.id.progressLabel);
        ImageView backButton = (findViewById(R.id.backButton));
        ImageView hintButton = findViewById(R.id.hintButton);
        hintsLabel = (findViewById(R.id.hintsLabel));
        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // Hints, hints used, sound and vibration flags, and both timing values all come from the
        // same preferences file. Sound and vibration default to on.
        hintCount = prefs.getInt("hints", defaultHints);
        hintsLabel.setText("" + hintCount);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        playTime = prefs.getLong("playOceansSeaTime", 0);
        // The large default stands in for a best time when none has been stored yet.
        bestTime = prefs.getLong("oceansSeaBestTime", 1000000000);
        // One sound clip is created here and played for both right and wrong answers.
        player = MediaPlayer.create(getApplicationContext(), R.raw.ding);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        questions = new ArrayList<>();
        answers = new ArrayList<>();
        ArrayList pictures = new ArrayList<>();
        // Sixty answers are added in fixed groups, and each one pairs by position with the
        // question added at the same index further down. Many questions share the same answer
        // text.
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886773));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886989));
        answers.add(getResources().getString(2131886869));
        answers.add(getResources().getString(2131886869));
        answers.add(getResources().getString(2131886869));
        answers.add(getResources().getString(2131886869));
        answers.add(getResources().getString(2131886869));
        answers.add(getResources().getString(2131886869));
        answers.add(getResources().getString(2131886771));
        answers.add(getResources().getString(2131886771));
        answers.add(getResources().getString(2131886771));
        answers.add(getResources().getString(2131886771));
        answers.add(getResources().getString(2131886771));
        answers.add(getResources().getString(2131886771));
        answers.add(getResources().getString(2131886771));
        answers.add(getResources().getString(2131886771));
        answers.add(getResources().getString(2131886771));
        answers.add(getResources().getString(2131886771));
        answers.add(getResources().getString(2131887084));
        answers.add(getResources().getString(2131887084));
        answers.add(getResources().getString(2131887084));
        answers.add(getResources().getString(2131887084));
        answers.add(getResources().getString(2131887084));
        questions.add(getResources().getString(2131887070));
        questions.add(getResources().getString(2131886796));
        questions.add(getResources().getString(2131886922));
        questions.add(getResources().getString(2131886870));
        questions.add(getResources().getString(2131886775));
        questions.add(getResources().getString(2131886987));
        questions.add(getResources().getString(2131886681));
        questions.add(getResources().getString(2131886772));
        questions.add(getResources().getString(2131886876));
        questions.add(getResources().getString(2131886871));
        questions.add(getResources().getString(2131887072));
        questions.add(getResources().getString(2131886986));
        questions.add(getResources().getString(2131886782));
        questions.add(getResources().getString(2131886776));
        questions.add(getResources().getString(2131886881));
        questions.add(getResources().getString(2131886880));
        questions.add(getResources().getString(2131886797));
        questions.add(getResources().getString(2131887089));
        questions.add(getResources().getString(2131886682));
        questions.add(getResources().getString(2131886774));
        questions.add(getResources().getString(2131886996));
        questions.add(getResources().getString(2131886823));
        questions.add(getResources().getString(2131886801));
        questions.add(getResources().getString(2131887083));
        questions.add(getResources().getString(2131887087));
        questions.add(getResources().getString(2131886780));
        questions.add(getResources().getString(2131887074));
        questions.add(getResources().getString(2131886781));
        questions.add(getResources().getString(2131886824));
        questions.add(getResources().getString(2131886899));
        questions.add(getResources().getString(2131887073));
        questions.add(getResources().getString(2131887081));
        questions.add(getResources().getString(2131886777));
        questions.add(getResources().getString(2131886770));
        questions.add(getResources().getString(2131887088));
        questions.add(getResources().getString(2131887092));
        questions.add(getResources().getString(2131886873));
        questions.add(getResources().getString(2131886866));
        questions.add(getResources().getString(2131887086));
        questions.add(getResources().getString(2131886769));
        questions.add(getResources().getString(2131886684));
        questions.add(getResources().getString(2131886877));
        questions.add(getResources().getString(2131887068));
        questions.add(getResources().getString(2131886834));
        questions.add(getResources().getString(2131886988));
        questions.add(getResources().getString(2131886778));
        questions.add(getResources().getString(2131886865));
        questions.add(getResources().getString(2131886825));
        questions.add(getResources().getString(2131886874));
        questions.add(getResources().getString(2131886878));
        questions.add(getResources().getString(2131886802));
        questions.add(getResources().getString(2131886779));
        questions.add(getResources().getString(2131887091));
        questions.add(getResources().getString(2131886995));
        questions.add(getResources().getString(2131886882));
        questions.add(getResources().getString(2131887090));
        questions.add(getResources().getString(2131887082));
        questions.add(getResources().getString(2131887069));
        questions.add(getResources().getString(2131886879));
        questions.add(getResources().getString(2131887071));
        // Shuffle answers and questions with the same swaps so the pairs stay aligned
        Random rnd = ThreadLocalRandom.current();
        // Fisher-Yates walk from the last index down to 1. Each step swaps index i with a random
        // index 0..i in both lists at once. The loop bound comes from answers.size(), so a
        // questions list of a different length would break the pairing or throw.
        for (int i = answers.size() - 1; i > 0; i--) {
            int nextToSwap = rnd.nextInt(i + 1);
            String aTeam = (String) answers.get(nextToSwap);
            answers.set(nextToSwap, (String) answers.get(i));
            answers.set(i, aTeam);
            String a = (String) questions.get(nextToSwap);
            questions.set(nextToSwap, (String) questions.get(i));
            questions.set(i, a);
        }
        // Java evaluates left to right, so questionIndex + 1 is added as numbers before the
        // strings join. With index 0 and 60 questions the label reads "1 / 60", not "01 / 60".
        progressLabel.setText(questionIndex + 1 + " / " + questions.size());
        // Created before showNextQuestion, which would otherwise fail on a null random.
        random = new Random();
        showNextQuestion();
        // Codes 0 to 3 are the button positions that onOptionChosen compares with correctSlot.
        // Codes 4 and 5 are given to the hints label and the back button, while the hint icon gets
        // its own listener type.
        optionButtonOne.setOnClickListener(new OptionClickListener(this, 0));
        optionButtonTwo.setOnClickListener(new OptionClickListener(this, 1));
        optionButtonThree.setOnClickListener(new OptionClickListener(this, 2));
        optionButtonFour.setOnClickListener(new OptionClickListener(this, 3));
        hintsLabel.setOnClickListener(new OptionClickListener(this, 4));
        hintButton.setOnClickListener(new OceansSeaHintMenuListener(this));
        backButton.setOnClickListener(new OptionClickListener(this, 5));
        // Banner and interstitial ads are set up only when the showAds preference is true, which
        // is the default. With it off, bannerAd and interstitialAd stay null, and onDestroy checks
        // for that.
        if (prefs.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            // The adaptive banner height is given in dp by the SDK, so it is converted to pixels
            // before building the layout params.
            int height2 = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height2);
            bannerAd.setLayoutParams(layoutParams);
            bannerAd.setExtraParameter("adaptive_banner", "true");
            bannerAd.setBackgroundColor(ContextCompat.getColor(this, R.color.md_theme_scrim));
            LinearLayout banner_container = findViewById(R.id.banner_container);
            banner_container.addView(bannerAd);
            bannerAd.setListener(new BannerAdListener(7));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new InterstitialAdHandler(this, 7));
            // A failed interstitial load is only printed, so setup goes on to the rewarded ad.
            if (interstitialAd != null) {
                try {
                    interstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The rewarded ad is created and loaded whether or not showAds is set.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdCallback(this, 7));
        if (null != rewardedAd) {
            rewardedAd.loadAd();
        }
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(null, filter);
        // Recorded last, so the quiz clock starts once setup has finished.
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void onDestroy() {
        // Each ad object is destroyed only if it was created, since the banner and interstitial
        // exist only when showAds was on.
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
        if (player != null) {
            // Setting the player to null after release makes the null checks in onOptionChosen
            // skip playback.
            player.release();
            player = null;
        }
        try {
            this.unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The parent's onDestroy runs only after this class has released its own resources.
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent e) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(PlayOceansSea.this);
            builder.setIcon(R.mipmap.logo);
            builder.setTitle(R.string.quit_quiz_title);
            builder.setMessage(getString(R.string.exit_confirmation));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.ok, new DialogChoiceListener(this, 0));
            builder.show();
            result = true;
        }
        if (!result) {
            result = super.onKeyDown(keyCode, e);
        }
        return result;
    }

    @Override
    public final void onResume() {
        // Runs after onCreate and on every return to the screen. Re-reading "hints" shows any
        // count written to preferences while the activity was not in front.
        super.onResume();
        hintCount = prefs.getInt("hints", defaultHints);
        hintsLabel.setText("" + hintCount);
    }
}
