/*
 * Runs a fun-facts slideshow. onCreate builds two parallel lists, fact strings and matching
 * drawables, shuffles them in lockstep and shows the first pair with a "1 / N" label. The next
 * button, hint counter and fullscreen button all go to FunFactsMenuClickListener with codes 0, 1
 * and 2, which receives this activity and so can reach its public fields such as currentIndex and
 * hints. The hint count lives in the "gfrghtd" preferences and is reread in onResume. Banner and
 * interstitial ads load only when "showAds" is true, a rewarded ad loads either way, and onDestroy
 * releases the ads and the sound.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.hints.BannerAdListener;
import app.hints.FunFactsMenuClickListener;
import app.hints.FunFactsResultDialogListener;
import app.hints.InterstitialAdHandler;
import app.hints.RewardedAdCallback;

public class PlayFunFacts extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Hint count used when no "hints" value is stored yet; the constructor sets it to 20.
     */
    public final int defaultHints;
    public Intent intent;
    public SharedPreferences prefs;
    /**
     * Wall-clock milliseconds taken at the end of onCreate; zero before that.
     */
    public long startTime;
    public MediaPlayer mediaPlayer;
    public Button nextButton;
    public String league;
    public ImageView factImage;
    public TextView factText, progressText;
    public ArrayList<String> facts;
    public ArrayList<Integer> images;
    /**
     * currentIndex indexes both facts and images, so it must stay within 0..size-1 of the shared
     * size, which is 30 after onCreate.
     */
    public int currentIndex, hints;
    public int factsAdvanced;
    public int retryAttempt;
    public int rewardedRetryAttempt;
    public TextView hintsText;
    /**
     * Read from preferences with a default of 0 when nothing has been stored.
     */
    public long playFunFactsTime;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public MaxAdView adView;


    public PlayFunFacts() {
        defaultHints = 20;
        currentIndex = 0;
        factsAdvanced = 0;
        startTime = 0;
    }

    /**
     * Because the two lists are shuffled together, one index always gives a matching picture and
     * text. An index outside the list range throws IndexOutOfBoundsException. progressText is not
     * updated here.
     */
    public final void showFact() {
        factImage.setImageResource(images.get(currentIndex));
        factText.setText(facts.get(currentIndex));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_play_fun_facts);
        View rootView = findViewById(R.id.rootView);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsPaddingListener());
        getSharedPreferences("qA1sa2", 0);

        nextButton = (Button) findViewById(R.id.nextButton);
        factText = (TextView) findViewById(R.id.factText);
        factImage = (ImageView) findViewById(R.id.factImage);
        progressText = (TextView) findViewById(R.id.progressText);
        ImageView fullscreenButton = (ImageView) findViewById(R.id.fullScreenButton);
        hintsText = (TextView) findViewById(R.id.hintsText);

        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", 0);
        // The stored hint count wins; the 20 default applies only on first use.
        hints = prefs.getInt("hints", defaultHints);
        hintsText.setText("" + hints);
        playFunFactsTime = prefs.getLong("playFunFactsTime", DEFAULT_ZERO);
        // MediaPlayer.create returns null if the sound cannot be prepared, which is why onDestroy
        // checks before releasing.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bell);
        facts = new ArrayList<>();
        images = new ArrayList<>();

        // Facts and images are added in the same order, text f7 with drawable f7 and so on; adding
        // an entry to one list without the other misaligns every later pair.
        facts.add(getString(R.string.f7));
        facts.add(getString(R.string.f18));
        facts.add(getString(R.string.f29));
        facts.add(getString(R.string.f31));
        facts.add(getString(R.string.f32));
        facts.add(getString(R.string.f33));
        facts.add(getString(R.string.f34));
        facts.add(getString(R.string.f35));
        facts.add(getString(R.string.f36));
        facts.add(getString(R.string.f8));
        facts.add(getString(R.string.f9));
        facts.add(getString(R.string.f10));
        facts.add(getString(R.string.f11));
        facts.add(getString(R.string.f12));
        facts.add(getString(R.string.f13));
        facts.add(getString(R.string.f14));
        facts.add(getString(R.string.f15));
        facts.add(getString(R.string.f16));
        facts.add(getString(R.string.f17));
        facts.add(getString(R.string.f19));
        facts.add(getString(R.string.f20));
        facts.add(getString(R.string.f21));
        facts.add(getString(R.string.f22));
        facts.add(getString(R.string.f23));
        facts.add(getString(R.string.f24));
        facts.add(getString(R.string.f25));
        facts.add(getString(R.string.f26));
        facts.add(getString(R.string.f27));
        facts.add(getString(R.string.f28));
        facts.add(getString(R.string.f30));

        images.add(R.drawable.f7);
        images.add(R.drawable.f18);
        images.add(R.drawable.f29);
        images.add(R.drawable.f31);
        images.add(R.drawable.f32);
        images.add(R.drawable.f33);
        images.add(R.drawable.f34);
        images.add(R.drawable.f35);
        images.add(R.drawable.f36);
        images.add(R.drawable.f8);
        images.add(R.drawable.f9);
        images.add(R.drawable.f10);
        images.add(R.drawable.f11);
        images.add(R.drawable.f12);
        images.add(R.drawable.f13);
        images.add(R.drawable.f14);
        images.add(R.drawable.f15);
        images.add(R.drawable.f16);
        images.add(R.drawable.f17);
        images.add(R.drawable.f19);
        images.add(R.drawable.f20);
        images.add(R.drawable.f21);
        images.add(R.drawable.f22);
        images.add(R.drawable.f23);
        images.add(R.drawable.f24);
        images.add(R.drawable.f25);
        images.add(R.drawable.f26);
        images.add(R.drawable.f27);
        images.add(R.drawable.f28);
        images.add(R.drawable.f30);

        // Shuffle images and facts together so each pair stays matched
        Random r = ThreadLocalRandom.current();
        // Fisher–Yates over both lists: for i from 29 down to 1, pick index in 0..i and swap
        // positions index and i in both lists. For example, with i = 29 and index = 3, the fact
        // and image at 3 move to 29 together, so pairs never separate.
        for (int i = images.size() - 1; i > 0; i--)
        {
            int index = r.nextInt(i + 1);
            Integer image = images.get(index);
            images.set(index, images.get(i));
            images.set(i, image);
            String fact = facts.get(index);
            facts.set(index, facts.get(i));
            facts.set(i, fact);
        }

        // currentIndex is still 0 here, so with 30 facts this shows "1 / 30".
        progressText.setText((currentIndex + 1) + " / " + facts.size());
        new Random();
        showFact();

        // Each listener receives this activity, so it can change currentIndex and hints and call
        // showFact.
        nextButton.setOnClickListener(new FunFactsMenuClickListener(this, 0));
        hintsText.setOnClickListener(new FunFactsMenuClickListener(this, 1));
        fullscreenButton.setOnClickListener(new FunFactsMenuClickListener(this, 2));

        // "showAds" defaults to true, so the banner and interstitial are created until that flag
        // is stored as false; when they are skipped, adView and interstitialAd stay null.
        if (prefs.getBoolean("showAds", true))
        {
            adView = new MaxAdView("016c2800d84eb91f", this);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The width fills the parent; the height is the adaptive banner height in dp,
            // converted to pixels for the layout params.
            int height = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            adView.setExtraParameter("adaptive_banner", "true");
            adView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            LinearLayout mainLayout = (LinearLayout) findViewById(R.id.about_layout);
            mainLayout.addView(adView);
            adView.setListener(new BannerAdListener(4));
            adView.startAutoRefresh();
            adView.loadAd();
            interstitialAd = new MaxInterstitialAd("2714175d41cef81d", this);
            interstitialAd.setListener(new InterstitialAdHandler(this, 4));

            if (interstitialAd != null) {
                try {
                    // A load failure is logged and swallowed so that the rest of onCreate still
                    // runs.
                    interstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Created outside the "showAds" check, so a rewarded ad loads even when the other ads are
        // off.
        rewardedAd = MaxRewardedAd.getInstance("cc66fc92596b7bf8", this);
        rewardedAd.setListener(new RewardedAdCallback(this, 4));

        if (rewardedAd != null)
            rewardedAd.loadAd();

        registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void onDestroy() {
        // Each ad is destroyed only if it was created, which covers the case where "showAds" was
        // false.
        if (adView != null)
            adView.destroy();

        if (interstitialAd != null)
            interstitialAd.destroy();

        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Any exception here is logged and ignored so that super.onDestroy still runs.
        try {
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back is consumed and opens a confirmation dialog: Cancel just closes it, and OK goes to
        // FunFactsResultDialogListener with code 0. Every other key gets the default handling.
        if (i == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.ic_quit_thin);
            builder.setTitle(R.string.str_give_up_now);
            builder.setMessage(getString(R.string.str_not_answered));
            builder.setNegativeButton(R.string.str_cancel, null);
            builder.setPositiveButton(R.string.str_ok, new FunFactsResultDialogListener(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rereads the stored count so that changes written while another screen was on top appear
        // here; on the first resume after onCreate it reads the same value again.
        hints = prefs.getInt("hints", defaultHints);
        hintsText.setText("" + hints);
    }
}
