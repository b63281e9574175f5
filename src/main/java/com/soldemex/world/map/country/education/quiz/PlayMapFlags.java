/*
 * Runs a flag quiz in which a flag image is shown and the player picks the matching country name
 * from four image buttons. onCreate fills three parallel lists (flag images, name images and
 * article addresses), shuffles them together with shuffleLists, reads hints, sound, vibration and
 * time settings from shared preferences, and builds the first round with setupRound. setupRound
 * puts the correct name and three distinct wrong names on the buttons and records in correctSlot
 * where the right one landed. onAnswerSelected compares the tapped slot with correctSlot, gives
 * sound, vibration and highlight feedback, and then starts a QuizFeedbackTimer. Quiz state sits in
 * public fields that the listener, ad-callback and timer objects reach through the activity they
 * are constructed with, and onCreate must build the lists and the Random before setupRound runs.
 */
package com.soldemex.world.map.country.education.quiz;

import android.animation.ObjectAnimator;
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

import app.hints.PlayMapFlagsDialogListener;
import handlers.PlayMapFlagsClickListener;
import app.hints.HintMenuClickListener;
import app.hints.QuizFeedbackTimer;
import app.hints.RewardedAdCallback;
import app.hints.BannerAdListener;
import app.hints.InterstitialAdHandler;

/**
 * Activity that owns the whole quiz state; all fields are public so that the helper objects built
 * with this activity can read and change them.
 */
public class PlayMapFlags extends AppCompatActivity {

    /**
     * Also the position shown in the progress text, so the text reads currentIndex + 1 over the
     * list size, for example "1 / N" on the first flag.
     */
    public int currentIndex = 0; // index of the current flag in the shuffled lists
    /**
     * secondIndex, thirdIndex and fourthIndex are list positions of the three wrong names;
     * correctSlot, secondSlot and thirdSlot are button numbers from 0 to 3, matching the codes
     * given to the four answer buttons in onCreate.
     */
    public int secondIndex, thirdIndex, fourthIndex, correctSlot, secondSlot, thirdSlot; // indices of the displayed answers and the slots they are shown in
    public int retryAttempt, rewardedRetryAttempt;
    /**
     * Raw ArrayLists, so every read is cast: nameIds entries to Integer resource ids, countryUrls
     * entries to String. Entry i of nameIds and countryUrls always belongs to the same country as
     * entry i of flagIds, and shuffleLists keeps that pairing.
     */
    public ArrayList nameIds, countryUrls;
    /**
     * Resource ids of the flag images; its size is the number of rounds shown in the progress
     * text.
     */
    public ArrayList flagIds;
    public ImageView flagImage;
    public TextView progressView; // textView where the current progress is shown
    public ImageButton firstButton, secondButton, thirdButton, fourthButton; // the four buttons with country names
    public int correctCount = 0; // how many correct answers the Player has given during the current quiz
    /**
     * hints defaults to defaultHints and hintsUsed to 0 when the preferences hold no value yet;
     * hints is read again in onResume.
     */
    public int hints, hintsUsed;
    /**
     * startTime is set at the very end of onCreate, once setup is done; playTime and bestTime are
     * loaded from preferences and default to 0 and 1000000000 when nothing is stored.
     */
    public long startTime = 0, playTime, bestTime;
    /**
     * Boxed Boolean gate: onAnswerSelected only acts while it is true and clears it at once, so a
     * second tap in the same round does nothing.
     */
    public Boolean canAnswer = true; // whether an answer can be given right now
    public SharedPreferences prefs; // sharedPreferences file for storing settings and the hints, etc.
    public boolean soundOn, vibrationOn; // whether the particular feature is true or false
    public MediaPlayer player; // MediaPlayer object for playing answer Sounds
    /**
     * Created in onCreate before setupRound, which draws every wrong-answer index and slot number
     * from it.
     */
    public Random random;
    public TextView hintsText; // textView showing the number of hints
    /**
     * Taken from the launching Intent's "league" extra; it is null if the caller did not supply
     * one.
     */
    public String league;
    public Vibrator vibrator; // Vibrator object for vibrating the Device, when the Player gives a wrong answer
    /**
     * Stays null when the stored showAds flag is false, which is why onDestroy checks it before
     * destroying.
     */
    public MaxAdView bannerAd;
    /**
     * Only created when showAds is true, unlike rewardedAd, which is always created.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public final int defaultHints = 20; // how many hints the Player has when none are stored yet
    /**
     * Reset to 0 every time an answer is accepted.
     */
    public int pendingTaps = 0;
    public AlertDialog alertDialog;
    public Intent resultIntent;

    /**
     * Intercepts only the back key: a confirmation dialog is shown instead of leaving, and
     * returning true stops the default back handling.
     */
    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The "no" button has no listener, so it just closes the dialog; the "yes" button gets a
        // PlayMapFlagsDialogListener with this activity and code 0.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final var builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.flag_bgr);
            builder.setTitle(R.string.leave);

            builder.setMessage(getString(R.string.leave_quiz));
            builder.setNegativeButton(R.string.no, null);
            builder.setPositiveButton(R.string.yes, new PlayMapFlagsDialogListener(this, 0));
            builder.show();
            return true;
        }
        // Every other key falls through to the normal activity handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets up the screen, loads settings, builds and shuffles the country lists, starts the first
     * round, wires the click listeners, loads ads and starts the timer, in that order.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, otherwise the lookups below return null.
        setContentView(R.layout.play_map_layout);
        final View layout = findViewById(R.id.layout);
        EdgeToEdge.enable(PlayMapFlags.this);
        // Lets the layout draw behind the system bars while the listener pads it so content is not
        // hidden under them.
        ViewCompat.setOnApplyWindowInsetsListener(layout, new SystemBarsPaddingListener());
        getSharedPreferences("qA1sa2", MODE_PRIVATE);

        firstButton = findViewById(R.id.first_button);
        secondButton = findViewById(R.id.second_button);
        thirdButton = findViewById(R.id.third_button);
        fourthButton = findViewById(R.id.fourth_button);
        progressView = findViewById(R.id.score_text);
        flagImage = findViewById(R.id.country_flag);
        final ImageView emptyCell = findViewById(R.id.btn2);
        final ImageView hint = findViewById(R.id.hint);
        hintsText = findViewById(R.id.hint_counter_text);
        // May be null when the extra is missing; nothing in this method reads it.
        league = getIntent().getStringExtra("league");

        // All settings, the hint counter and the stored times come from this one preferences file,
        // so the keys read here must match the keys other screens write.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", defaultHints);
        // Concatenating with an empty string turns the int into text; setText with a bare int
        // would be treated as a resource id.
        hintsText.setText("" + hints);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        playTime = prefs.getLong("playMapFlagsTime", 0);
        // If no best time has been saved yet, this large default is used.
        bestTime = prefs.getLong("mapFlagsBestTime", 1000000000);
        // The same click sound is used for both right and wrong answers; it is started in
        // onAnswerSelected only when soundOn is true and the player is not null.
        player = MediaPlayer.create(getApplicationContext(), R.raw.close_click_sound_effect);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        flagIds = new ArrayList<>();
        nameIds = new ArrayList<>();
        countryUrls = new ArrayList<>();

        // The order of this list must match nameIds and countryUrls entry for entry, because a
        // round takes the flag, the correct name and the article by the same index; inserting or
        // removing a country means changing all three lists at the same position.
        flagIds.add(R.mipmap.flag_of_usa);
        flagIds.add(R.mipmap.canada);
        flagIds.add(R.mipmap.cuba);
        flagIds.add(R.mipmap.flag_of_jamaica);
        flagIds.add(R.mipmap.mexico);
        flagIds.add(R.mipmap.panama);
        flagIds.add(R.mipmap.brazil);
        flagIds.add(R.mipmap.argentina);
        flagIds.add(R.mipmap.flag_of_uruguay);
        flagIds.add(R.mipmap.flag_of_peru);
        flagIds.add(R.mipmap.flag_of_bolivia);
        flagIds.add(R.mipmap.flag_of_chile);
        flagIds.add(R.mipmap.colombia);
        flagIds.add(R.mipmap.paraguay);
        flagIds.add(R.mipmap.flag_of_venezuela);
        flagIds.add(R.mipmap.afghanistan);
        flagIds.add(R.mipmap.cambodia);
        flagIds.add(R.mipmap.china);
        flagIds.add(R.mipmap.india);
        flagIds.add(R.mipmap.indonesia);
        flagIds.add(R.mipmap.iran);
        flagIds.add(R.mipmap.jordan);
        flagIds.add(R.mipmap.kyrgyzstan);
        flagIds.add(R.mipmap.mongolia);
        flagIds.add(R.mipmap.myanmar);
        flagIds.add(R.mipmap.nepal);
        flagIds.add(R.mipmap.north_korea);
        flagIds.add(R.mipmap.oman);
        flagIds.add(R.mipmap.pakistan);
        flagIds.add(R.mipmap.kazakhstan);
        flagIds.add(R.mipmap.philippines);
        flagIds.add(R.mipmap.saudi_arabia);
        flagIds.add(R.mipmap.south_korea);
        flagIds.add(R.mipmap.iraq);
        flagIds.add(R.mipmap.flag_of_japan);
        flagIds.add(R.mipmap.syria);
        flagIds.add(R.mipmap.tajikistan);
        flagIds.add(R.mipmap.thailand);
        flagIds.add(R.mipmap.turkmenistan);
        flagIds.add(R.mipmap.united_arab_emirates);
        flagIds.add(R.mipmap.flag_of_uzbekistan);
        flagIds.add(R.mipmap.yemen);
        flagIds.add(R.mipmap.azerbaijan);
        flagIds.add(R.mipmap.malaysia);
        flagIds.add(R.mipmap.flag_of_algeria);
        flagIds.add(R.mipmap.cameroon);
        flagIds.add(R.mipmap.flag_of_somalia);
        flagIds.add(R.mipmap.south_africa);
        flagIds.add(R.mipmap.mozambique);
        flagIds.add(R.mipmap.flag_of_namibia);
        flagIds.add(R.mipmap.egypt);
        flagIds.add(R.mipmap.flag_of_ethiopia);
        flagIds.add(R.mipmap.gabon);
        flagIds.add(R.mipmap.ghana);
        flagIds.add(R.mipmap.kenya);
        flagIds.add(R.mipmap.liberia);
        flagIds.add(R.mipmap.chad);
        flagIds.add(R.mipmap.libya);
        flagIds.add(R.mipmap.madagascar);
        flagIds.add(R.mipmap.niger);
        flagIds.add(R.mipmap.nigeria);
        flagIds.add(R.mipmap.senegal);
        flagIds.add(R.mipmap.seychelles);
        flagIds.add(R.mipmap.sudan);
        flagIds.add(R.mipmap.tanzania);
        flagIds.add(R.mipmap.tunisia);
        flagIds.add(R.mipmap.uganda);
        flagIds.add(R.mipmap.zambia);
        flagIds.add(R.mipmap.zimbabwe);
        flagIds.add(R.mipmap.angola);
        flagIds.add(R.mipmap.botswana);
        flagIds.add(R.mipmap.mali);
        flagIds.add(R.mipmap.australia);
        flagIds.add(R.mipmap.new_zealand);
        flagIds.add(R.mipmap.papua_new_guinea);
        flagIds.add(R.mipmap.spain);
        flagIds.add(R.mipmap.france);
        flagIds.add(R.mipmap.germany);
        flagIds.add(R.mipmap.russia);
        flagIds.add(R.mipmap.serbia);
        flagIds.add(R.mipmap.netherlands);
        flagIds.add(R.mipmap.greece);
        flagIds.add(R.mipmap.flag_of_switzerland);
        flagIds.add(R.mipmap.flag_of_turkey);
        flagIds.add(R.mipmap.ukraine);
        flagIds.add(R.mipmap.united_kingdom);
        flagIds.add(R.mipmap.albania);
        flagIds.add(R.mipmap.bosnia_and_herzegovina);
        flagIds.add(R.mipmap.bulgaria);
        flagIds.add(R.mipmap.flag_of_croatia);
        flagIds.add(R.mipmap.lithuania);
        flagIds.add(R.mipmap.czechia);
        flagIds.add(R.mipmap.denmark);
        flagIds.add(R.mipmap.estonia);
        flagIds.add(R.mipmap.finland);
        flagIds.add(R.mipmap.hungary);
        flagIds.add(R.mipmap.iceland);
        flagIds.add(R.mipmap.italy);
        flagIds.add(R.mipmap.austria);
        flagIds.add(R.mipmap.belarus);
        flagIds.add(R.mipmap.belgium);
        flagIds.add(R.mipmap.latvia);
        flagIds.add(R.mipmap.moldova);
        flagIds.add(R.mipmap.montenegro);
        flagIds.add(R.mipmap.north_macedonia);
        flagIds.add(R.mipmap.norway);
        flagIds.add(R.mipmap.poland);
        flagIds.add(R.mipmap.portugal);
        flagIds.add(R.mipmap.flag_of_romania);
        flagIds.add(R.mipmap.slovakia);
        flagIds.add(R.mipmap.slovenia);
        flagIds.add(R.mipmap.republic_of_ireland);
        flagIds.add(R.mipmap.sweden);
        flagIds.add(R.mipmap.burkina_faso);
        flagIds.add(R.mipmap.central_african_republic);
        flagIds.add(R.mipmap.costa_rica);
        flagIds.add(R.mipmap.flag_of_morocco);
        flagIds.add(R.mipmap.flag_of_south_sudan);

        // Name images in the same order as flagIds, so index i here is the correct answer for flag
        // i.
        nameIds.add(R.mipmap.usa_name);
        nameIds.add(R.mipmap.canada_name);
        nameIds.add(R.mipmap.cuba_name);
        nameIds.add(R.mipmap.jamaica_name);
        nameIds.add(R.mipmap.mexico_name);
        nameIds.add(R.mipmap.panama_name);
        nameIds.add(R.mipmap.brazil_name);
        nameIds.add(R.mipmap.argentina_name);
        nameIds.add(R.mipmap.uruguay_name);
        nameIds.add(R.mipmap.peru_name);
        nameIds.add(R.mipmap.bolivia_name);
        nameIds.add(R.mipmap.chile_name);
        nameIds.add(R.mipmap.colombia_name);
        nameIds.add(R.mipmap.paraguay_name);
        nameIds.add(R.mipmap.venezuela_name);
        nameIds.add(R.mipmap.afghanistan_name);
        nameIds.add(R.mipmap.cambodia_name);
        nameIds.add(R.mipmap.china_name);
        nameIds.add(R.mipmap.india_name);
        nameIds.add(R.mipmap.indonesia_name);
        nameIds.add(R.mipmap.iran_name);
        nameIds.add(R.mipmap.jordan_name);
        nameIds.add(R.mipmap.kyrgyzstan_name);
        nameIds.add(R.mipmap.mongolia_name);
        nameIds.add(R.mipmap.myanmar_name);
        nameIds.add(R.mipmap.nepal_name);
        nameIds.add(R.mipmap.north_korea_name);
        nameIds.add(R.mipmap.oman_name);
        nameIds.add(R.mipmap.pakistan_name);
        nameIds.add(R.mipmap.kazakhstan_name);
        nameIds.add(R.mipmap.philippines_name);
        nameIds.add(R.mipmap.saudi_arabia_name);
        nameIds.add(R.mipmap.south_korea_name);
        nameIds.add(R.mipmap.iraq_name);
        nameIds.add(R.mipmap.japan_name);
        nameIds.add(R.mipmap.syria_name);
        nameIds.add(R.mipmap.tajikistan_name);
        nameIds.add(R.mipmap.thailand_name);
        nameIds.add(R.mipmap.turkmenistan_name);
        nameIds.add(R.mipmap.united_arab_emirates_name);
        nameIds.add(R.mipmap.uzbekistan_name);
        nameIds.add(R.mipmap.yemen_name);
        nameIds.add(R.mipmap.azerbaijan_name);
        nameIds.add(R.mipmap.malaysia_name);
        nameIds.add(R.mipmap.algeria_name);
        nameIds.add(R.mipmap.cameroon_name);
        nameIds.add(R.mipmap.somalia_name);
        nameIds.add(R.mipmap.south_africa_name);
        nameIds.add(R.mipmap.mozambique_name);
        nameIds.add(R.mipmap.namibia_name);
        nameIds.add(R.mipmap.egypt_name);
        nameIds.add(R.mipmap.ethiopia_name);
        nameIds.add(R.mipmap.gabon_name);
        nameIds.add(R.mipmap.ghana_name);
        nameIds.add(R.mipmap.kenya_name);
        nameIds.add(R.mipmap.liberia_name);
        nameIds.add(R.mipmap.chad_name);
        nameIds.add(R.mipmap.libya_name);
        nameIds.add(R.mipmap.madagascar_name);
        nameIds.add(R.mipmap.niger_name);
        nameIds.add(R.mipmap.nigeria_name);
        nameIds.add(R.mipmap.senegal_name);
        nameIds.add(R.mipmap.seychelles_name);
        nameIds.add(R.mipmap.sudan_name);
        nameIds.add(R.mipmap.tanzania_name);
        nameIds.add(R.mipmap.tunisia_name);
        nameIds.add(R.mipmap.uganda_name);
        nameIds.add(R.mipmap.zambia_name);
        nameIds.add(R.mipmap.zimbabwe_name);
        nameIds.add(R.mipmap.angola_name);
        nameIds.add(R.mipmap.botswana_name);
        nameIds.add(R.mipmap.mali_name);
        nameIds.add(R.mipmap.australia_name);
        nameIds.add(R.mipmap.new_zealand_name);
        nameIds.add(R.mipmap.papua_new_guinea_name);
        nameIds.add(R.mipmap.spain_name);
        nameIds.add(R.mipmap.france_name);
        nameIds.add(R.mipmap.germany_name);
        nameIds.add(R.mipmap.russia_name);
        nameIds.add(R.mipmap.serbia_name);
        nameIds.add(R.mipmap.netherlands_name);
        nameIds.add(R.mipmap.greece_name);
        nameIds.add(R.mipmap.switzerland_name);
        nameIds.add(R.mipmap.turkey_name);
        nameIds.add(R.mipmap.ukraine_name);
        nameIds.add(R.mipmap.united_kingdom_name);
        nameIds.add(R.mipmap.albania_name);
        nameIds.add(R.mipmap.bosnia_and_herzegovina_name);
        nameIds.add(R.mipmap.bulgaria_name);
        nameIds.add(R.mipmap.croatia_name);
        nameIds.add(R.mipmap.lithuania_name);
        nameIds.add(R.mipmap.czech_republic_name);
        nameIds.add(R.mipmap.denmark_name);
        nameIds.add(R.mipmap.estonia_name);
        nameIds.add(R.mipmap.finland_name);
        nameIds.add(R.mipmap.hungary_name);
        nameIds.add(R.mipmap.iceland_name);
        nameIds.add(R.mipmap.italy_name);
        nameIds.add(R.mipmap.austria_name);
        nameIds.add(R.mipmap.belarus_name);
        nameIds.add(R.mipmap.belgium_name);
        nameIds.add(R.mipmap.latvia_name);
        nameIds.add(R.mipmap.moldova_name);
        nameIds.add(R.mipmap.montenegro_name);
        nameIds.add(R.mipmap.north_macedonia_name);
        nameIds.add(R.mipmap.norway_name);
        nameIds.add(R.mipmap.poland_name);
        nameIds.add(R.mipmap.portugal_name);
        nameIds.add(R.mipmap.romania_name);
        nameIds.add(R.mipmap.slovakia_name);
        nameIds.add(R.mipmap.slovenia_name);
        nameIds.add(R.mipmap.ireland_name);
        nameIds.add(R.mipmap.sweden_name);
        nameIds.add(R.mipmap.burkina_faso_name);
        nameIds.add(R.mipmap.central_african_republic_name);
        nameIds.add(R.mipmap.costa_rica_name);
        nameIds.add(R.mipmap.morocco_name);
        nameIds.add(R.mipmap.south_sudan_name);

        // One article address per country, again in the same order as flagIds; shuffleLists casts
        // these entries to String.
        countryUrls.add("https://en.wikipedia.org/wiki/United_States");
        countryUrls.add("https://en.wikipedia.org/wiki/Canada");
        countryUrls.add("https://en.wikipedia.org/wiki/Cuba");
        countryUrls.add("https://en.wikipedia.org/wiki/Jamaica");
        countryUrls.add("https://en.wikipedia.org/wiki/Mexico");
        countryUrls.add("https://en.wikipedia.org/wiki/Panama");
        countryUrls.add("https://en.wikipedia.org/wiki/Brazil");
        countryUrls.add("https://en.wikipedia.org/wiki/Argentina");
        countryUrls.add("https://en.wikipedia.org/wiki/Uruguay");
        countryUrls.add("https://en.wikipedia.org/wiki/Peru");
        countryUrls.add("https://en.wikipedia.org/wiki/Bolivia");
        countryUrls.add("https://en.wikipedia.org/wiki/Chile");
        countryUrls.add("https://en.wikipedia.org/wiki/Colombia");
        countryUrls.add("https://en.wikipedia.org/wiki/Paraguay");
        countryUrls.add("https://en.wikipedia.org/wiki/Venezuela");
        countryUrls.add("https://en.wikipedia.org/wiki/Afghanistan");
        countryUrls.add("https://en.wikipedia.org/wiki/Cambodia");
        countryUrls.add("https://en.wikipedia.org/wiki/China");
        countryUrls.add("https://en.wikipedia.org/wiki/India");
        countryUrls.add("https://en.wikipedia.org/wiki/Indonesia");
        countryUrls.add("https://en.wikipedia.org/wiki/Iran");
        countryUrls.add("https://en.wikipedia.org/wiki/Jordan");
        countryUrls.add("https://en.wikipedia.org/wiki/Kyrgyzstan");
        countryUrls.add("https://en.wikipedia.org/wiki/Mongolia");
        countryUrls.add("https://en.wikipedia.org/wiki/Myanmar");
        countryUrls.add("https://en.wikipedia.org/wiki/Nepal");
        countryUrls.add("https://en.wikipedia.org/wiki/North_Korea");
        countryUrls.add("https://en.wikipedia.org/wiki/Oman");
        countryUrls.add("https://en.wikipedia.org/wiki/Pakistan");
        countryUrls.add("https://en.wikipedia.org/wiki/Kazakhstan");
        countryUrls.add("https://en.wikipedia.org/wiki/Philippines");
        countryUrls.add("https://en.wikipedia.org/wiki/Saudi_Arabia");
        countryUrls.add("https://en.wikipedia.org/wiki/South_Korea");
        countryUrls.add("https://en.wikipedia.org/wiki/Iraq");
        countryUrls.add("https://en.wikipedia.org/wiki/Japan");
        countryUrls.add("https://en.wikipedia.org/wiki/Syria");
        countryUrls.add("https://en.wikipedia.org/wiki/Tajikistan");
        countryUrls.add("https://en.wikipedia.org/wiki/Thailand");
        countryUrls.add("https://en.wikipedia.org/wiki/Turkmenistan");
        countryUrls.add("https://en.wikipedia.org/wiki/United_Arab_Emirates");
        countryUrls.add("https://en.wikipedia.org/wiki/Uzbekistan");
        countryUrls.add("https://en.wikipedia.org/wiki/Yemen");
        countryUrls.add("https://en.wikipedia.org/wiki/Azerbaijan");
        countryUrls.add("https://en.wikipedia.org/wiki/Malaysia");
        countryUrls.add("https://en.wikipedia.org/wiki/Algeria");
        countryUrls.add("https://en.wikipedia.org/wiki/Cameroon");
        countryUrls.add("https://en.wikipedia.org/wiki/Somalia");
        countryUrls.add("https://en.wikipedia.org/wiki/South_Africa");
        countryUrls.add("https://en.wikipedia.org/wiki/Mozambique");
        countryUrls.add("https://en.wikipedia.org/wiki/Namibia");
        countryUrls.add("https://en.wikipedia.org/wiki/Egypt");
        countryUrls.add("https://en.wikipedia.org/wiki/Ethiopia");
        countryUrls.add("https://en.wikipedia.org/wiki/Gabon");
        countryUrls.add("https://en.wikipedia.org/wiki/Ghana");
        countryUrls.add("https://en.wikipedia.org/wiki/Kenya");
        countryUrls.add("https://en.wikipedia.org/wiki/Liberia");
        countryUrls.add("https://en.wikipedia.org/wiki/Chad");
        countryUrls.add("https://en.wikipedia.org/wiki/Libya");
        countryUrls.add("https://en.wikipedia.org/wiki/Madagascar");
        countryUrls.add("https://en.wikipedia.org/wiki/Niger");
        countryUrls.add("https://en.wikipedia.org/wiki/Nigeria");
        countryUrls.add("https://en.wikipedia.org/wiki/Senegal");
        countryUrls.add("https://en.wikipedia.org/wiki/Seychelles");
        countryUrls.add("https://en.wikipedia.org/wiki/Sudan");
        countryUrls.add("https://en.wikipedia.org/wiki/Tanzania");
        countryUrls.add("https://en.wikipedia.org/wiki/Tunisia");
        countryUrls.add("https://en.wikipedia.org/wiki/Uganda");
        countryUrls.add("https://en.wikipedia.org/wiki/Zambia");
        countryUrls.add("https://en.wikipedia.org/wiki/Zimbabwe");
        countryUrls.add("https://en.wikipedia.org/wiki/Angola");
        countryUrls.add("https://en.wikipedia.org/wiki/Botswana");
        countryUrls.add("https://en.wikipedia.org/wiki/Mali");
        countryUrls.add("https://en.wikipedia.org/wiki/Australia");
        countryUrls.add("https://en.wikipedia.org/wiki/New_Zealand");
        countryUrls.add("https://en.wikipedia.org/wiki/Papua_New_Guinea");
        countryUrls.add("https://en.wikipedia.org/wiki/Spain");
        countryUrls.add("https://en.wikipedia.org/wiki/France");
        countryUrls.add("https://en.wikipedia.org/wiki/Germany");
        countryUrls.add("https://en.wikipedia.org/wiki/Russia");
        countryUrls.add("https://en.wikipedia.org/wiki/Serbia");
        countryUrls.add("https://en.wikipedia.org/wiki/Netherlands");
        countryUrls.add("https://en.wikipedia.org/wiki/Greece");
        countryUrls.add("https://en.wikipedia.org/wiki/Switzerland");
        countryUrls.add("https://en.wikipedia.org/wiki/Turkey");
        countryUrls.add("https://en.wikipedia.org/wiki/Ukraine");
        countryUrls.add("https://en.wikipedia.org/wiki/United_Kingdom");
        countryUrls.add("https://en.wikipedia.org/wiki/Albania");
        countryUrls.add("https://en.wikipedia.org/wiki/Bosnia_and_Herzegovina");
        countryUrls.add("https://en.wikipedia.org/wiki/Bulgaria");
        countryUrls.add("https://en.wikipedia.org/wiki/Croatia");
        countryUrls.add("https://en.wikipedia.org/wiki/Lithuania");
        countryUrls.add("https://en.wikipedia.org/wiki/Czech_Republic");
        countryUrls.add("https://en.wikipedia.org/wiki/Denmark");
        countryUrls.add("https://en.wikipedia.org/wiki/Estonia");
        countryUrls.add("https://en.wikipedia.org/wiki/Finland");
        countryUrls.add("https://en.wikipedia.org/wiki/Hungary");
        countryUrls.add("https://en.wikipedia.org/wiki/Iceland");
        countryUrls.add("https://en.wikipedia.org/wiki/Italy");
        countryUrls.add("https://en.wikipedia.org/wiki/Austria");
        countryUrls.add("https://en.wikipedia.org/wiki/Belarus");
        countryUrls.add("https://en.wikipedia.org/wiki/Belgium");
        countryUrls.add("https://en.wikipedia.org/wiki/Latvia");
        countryUrls.add("https://en.wikipedia.org/wiki/Moldova");
        countryUrls.add("https://en.wikipedia.org/wiki/Montenegro");
        countryUrls.add("https://en.wikipedia.org/wiki/North_Macedonia");
        countryUrls.add("https://en.wikipedia.org/wiki/Norway");
        countryUrls.add("https://en.wikipedia.org/wiki/Poland");
        countryUrls.add("https://en.wikipedia.org/wiki/Portugal");
        countryUrls.add("https://en.wikipedia.org/wiki/Romania");
        countryUrls.add("https://en.wikipedia.org/wiki/Slovakia");
        countryUrls.add("https://en.wikipedia.org/wiki/Slovenia");
        countryUrls.add("https://en.wikipedia.org/wiki/Ireland");
        countryUrls.add("https://en.wikipedia.org/wiki/Sweden");
        countryUrls.add("https://en.wikipedia.org/wiki/Burkina_Faso");
        countryUrls.add("https://en.wikipedia.org/wiki/Central_African_Republic");
        countryUrls.add("https://en.wikipedia.org/wiki/Costa_Rica");
        countryUrls.add("https://en.wikipedia.org/wiki/Morocco");
        countryUrls.add("https://en.wikipedia.org/wiki/South_Sudan");

        // Shuffling before the first setupRound makes the first flag random too; after this call
        // currentIndex 0 is just the first entry of the shuffled order.
        shuffleLists();
        // For example, with currentIndex 0 this shows "1 / " followed by the flag count.
        progressView.setText(currentIndex + 1 + " / " + flagIds.size()); // print the current progression
        // Must exist before setupRound, which calls random.nextInt right away.
        random = new Random();
        setupRound(); // setup a game round
        // Codes 0 to 3 follow the same numbering as correctSlot, secondSlot and thirdSlot, so the
        // first button is slot 0 and the fourth is slot 3.
        firstButton.setOnClickListener(new PlayMapFlagsClickListener(this, 0));
        secondButton.setOnClickListener(new PlayMapFlagsClickListener(this, 1));
        thirdButton.setOnClickListener(new PlayMapFlagsClickListener(this, 2));
        fourthButton.setOnClickListener(new PlayMapFlagsClickListener(this, 3));

        // The hint counter and the empty cell share the same listener class but get codes 4 and 5,
        // separate from the four answer codes.
        hintsText.setOnClickListener(new PlayMapFlagsClickListener(this, 4));
        hint.setOnClickListener(new HintMenuClickListener(this));
        emptyCell.setOnClickListener(new PlayMapFlagsClickListener(this, 5));

        // ads
        final boolean showAds = prefs.getBoolean("showAds", true);
        // Banner and interstitial are only set up when the stored showAds flag is true, which
        // defaults to true when the key is missing.
        if (showAds) {
            loadBannerAd();
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new InterstitialAdHandler(PlayMapFlags.this, 6));
            if (interstitialAd != null) {
                // Any exception from loading the interstitial is printed and swallowed, so the
                // rest of onCreate still runs.
                try {
                    interstitialAd.loadAd();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The rewarded ad is set up regardless of showAds.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdCallback(PlayMapFlags.this, 6));
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }

        final IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(null, filter);
        // start timing the quiz
        startTime = System.currentTimeMillis();
    }

    /**
     * Fisher–Yates shuffle run from the last index down, using one random index per step for all
     * three lists so that they stay aligned. For example, if i is 4 and randomIndex is 1,
     * positions 1 and 4 swap in flagIds, nameIds and countryUrls alike. The loop length comes from
     * flagIds, so nameIds and countryUrls must be at least as long, or get throws.
     */
    public final void shuffleLists() { // shuffle all the lists synchronously
        for (int i = flagIds.size() - 1; i > 0; i--) {
            // nextInt(i + 1) gives 0 to i inclusive, so an element can also stay in place, which
            // keeps every ordering equally likely.
            final int randomIndex = ThreadLocalRandom.current().nextInt(i + 1);

            // The raw list returns Object, so the swap value is cast to Integer for the two id
            // lists.
            Integer temp = (Integer) flagIds.get(randomIndex);
            flagIds.set(randomIndex, flagIds.get(i));
            flagIds.set(i, temp); // flagIds

            temp = (Integer) nameIds.get(randomIndex);
            nameIds.set(randomIndex, nameIds.get(i));
            nameIds.set(i, temp); // nameIds

            // Separate String holder because countryUrls holds text, not resource ids.
            String urlTemp = (String) countryUrls.get(randomIndex);
            countryUrls.set(randomIndex, countryUrls.get(i));
            countryUrls.set(i, urlTemp); // countryUrls
        }
    }

    /**
     * Frees the ad objects, the MediaPlayer and the receiver before the activity goes away; each
     * ad is checked for null because the banner and interstitial only exist when ads are shown.
     */
    @Override
    public final void onDestroy() {
        // destroy our ad if we have to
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
            // Releasing frees the native player resources; setting the field to null makes the
            // null checks in onAnswerSelected skip the sound afterwards.
            player.release();
            player = null;
        }
        // Any exception from unregistering is caught and printed, so super.onDestroy is still
        // reached.
        try {
            unregisterReceiver(null);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Reads the hint count again each time the activity comes to the front, so a change stored
     * while it was in the background appears in the counter.
     */
    @Override
    public final void onResume() {
        super.onResume();
        hints = prefs.getInt("hints", defaultHints);
        hintsText.setText("" + hints);
    }

    /**
     * Builds an adaptive banner that fills the width of the screen, puts it in the ad container
     * from the layout and starts loading it.
     */
    public final void loadBannerAd() {
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", PlayMapFlags.this);

        // Stretch to the width of the screen for banners to be fully functional
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                AppLovinSdkUtils.dpToPx(PlayMapFlags.this, MaxAdFormat.BANNER.getAdaptiveSize(PlayMapFlags.this).getHeight()));
        // The height is the adaptive banner height in dp converted to pixels, because layout
        // params take pixels.
        bannerAd.setLayoutParams(params);
        bannerAd.setExtraParameter("adaptive_banner", "true");

        bannerAd.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
        final LinearLayout adLayout = findViewById(R.id.ad_unit_id);
        adLayout.addView(bannerAd);
        bannerAd.setListener(new BannerAdListener(6));
        // Auto-refresh is turned on before the first load, so the banner keeps renewing itself
        // after that load.
        bannerAd.startAutoRefresh();
        bannerAd.loadAd();
    }

    /**
     * Shows the flag at currentIndex and spreads the correct name plus three wrong names over the
     * four buttons in random order. It needs at least four names in nameIds, otherwise the
     * do-while loops below can never find enough distinct indices and never end.
     */
    public final void setupRound() {
        flagImage.setImageResource((Integer) flagIds.get(currentIndex)); // set the image of the current flag

        // Each wrong index is drawn from the whole list and drawn again until it differs from
        // currentIndex and from every index already chosen, so the four names on screen are always
        // different.
        do // pick three different wrong answers, none of them the correct one
            secondIndex = random.nextInt(nameIds.size());
        while (secondIndex == currentIndex);

        do {
            thirdIndex = random.nextInt(nameIds.size());
        } while (thirdIndex == currentIndex || thirdIndex == secondIndex);

        do {
            fourthIndex = random.nextInt(nameIds.size());
        } while (fourthIndex == currentIndex || fourthIndex == thirdIndex || fourthIndex == secondIndex);

        // Slot of the correct answer for this round; it is also copied into correctSlot, which
        // onAnswerSelected compares with the tapped button code.
        final int countThisButton; // in which one of the four slots (buttons, from 0 to 3) is the displayed correct answer

        // nextInt(4) gives 0 to 3, so one of the four branches below always runs.
        countThisButton = random.nextInt(4);
        if (countThisButton == 0) {
            firstButton.setImageResource((Integer) nameIds.get(currentIndex));
            correctSlot = 0;
        } else if (countThisButton == 1) {
            secondButton.setImageResource((Integer) nameIds.get(currentIndex));
            correctSlot = 1;
        } else if (countThisButton == 2) {
            thirdButton.setImageResource((Integer) nameIds.get(currentIndex));
            correctSlot = 2;
        } else if (countThisButton == 3) {
            fourthButton.setImageResource((Integer) nameIds.get(currentIndex));
            correctSlot = 3;
        }

        // Drawn again until it differs from the correct slot, so the first wrong name never covers
        // the correct one.
        do {
            secondSlot = random.nextInt(4);
        } while (secondSlot == countThisButton);
        if (secondSlot == 0) {
            firstButton.setImageResource((Integer) nameIds.get(secondIndex));
            secondSlot = 0;
        } else if (secondSlot == 1) {
            secondButton.setImageResource((Integer) nameIds.get(secondIndex));
            secondSlot = 1;
        } else if (secondSlot == 2) {
            thirdButton.setImageResource((Integer) nameIds.get(secondIndex));
            secondSlot = 2;
        } else if (secondSlot == 3) {
            fourthButton.setImageResource((Integer) nameIds.get(secondIndex));
            secondSlot = 3;
        }

        // Must differ from both slots already used, leaving exactly one free slot for fourthIndex.
        do {
            thirdSlot = random.nextInt(4);
        } while (thirdSlot == secondSlot || thirdSlot == countThisButton);
        if (thirdSlot == 0) {
            firstButton.setImageResource((Integer) nameIds.get(thirdIndex));
            thirdSlot = 0;
        } else if (thirdSlot == 1) {
            secondButton.setImageResource((Integer) nameIds.get(thirdIndex));
            thirdSlot = 1;
        } else if (thirdSlot == 2) {
            thirdButton.setImageResource((Integer) nameIds.get(thirdIndex));
            thirdSlot = 2;
        } else if (thirdSlot == 3) {
            fourthButton.setImageResource((Integer) nameIds.get(thirdIndex));
            thirdSlot = 3;
        }

        // the slots sum up to 0 + 1 + 2 + 3 = 6, so the remaining one is what is left over
        final int lastIndices = 6 - countThisButton - secondSlot - thirdSlot;
        // Example: correct slot 2, secondSlot 0 and thirdSlot 3 give 6 - 2 - 0 - 3 = 1, so the
        // fourth name goes on the second button.
        if (lastIndices == 0)
            firstButton.setImageResource((Integer) nameIds.get(fourthIndex));
        else if (lastIndices == 1)
            secondButton.setImageResource((Integer) nameIds.get(fourthIndex));
        else if (lastIndices == 2)
            thirdButton.setImageResource((Integer) nameIds.get(fourthIndex));
        else if (lastIndices == 3)
            fourthButton.setImageResource((Integer) nameIds.get(fourthIndex));
    }

    /**
     * Handles a tap on answer slot buttonId (0 to 3): scores it against correctSlot, gives
     * feedback, marks the correct button and starts the feedback timer.
     */
    public final void onAnswerSelected(final int buttonId) {
        if (canAnswer) {
            // Clearing the flag first makes any further tap a no-op until canAnswer is set to true
            // again.
            canAnswer = false; // make sure only one answer is accepted for this round
            // All four buttons are made visible, so any that were hidden before the answer
            // reappear for the feedback.
            firstButton.setVisibility(View.VISIBLE);
            secondButton.setVisibility(View.VISIBLE);
            thirdButton.setVisibility(View.VISIBLE);
            fourthButton.setVisibility(View.VISIBLE);
            pendingTaps = 0;
            if (buttonId == correctSlot) { // If the answer is correct,
                if (soundOn) {
                    if (player != null)
                        player.start(); // play the answer Sound
                }
                // Only correct answers raise the score; a wrong answer leaves correctCount
                // unchanged.
                correctCount++; // increase the number of correct answers
            } else { // otherwise, if the answer is wrong
                if (soundOn) {
                    if (player != null)
                        player.start(); // play the answer Sound
                }
                // Vibrates only when vibration is switched on in the settings; DEFAULT_AMPLITUDE
                // leaves the strength to the device.
                if (vibrationOn)
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE)); // vibrate the Device for 300 milliseconds

                // The tapped wrong button gets the error background; any buttonId other than 0, 1
                // or 2 falls to the fourth button.
                if (buttonId == 0) {
                    firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.error, null));
                } else if (buttonId == 1) {
                    secondButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.error, null));
                } else if (buttonId == 2) {
                    thirdButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.error, null));
                } else {
                    fourthButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.error, null));
                }

                // The flag starts 20 pixels to the left and bounces back to its place over 650 ms;
                // any exception from the animation is printed and ignored, so the rest of the
                // feedback still runs.
                try {
                    final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(flagImage, "translationX",
                            -20f, 0f);
                    objectAnimator.setDuration(650);
                    objectAnimator.setInterpolator(new BounceInterpolator());
                    objectAnimator.setRepeatCount(0);
                    objectAnimator.start(); // make the image of the flag shake a bit horizontally
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
            // highlight the correct answer
            if (correctSlot == 0) {
                firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rubber_border, null));
            } else if (correctSlot == 1) {
                secondButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rubber_border, null));
            } else if (correctSlot == 2) {
                thirdButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rubber_border, null));
            } else if (correctSlot == 3) {
                fourthButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rubber_border, null));
            }

            // Starts a QuizFeedbackTimer built with this activity and code 7 after all feedback
            // has been applied.
            new QuizFeedbackTimer(PlayMapFlags.this, 7).start();
        }
    }

    /**
     * Static, taking the activity as its context; the dialog has a "share later" button that just
     * closes it and a "share result" button with a PlayMapFlagsDialogListener built with code 1.
     */
    public static void showFreeHintsDialog(final PlayMapFlags context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.flag_bgr);
        builder.setTitle(R.string.next_level);

        builder.setMessage(context.getString(R.string.would_you));
        builder.setNegativeButton(R.string.share_later__, null);
        builder.setPositiveButton(R.string.share_result, new PlayMapFlagsDialogListener(context, 1));
        builder.show();
    }

    /**
     * Static, like showFreeHintsDialog; it offers only a "yes" button, whose
     * PlayMapFlagsDialogListener gets code 2.
     */
    public static void showNoHintsDialog(final PlayMapFlags context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.flag_bgr);
        builder.setTitle(R.string.quiz_over);

        builder.setMessage(context.getString(R.string.quiz_over_message));
        builder.setPositiveButton(R.string.yes, new PlayMapFlagsDialogListener(context, 2));
        builder.show();
    }
}
