package com.soldemex.world.map.country.education.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import app.hints.InterstitialAdHandler;
import app.hints.PopulationCountriesDialogListener;
import app.hints.PopulationMenuDialogListener;
import app.hints.QuizFeedbackTimer;
import app.hints.RewardedAdCallback;

/**
 * Population quiz: each question shows four countries, the one at currentIndex being the right
 * answer to "largest" or "smallest population", and three decoys on the other side of it.
 */
public class PlayCountriesPopulation extends AppCompatActivity {
    public int hints, hintsUsed, currentIndex, score, firstWrongSlot, secondWrongSlot, correctSlot, pendingTaps, retryAttempt, rewardedRetryAttempt;
    public SharedPreferences prefs;
    /** The question text of each country, in the order of countryNames. */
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
    public TextView hintsText;
    public AlertDialog exitDialog;
    public ArrayList<String> countryNames, countryUrls;
    /** Population in thousands, in the order of countryNames. */
    private ArrayList<Integer> populations;
    private Button[] buttons;
    private TextView questionView;
    private Random random;
    private Vibrator vibrator;
    private boolean soundOn, vibrationOn;
    private MaxAdView bannerAd;

    public final void onAnswerChosen(int slot) {
        if (answerReady) {
            answerReady = false;
            pendingTaps = 0;
            for (Button button : buttons) {
                button.setVisibility(View.VISIBLE);
            }
            if (soundOn && mediaPlayer != null) {
                mediaPlayer.start();
            }
            if (slot == correctSlot) {
                score++;
            } else {
                if (vibrationOn) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                buttons[slot].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_wrong, null));
            }
            buttons[correctSlot].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.custom_button_correct, null));
            new QuizFeedbackTimer(this, 4).start();
        }
    }

    public final void loadNextQuestion() {
        questionView.setText(questions.get(currentIndex));
        boolean largest = questions.get(currentIndex).equals(getString(R.string.population_largest_question));
        int population = populations.get(currentIndex);
        // Three different decoys, all smaller than the asked country for a "largest" question and
        // all larger for a "smallest" one
        ArrayList<Integer> decoys = new ArrayList<>();
        while (decoys.size() < 3) {
            int i = random.nextInt(populations.size());
            if (!decoys.contains(i) && (largest ? populations.get(i) < population : populations.get(i) > population)) {
                decoys.add(i);
            }
        }
        // A random order of the four slots: the first takes the answer, the next two the decoys
        // the 2-hint option removes
        ArrayList<Integer> slots = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
        Collections.shuffle(slots, random);
        correctSlot = slots.get(0);
        firstWrongSlot = slots.get(1);
        secondWrongSlot = slots.get(2);
        buttons[correctSlot].setText(countryNames.get(currentIndex));
        for (int k = 0; k < 3; k++) {
            buttons[slots.get(k + 1)].setText(countryNames.get(decoys.get(k)));
        }
    }

    /** "Not enough hints"; its button opens the free-hints offer through code 2. */
    public static void showHintInfoDialog(PlayCountriesPopulation screen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle(R.string.hints_use);
        builder.setMessage(screen.getString(R.string.not_enough_hints));
        builder.setPositiveButton(R.string.ok, new PopulationCountriesDialogListener(screen, 2));
        builder.show();
    }

    /** The free-hints offer; its positive button plays the rewarded ad through code 1. */
    public static void showResetDialog(PlayCountriesPopulation screen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle(R.string.free_hints_title);
        builder.setMessage(screen.getString(R.string.free_hints_message));
        builder.setNegativeButton(R.string.free_hints_later, null);
        builder.setPositiveButton(R.string.free_hints_watch, new PopulationCountriesDialogListener(screen, 1));
        builder.show();
    }

    private void addCountry(int name, String link, int population) {
        countryNames.add(getString(name));
        countryUrls.add(link);
        populations.add(population);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_countries);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.countriesLayout), new a_2(20));
        choiceOne = findViewById(R.id.choiceOne);
        choiceTwo = findViewById(R.id.choiceTwo);
        choiceThree = findViewById(R.id.choiceThree);
        choiceFour = findViewById(R.id.choiceFour);
        buttons = new Button[]{choiceOne, choiceTwo, choiceThree, choiceFour};
        questionView = findViewById(R.id.questionView);
        progressView = findViewById(R.id.progressView);
        hintsText = findViewById(R.id.hintsText);
        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", 20);
        hintsText.setText(hints + "");
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        playTime = prefs.getLong("playCountriesPopulation", 0);
        bestTime = prefs.getLong("populationCountryBestTime", 1000000000);
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.close_click_sound_effect);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        countryNames = new ArrayList<>();
        countryUrls = new ArrayList<>();
        populations = new ArrayList<>();
        // 2023 estimates in thousands, largest first; each is at least 12% above the next
        addCountry(R.string.china, "https://en.wikipedia.org/wiki/China", 1410000);
        addCountry(R.string.united_states, "https://en.wikipedia.org/wiki/United_States", 335000);
        addCountry(R.string.indonesia, "https://en.wikipedia.org/wiki/Indonesia", 279000);
        addCountry(R.string.pakistan, "https://en.wikipedia.org/wiki/Pakistan", 241000);
        addCountry(R.string.brazil, "https://en.wikipedia.org/wiki/Brazil", 203000);
        addCountry(R.string.russia, "https://en.wikipedia.org/wiki/Russia", 146000);
        addCountry(R.string.japan, "https://en.wikipedia.org/wiki/Japan", 124400);
        addCountry(R.string.germany, "https://en.wikipedia.org/wiki/Germany", 84500);
        addCountry(R.string.united_kingdom, "https://en.wikipedia.org/wiki/United_Kingdom", 68300);
        addCountry(R.string.italy, "https://en.wikipedia.org/wiki/Italy", 59000);
        addCountry(R.string.colombia, "https://en.wikipedia.org/wiki/Colombia", 52200);
        addCountry(R.string.argentina, "https://en.wikipedia.org/wiki/Argentina", 46000);
        addCountry(R.string.canada, "https://en.wikipedia.org/wiki/Canada", 40100);
        addCountry(R.string.saudi_arabia, "https://en.wikipedia.org/wiki/Saudi_Arabia", 32200);
        addCountry(R.string.australia, "https://en.wikipedia.org/wiki/Australia", 26600);
        addCountry(R.string.chile, "https://en.wikipedia.org/wiki/Chile", 19600);
        addCountry(R.string.sweden, "https://en.wikipedia.org/wiki/Sweden", 10550);
        addCountry(R.string.switzerland, "https://en.wikipedia.org/wiki/Switzerland", 8960);
        addCountry(R.string.denmark, "https://en.wikipedia.org/wiki/Denmark", 5940);
        addCountry(R.string.ireland, "https://en.wikipedia.org/wiki/Ireland", 5280);
        addCountry(R.string.uruguay, "https://en.wikipedia.org/wiki/Uruguay", 3440);
        addCountry(R.string.jamaica, "https://en.wikipedia.org/wiki/Jamaica", 2830);
        addCountry(R.string.estonia, "https://en.wikipedia.org/wiki/Estonia", 1370);
        addCountry(R.string.montenegro, "https://en.wikipedia.org/wiki/Montenegro", 620);
        addCountry(R.string.iceland, "https://en.wikipedia.org/wiki/Iceland", 390);

        // Shuffle the three lists in step so names, links and figures stay matched
        Random rnd = ThreadLocalRandom.current();
        for (int i = populations.size() - 1; i > 0; i--) {
            int j = rnd.nextInt(i + 1);
            Collections.swap(countryNames, i, j);
            Collections.swap(countryUrls, i, j);
            Collections.swap(populations, i, j);
        }
        // The upper half is asked for the largest population and the lower half for the smallest,
        // so each question has at least three decoys on the other side
        questions = new ArrayList<>();
        for (int population : populations) {
            int smaller = 0;
            for (int other : populations) {
                if (other < population) smaller++;
            }
            questions.add(getString(2 * smaller >= populations.size() ? R.string.population_largest_question : R.string.population_smallest_question));
        }

        progressView.setText((currentIndex + 1) + " / " + questions.size());
        random = new Random();
        loadNextQuestion();

        for (int i = 0; i < buttons.length; i++) {
            int slot = i;
            buttons[i].setOnClickListener(v -> onAnswerChosen(slot));
        }
        hintsText.setOnClickListener(v -> showResetDialog(this));
        findViewById(R.id.menuButton).setOnClickListener(new PopulationMenuDialogListener(this));

        // Banner and interstitial only while ads are shown; the rewarded ad either way
        if (prefs.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
            bannerAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
            bannerAd.setExtraParameter("adaptive_banner", "true");
            bannerAd.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
            ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
            bannerAd.setListener(new BannerAdListener(2));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new InterstitialAdHandler(this, 2));
            interstitialAd.loadAd();
        }
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdCallback(this, 2));
        rewardedAd.loadAd();
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void onResume() {
        super.onResume();
        hints = prefs.getInt("hints", 20);
        hintsText.setText(hints + "");
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.logo);
            builder.setTitle(R.string.quit_quiz_title);
            builder.setMessage(getString(R.string.quit_quiz_message));
            builder.setNegativeButton(R.string.no, null);
            builder.setPositiveButton(R.string.ok, new PopulationCountriesDialogListener(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
}
