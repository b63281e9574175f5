package com.soldemex.world.map.country.education.quiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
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
import androidx.core.splashscreen.a_2;
import androidx.core.view.ViewCompat;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.hints.BannerAdListener;
import app.hints.CitiesSurfaceAreaHintMenuListener;
import app.hints.InterstitialAdHandler;
import app.hints.QuizFeedbackTimer;
import app.hints.RewardedAdCallback;
import app.hints.SurfaceAreaDialogListener;

/**
 * Quiz screen that shows four capital cities; the player taps the one with the largest area.
 * The city at currentIndex is the right answer, the three others are smaller.
 */
public class PlayCapitalCitiesSurfaceArea extends AppCompatActivity {
    public int hints, hintsUsed, currentIndex, score, firstWrongSlot, secondWrongSlot, correctSlot, pendingTaps, retryAttempt, rewardedRetryAttempt;
    public SharedPreferences prefs;
    public ArrayList<String> questions;
    public Button choiceOne, choiceTwo, choiceThree, choiceFour;
    public TextView progressView;
    public Boolean answerReady = true;
    public MediaPlayer mediaPlayer;
    public long playTime, bestTime, startTime;
    public String league;
    public Intent intent;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public TextView hintsView;
    public AlertDialog dialog;
    /**
     * Kept in step by position: entry i of names and areas describe the same city.
     */
    public ArrayList<String> names;
    public ArrayList<Double> areas;
    public TextView questionView;
    public boolean soundOn, vibrationOn;
    public Vibrator vibrator;
    public Random random;
    public MaxAdView bannerAd;

    /**
     * Offers free hints for a video; its listener code 1 shows the rewarded ad.
     */
    public static void handleDialogChoice(PlayCapitalCitiesSurfaceArea game) {
        AlertDialog.Builder builder = new AlertDialog.Builder(game);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle(R.string.free_hints_title);
        builder.setMessage(game.getString(R.string.free_hints_message));
        builder.setNegativeButton(R.string.free_hints_later, null);
        builder.setPositiveButton(R.string.free_hints_watch, new SurfaceAreaDialogListener(game, 1));
        builder.show();
    }

    public static void showNoHintsDialog(PlayCapitalCitiesSurfaceArea game) {
        AlertDialog.Builder builder = new AlertDialog.Builder(game);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle(R.string.no_hints);
        builder.setMessage(game.getString(R.string.not_enough_hints));
        // Code 2 goes on to the free-hints offer.
        builder.setPositiveButton(R.string.ok, new SurfaceAreaDialogListener(game, 2));
        builder.show();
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
            if (soundOn && mediaPlayer != null) {
                mediaPlayer.start();
            }
            if (slot == correctSlot) {
                score++;
            } else {
                if (vibrationOn) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                choices[slot].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_wrong, null));
            }
            choices[correctSlot].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_correct, null));
            new QuizFeedbackTimer(this, 3).start();
        }
    }

    /**
     * Puts the city at currentIndex and three different smaller cities on the four buttons, in
     * random slots.
     */
    public final void loadNextQuestion() {
        questionView.setText(questions.get(currentIndex));
        ArrayList<Integer> cities = new ArrayList<>();
        cities.add(currentIndex);
        while (cities.size() < 4) {
            int decoy = random.nextInt(names.size());
            if (!cities.contains(decoy) && areas.get(decoy) < areas.get(currentIndex)) {
                cities.add(decoy);
            }
        }
        ArrayList<Integer> slots = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
        Collections.shuffle(slots, random);
        Button[] choices = {choiceOne, choiceTwo, choiceThree, choiceFour};
        for (int i = 0; i < 4; i++) {
            choices[slots.get(i)].setText(names.get(cities.get(i)));
        }
        correctSlot = slots.get(0);
        // The two-hint option hides these two wrong slots, one per use.
        firstWrongSlot = slots.get(1);
        secondWrongSlot = slots.get(2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_capital_cities);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.capitalsLayout), new a_2(20));

        choiceOne = findViewById(R.id.capitalsChoiceOne);
        choiceTwo = findViewById(R.id.capitalsChoiceTwo);
        choiceThree = findViewById(R.id.capitalsChoiceThree);
        choiceFour = findViewById(R.id.capitalsChoiceFour);
        questionView = findViewById(R.id.capitalsQuestion);
        progressView = findViewById(R.id.capitalsProgress);
        hintsView = findViewById(R.id.capitalsHints);
        ImageView menuButton = findViewById(R.id.capitalsMenu);

        league = getIntent().getStringExtra("league");

        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        hints = prefs.getInt("hints", 20);
        hintsView.setText(hints + "");
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        playTime = prefs.getLong("playCapitalCitiesSurfaceArea", 0);
        bestTime = prefs.getLong("surfaceAreaCitiesBestTime", 1000000000);
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.close_click_sound_effect);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Largest first. City proper (the city's own administrative area), in km², rounded; each
        // city is at least 10% larger than the next one.
        names = new ArrayList<>();
        names.add(getString(R.string.capital_beijing));
        names.add(getString(R.string.capital_kinshasa));
        names.add(getString(R.string.capital_hanoi));
        names.add(getString(R.string.capital_ottawa));
        names.add(getString(R.string.capital_mexico_city));
        names.add(getString(R.string.capital_rome));
        names.add(getString(R.string.capital_berlin));
        names.add(getString(R.string.capital_nairobi));
        names.add(getString(R.string.capital_madrid));
        names.add(getString(R.string.capital_prague));
        names.add(getString(R.string.capital_vienna));
        names.add(getString(R.string.capital_bratislava));
        names.add(getString(R.string.capital_reykjavik));
        names.add(getString(R.string.capital_buenos_aires));
        names.add(getString(R.string.capital_washington));
        names.add(getString(R.string.capital_paris));
        names.add(getString(R.string.capital_copenhagen));
        names.add(getString(R.string.capital_bern));
        names.add(getString(R.string.capital_athens));
        names.add(getString(R.string.capital_vaduz));
        names.add(getString(R.string.capital_san_marino));
        names.add(getString(R.string.capital_monaco));
        names.add(getString(R.string.capital_valletta));
        names.add(getString(R.string.capital_vatican_city));

        areas = new ArrayList<>();
        areas.add(16411.0);
        areas.add(9965.0);
        areas.add(3359.0);
        areas.add(2790.0);
        areas.add(1485.0);
        areas.add(1285.0);
        areas.add(891.0);
        areas.add(696.0);
        areas.add(604.0);
        areas.add(496.0);
        areas.add(415.0);
        areas.add(368.0);
        areas.add(273.0);
        areas.add(203.0);
        areas.add(177.0);
        areas.add(105.0);
        areas.add(86.0);
        areas.add(51.6);
        areas.add(39.0);
        areas.add(17.3);
        areas.add(7.1);
        areas.add(2.1);
        areas.add(0.61);
        areas.add(0.49);

        // One question per city except the three smallest, which have no three smaller cities to
        // stand beside them: they are only decoys and stay last, out of the shuffle.
        questions = new ArrayList<>();
        for (int i = 0; i < names.size() - 3; i++) {
            questions.add(getString(R.string.capitals_area_question));
        }
        Random rand = ThreadLocalRandom.current();
        for (int i = questions.size() - 1; i > 0; i--) {
            int index = rand.nextInt(i + 1);
            Collections.swap(names, index, i);
            Collections.swap(areas, index, i);
        }

        progressView.setText((currentIndex + 1) + " / " + questions.size());
        random = new Random();
        loadNextQuestion();

        choiceOne.setOnClickListener(v -> onAnswerChosen(0));
        choiceTwo.setOnClickListener(v -> onAnswerChosen(1));
        choiceThree.setOnClickListener(v -> onAnswerChosen(2));
        choiceFour.setOnClickListener(v -> onAnswerChosen(3));
        hintsView.setOnClickListener(v -> handleDialogChoice(this));
        menuButton.setOnClickListener(new CitiesSurfaceAreaHintMenuListener(this));

        // Banner and interstitial only while "showAds" is true; the rewarded ad loads either way.
        if (prefs.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            int height = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
            bannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            bannerAd.setExtraParameter("adaptive_banner", "true");
            bannerAd.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
            LinearLayout bannerContainer = findViewById(R.id.capitalsBanner);
            bannerContainer.addView(bannerAd);
            bannerAd.setListener(new BannerAdListener(1));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new InterstitialAdHandler(this, 1));
            try {
                interstitialAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdCallback(this, 1));
        rewardedAd.loadAd();

        // Taken last, so setup is not counted in the play time.
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void onDestroy() {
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
        super.onDestroy();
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
            builder.setPositiveButton(R.string.ok, new SurfaceAreaDialogListener(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        hints = prefs.getInt("hints", 20);
        hintsView.setText(hints + "");
    }
}
