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
import app.hints.QuizFeedbackTimer;
import app.hints.RewardedAdCallback;
import app.hints.SurfaceAreaMenuDialogListener;
import app.hints.SurfaceAreaResultDialogListener;

/**
 * Surface area quiz: each question shows four countries, the one at currentIndex being the right
 * answer to "largest" or "smallest surface area", and three decoys on the other side of it.
 */
public class PlayCountriesSurfaceArea extends AppCompatActivity {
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
    /** Surface area in km2, in the order of countryNames. */
    private ArrayList<Integer> areas;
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
            new QuizFeedbackTimer(this, 5).start();
        }
    }

    public final void loadNextQuestion() {
        questionView.setText(questions.get(currentIndex));
        boolean largest = questions.get(currentIndex).equals(getString(R.string.area_largest_question));
        int area = areas.get(currentIndex);
        // Three different decoys, all smaller than the asked country for a "largest" question and
        // all larger for a "smallest" one
        ArrayList<Integer> decoys = new ArrayList<>();
        while (decoys.size() < 3) {
            int i = random.nextInt(areas.size());
            if (!decoys.contains(i) && (largest ? areas.get(i) < area : areas.get(i) > area)) {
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
    public static void showHintInfoDialog(PlayCountriesSurfaceArea screen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle(R.string.hints_use);
        builder.setMessage(screen.getString(R.string.not_enough_hints));
        builder.setPositiveButton(R.string.ok, new SurfaceAreaResultDialogListener(screen, 2));
        builder.show();
    }

    /** The free-hints offer; its positive button plays the rewarded ad through code 1. */
    public static void showResetDialog(PlayCountriesSurfaceArea screen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle(R.string.free_hints_title);
        builder.setMessage(screen.getString(R.string.free_hints_message));
        builder.setNegativeButton(R.string.free_hints_later, null);
        builder.setPositiveButton(R.string.free_hints_watch, new SurfaceAreaResultDialogListener(screen, 1));
        builder.show();
    }

    private void addCountry(int name, String link, int area) {
        countryNames.add(getString(name));
        countryUrls.add(link);
        areas.add(area);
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
        playTime = prefs.getLong("playCountriesSurfaceArea", 0);
        bestTime = prefs.getLong("surfaceAreaCountryBestTime", 1000000000);
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.close_click_sound_effect);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        countryNames = new ArrayList<>();
        countryUrls = new ArrayList<>();
        areas = new ArrayList<>();
        // Total areas in km2 (land and inland water), largest first; each is at least 12% above the next
        addCountry(R.string.russia, "https://en.wikipedia.org/wiki/Russia", 17098246);
        addCountry(R.string.canada, "https://en.wikipedia.org/wiki/Canada", 9984670);
        addCountry(R.string.brazil, "https://en.wikipedia.org/wiki/Brazil", 8515767);
        addCountry(R.string.india, "https://en.wikipedia.org/wiki/India", 3287263);
        addCountry(R.string.argentina, "https://en.wikipedia.org/wiki/Argentina", 2780400);
        addCountry(R.string.algeria, "https://en.wikipedia.org/wiki/Algeria", 2381741);
        addCountry(R.string.mexico, "https://en.wikipedia.org/wiki/Mexico", 1964375);
        addCountry(R.string.iran, "https://en.wikipedia.org/wiki/Iran", 1648195);
        addCountry(R.string.peru, "https://en.wikipedia.org/wiki/Peru", 1285216);
        addCountry(R.string.colombia, "https://en.wikipedia.org/wiki/Colombia", 1141748);
        addCountry(R.string.egypt, "https://en.wikipedia.org/wiki/Egypt", 1001450);
        addCountry(R.string.turkey, "https://en.wikipedia.org/wiki/Turkey", 783562);
        addCountry(R.string.afghanistan, "https://en.wikipedia.org/wiki/Afghanistan", 652867);
        addCountry(R.string.spain, "https://en.wikipedia.org/wiki/Spain", 505990);
        addCountry(R.string.sweden, "https://en.wikipedia.org/wiki/Sweden", 450295);
        addCountry(R.string.japan, "https://en.wikipedia.org/wiki/Japan", 377975);
        addCountry(R.string.italy, "https://en.wikipedia.org/wiki/Italy", 301340);
        addCountry(R.string.united_kingdom, "https://en.wikipedia.org/wiki/United_Kingdom", 242495);
        addCountry(R.string.uruguay, "https://en.wikipedia.org/wiki/Uruguay", 176215);
        addCountry(R.string.greece, "https://en.wikipedia.org/wiki/Greece", 131957);
        addCountry(R.string.portugal, "https://en.wikipedia.org/wiki/Portugal", 92230);
        addCountry(R.string.ireland, "https://en.wikipedia.org/wiki/Ireland", 70273);
        addCountry(R.string.denmark, "https://en.wikipedia.org/wiki/Denmark", 42933);
        addCountry(R.string.belgium, "https://en.wikipedia.org/wiki/Belgium", 30689);
        addCountry(R.string.jamaica, "https://en.wikipedia.org/wiki/Jamaica", 10991);

        // Shuffle the three lists in step so names, links and figures stay matched
        Random rnd = ThreadLocalRandom.current();
        for (int i = areas.size() - 1; i > 0; i--) {
            int j = rnd.nextInt(i + 1);
            Collections.swap(countryNames, i, j);
            Collections.swap(countryUrls, i, j);
            Collections.swap(areas, i, j);
        }
        // The upper half is asked for the largest surface area and the lower half for the smallest,
        // so each question has at least three decoys on the other side
        questions = new ArrayList<>();
        for (int area : areas) {
            int smaller = 0;
            for (int other : areas) {
                if (other < area) smaller++;
            }
            questions.add(getString(2 * smaller >= areas.size() ? R.string.area_largest_question : R.string.area_smallest_question));
        }

        progressView.setText((currentIndex + 1) + " / " + questions.size());
        random = new Random();
        loadNextQuestion();

        for (int i = 0; i < buttons.length; i++) {
            int slot = i;
            buttons[i].setOnClickListener(v -> onAnswerChosen(slot));
        }
        hintsText.setOnClickListener(v -> showResetDialog(this));
        findViewById(R.id.menuButton).setOnClickListener(new SurfaceAreaMenuDialogListener(this));

        // Banner and interstitial only while ads are shown; the rewarded ad either way
        if (prefs.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
            bannerAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
            bannerAd.setExtraParameter("adaptive_banner", "true");
            bannerAd.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
            ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
            bannerAd.setListener(new BannerAdListener(3));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new InterstitialAdHandler(this, 3));
            interstitialAd.loadAd();
        }
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdCallback(this, 3));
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
            builder.setPositiveButton(R.string.ok, new SurfaceAreaResultDialogListener(this, 0));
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
