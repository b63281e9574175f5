/*
 * Runs a six-choice flag quiz screen: each question shows one country name and six flag buttons,
 * one carrying that country's flag and five carrying other flags drawn at random. onCreate reads
 * settings and counters from shared preferences, fills three parallel lists (names, flag image
 * ids, article address strings), shuffles them in step with shuffleQuestions, and then draws the
 * first question with showQuestion. handleAnswer takes a slot number from 0 to 5, scores it
 * against correctSlot, colours the buttons and starts a QuizFeedbackTimer; questionIndex, score,
 * correctSlot and answerReady are the state these steps share. shuffleQuestions must run before
 * showQuestion, and random must exist before showQuestion. Banner, interstitial and rewarded ads
 * are created at start and destroyed in onDestroy.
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
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.hints.QuizFeedbackTimer;
import app.hints.RewardedAdCallback;
import app.hints.SixFlagsResultClickListener;
import app.hints.SixFlagsOptionListener;
import app.hints.BannerAdListener;
import app.hints.SixFlagsMenuListener;
import app.hints.InterstitialAdHandler;

/**
 * Activity that keeps all quiz, sound, timing and ad state in public fields. The listener, timer
 * and ad handler objects created here are built with this instance, and the static dialog helpers
 * take it as a parameter instead of being given separate values.
 */
public class PlaySixFlags extends AppCompatActivity {

    // MISC
    public int hints;
    /**
     * Fallback hint count, used whenever the "hints" preference has never been written. onCreate
     * and onResume both read with this default, so a first run shows 20.
     */
    public final int defaultHints = 20;
    /**
     * Loaded from the "hintsUsed" preference in onCreate; it is 0 when the key is absent.
     */
    public int hintsUsed;
    /**
     * Position of the current question in the shuffled lists. showQuestion reads names and
     * imageIds at this index, so it must stay from 0 to names.size() - 1 (0 to 195 with the lists
     * built in onCreate) whenever showQuestion runs.
     */
    public int questionIndex = 0;
    /**
     * Number of correct picks so far; handleAnswer adds one only when the tapped slot equals
     * correctSlot, and adds nothing for a miss.
     */
    public int score = 0;
    public Intent intent;
    /**
     * Three parallel lists filled in onCreate. names holds the display strings, imageIds holds
     * flag drawable ids as boxed Integer values, and urls holds one article address string per
     * country. Index i in each list describes the same country. shuffleQuestions swaps all three
     * with the same pair of indexes to keep that pairing. The raw types are why showQuestion casts
     * each image id with (int) before use.
     */
    public ArrayList imageIds, names, urls;

    // SOUND / VIBRATION
    public Boolean answerReady = true;
    /**
     * Loaded from "isSoundOn" and "isVibrationOn", both true when unset. handleAnswer checks
     * soundOn before playing the clip and vibrationOn before vibrating.
     */
    public boolean soundOn, vibrationOn;
    /**
     * Created once in onCreate from the daring_sfx raw resource and reused for every answer.
     * onDestroy releases it and sets it to null, and MediaPlayer.create can itself return null, so
     * handleAnswer checks for null before each start().
     */
    public MediaPlayer mediaPlayer;
    /**
     * System vibrator looked up in onCreate; in the shown code it is used only in the wrong-answer
     * branch of handleAnswer.
     */
    public Vibrator vibrator;

    // QUESTION CREATION
    public Random random;
    /**
     * Indexes into imageIds for the five wrong flags of the current question. showQuestion redraws
     * all five on each call so that none equals questionIndex and no two are equal.
     */
    public int decoyIndexOne, decoyIndexTwo, decoyIndexThree, decoyIndexFour, decoyIndexFive;
    /**
     * Button slot from 0 to 5 that holds the correct flag: 0 is choiceButtonOne and 5 is
     * choiceButtonSix. showQuestion sets it, and handleAnswer compares the tapped slot with it and
     * paints that button green.
     */
    public int correctSlot;
    /**
     * Slots given to the first four decoy flags by showQuestion; the fifth decoy goes into the
     * single slot left over after these and correctSlot.
     */
    public int wrongSlotOne, wrongSlotTwo,wrongSlotThree, wrongSlotFour;

    // GAMEPLAY
    public ImageButton choiceButtonOne, choiceButtonTwo, choiceButtonThree, choiceButtonFour, choiceButtonFive, choiceButtonSix;
    /**
     * Read from the "league" string extra of the launching intent; it is null when the extra is
     * not supplied.
     */
    public String league;
    /**
     * Shows the name of the country to match; handleAnswer shakes it sideways on a wrong pick.
     */
    public TextView nameView;
    /**
     * Shows the question position over the list length; onCreate writes "1 / 196" with the lists
     * built there.
     */
    public TextView progressView;
    /**
     * Shows the current hint count. It is also tappable, with option code 6 attached in onCreate.
     */
    public TextView hintsView;
    /**
     * Reset to 0 by handleAnswer each time an answer is accepted.
     */
    public int tapCount = 0;
    /**
     * Wall-clock milliseconds recorded as the last step of onCreate, after list building,
     * shuffling, the first question and ad setup are done.
     */
    public long startTime = 0;
    /**
     * Loaded from the "playSixFlagsTime" preference, 0 when unset.
     */
    public long playTime;
    /**
     * Loaded from the "sixFlagsBestTime" preference; when the key is absent it holds 1000000000.
     */
    public long bestTime;
    /**
     * The preference file read in onCreate and again in onResume for hints, sound, vibration,
     * timings and the showAds flag.
     */
    public SharedPreferences prefs;
    public AlertDialog dialog;

    // ADS
    public MaxAdView bannerAd;
    /**
     * Created only when "showAds" is true, so it may stay null for the whole life of the screen;
     * onDestroy checks for null before destroying it.
     */
    public MaxInterstitialAd interstitialAd;
    public int retryAttempt;
    public int rewardedRetryAttempt;
    /**
     * Created on every start, whatever "showAds" holds; onDestroy destroys it and sets the field
     * to null.
     */
    public MaxRewardedAd rewardedAd;

    /**
     * LifeCycle
     */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, and the layout must be set before any findViewById
        // below, or every lookup would return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_six_flags);

        // Root view that receives the inset padding set by the listener below.
        View rootView = findViewById(R.id.main);

        // Lets the activity draw under the system bars; the inset listener that follows pads the
        // content back out of them.
        EdgeToEdge.enable(this);

        // Pads the root at the top by the display cutout only, at the right and bottom by the
        // navigation bar, and leaves the left at 0. Returning CONSUMED stops the insets from
        // travelling further down the view tree, so child views do not pad a second time. Example:
        // a 24 px top cutout with a 48 px bottom navigation bar gives padding (0, 24, 0, 48).
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Insets cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
            v.setPadding(0, cutout.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        // DATA MANAGERS
        SharedPreferences dataChoicePrefs = getSharedPreferences("qA1sa2", MODE_PRIVATE);

        // GAMEPLAY INITIALISERS
        choiceButtonOne = findViewById(R.id.choiceButtonSixFlagsOne);
        // The six buttons fill slots 0 to 5 in this order, One being slot 0 and Six slot 5.
        // showQuestion, handleAnswer and the listener codes below all follow this numbering.
        choiceButtonTwo = findViewById(R.id.choiceButtonSixFlagsTwo);
        choiceButtonThree = findViewById(R.id.choiceButtonSixFlagsThree);
        choiceButtonFour = findViewById(R.id.choiceButtonSixFlagsFour);
        choiceButtonFive = findViewById(R.id.choiceButtonSixFlagsFive);
        choiceButtonSix = findViewById(R.id.choiceButtonSixFlagsSix);
        progressView = findViewById(R.id.textViewProgress);
        nameView = findViewById(R.id.textViewNameSixFlags);
        // Quit and help are locals, not fields, because only the listeners attached to them near
        // the end of onCreate need them.
        ImageView quitButton = findViewById(R.id.imageViewQuit);
        ImageView helpButton = findViewById(R.id.imageViewHelp);
        hintsView = findViewById(R.id.textViewHintsSixFlags);

        // LEAGUE
        league = getIntent().getStringExtra("league");

        // SHARED PREFERENCES
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // Hint count falls back to defaultHints (20) and is shown at once; onResume reloads and
        // redraws it each time the screen returns.
        hints = prefs.getInt("hints", defaultHints);
        hintsView.setText(hints + "");
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        playTime = prefs.getLong("playSixFlagsTime",0);
        bestTime = prefs.getLong("sixFlagsBestTime",1000000000);

        // SOUND
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.daring_sfx);
        // handleAnswer vibrates with VibrationEffect.createOneShot, which exists only from API
        // level 26.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // TERRITORIES
        names = new ArrayList();
        // The adds below fill names, then imageIds, then urls in one fixed country order grouped
        // by region. All three must keep the same order and the same length, 196 each as written,
        // because every later step pairs them by index.
        imageIds = new ArrayList();
        urls = new ArrayList<>();

        // NORTH AMERICA
        names.add(getResources().getString(R.string.usa));
        names.add(getResources().getString(R.string.antigua_and_barbuda));
        names.add(getResources().getString(R.string.bahamas));
        names.add(getResources().getString(R.string.saint_lucia));
        names.add(getResources().getString(R.string.belize));
        names.add(getResources().getString(R.string.canada));
        names.add(getResources().getString(R.string.cuba));
        names.add(getResources().getString(R.string.dominica));
        names.add(getResources().getString(R.string.salvador));
        names.add(getResources().getString(R.string.grenada));
        names.add(getResources().getString(R.string.guatemala));
        names.add(getResources().getString(R.string.haiti));
        names.add(getResources().getString(R.string.honduras));
        names.add(getResources().getString(R.string.jamaica));
        names.add(getResources().getString(R.string.mexico));
        names.add(getResources().getString(R.string.barbados));
        names.add(getResources().getString(R.string.nicaragua));
        names.add(getResources().getString(R.string.panama));
        names.add(getResources().getString(R.string.saint_kitt_nevis));
        names.add(getResources().getString(R.string.costa_rica));
        names.add(getResources().getString(R.string.saint_vincent_grenadines));
        names.add(getResources().getString(R.string.dominican_republic));
        names.add(getResources().getString(R.string.trinidad_tobago));

        // SOUTH AMERICA
        names.add(getResources().getString(R.string.brazil));
        names.add(getResources().getString(R.string.argentina));
        names.add(getResources().getString(R.string.uruguay));
        names.add(getResources().getString(R.string.peru));
        names.add(getResources().getString(R.string.ecuador));
        names.add(getResources().getString(R.string.bolivia));
        names.add(getResources().getString(R.string.chile));
        names.add(getResources().getString(R.string.colombia));
        names.add(getResources().getString(R.string.guyana));
        names.add(getResources().getString(R.string.paraguay));
        names.add(getResources().getString(R.string.suriname));
        names.add(getResources().getString(R.string.venezuela));

        // ASIA
        names.add(getResources().getString(R.string.afghanistan));
        names.add(getResources().getString(R.string.bhutan));
        names.add(getResources().getString(R.string.brunei));
        names.add(getResources().getString(R.string.cambodia));
        names.add(getResources().getString(R.string.china));
        names.add(getResources().getString(R.string.georgia));
        names.add(getResources().getString(R.string.india));
        names.add(getResources().getString(R.string.indonesia));
        names.add(getResources().getString(R.string.iran));
        names.add(getResources().getString(R.string.jordan));
        names.add(getResources().getString(R.string.kuwait));
        names.add(getResources().getString(R.string.kyrgyzstan));
        names.add(getResources().getString(R.string.laos));
        names.add(getResources().getString(R.string.lebanon));
        names.add(getResources().getString(R.string.mongolia));
        names.add(getResources().getString(R.string.myanmar));
        names.add(getResources().getString(R.string.nepal));
        names.add(getResources().getString(R.string.north_korea));
        names.add(getResources().getString(R.string.oman));
        names.add(getResources().getString(R.string.pakistan));
        names.add(getResources().getString(R.string.kazakhstan));
        names.add(getResources().getString(R.string.philippines));
        names.add(getResources().getString(R.string.qatar));
        names.add(getResources().getString(R.string.saudi_arabia));
        names.add(getResources().getString(R.string.singapore));
        names.add(getResources().getString(R.string.south_korea));
        names.add(getResources().getString(R.string.iraq));
        names.add(getResources().getString(R.string.israel));
        names.add(getResources().getString(R.string.japan));
        names.add(getResources().getString(R.string.sri_lanka));
        names.add(getResources().getString(R.string.syria));
        names.add(getResources().getString(R.string.taiwan));
        names.add(getResources().getString(R.string.tajikistan));
        names.add(getResources().getString(R.string.thailand));
        names.add(getResources().getString(R.string.timor_leste));
        names.add(getResources().getString(R.string.turkmenistan));
        names.add(getResources().getString(R.string.united_arab_emirates));
        names.add(getResources().getString(R.string.uzbekistan));
        names.add(getResources().getString(R.string.vietnam));
        names.add(getResources().getString(R.string.yemen));
        names.add(getResources().getString(R.string.armenia));
        names.add(getResources().getString(R.string.azerbaijan));
        names.add(getResources().getString(R.string.bahrain));
        names.add(getResources().getString(R.string.bangladesh));
        names.add(getResources().getString(R.string.malaysia));
        names.add(getResources().getString(R.string.maldives));
        names.add(getResources().getString(R.string.palestine));

        // AFRICA
        names.add(getResources().getString(R.string.algeria));
        names.add(getResources().getString(R.string.burkina_faso));
        names.add(getResources().getString(R.string.burundi));
        names.add(getResources().getString(R.string.cape_verde));
        names.add(getResources().getString(R.string.cameroon));
        names.add(getResources().getString(R.string.comoros));
        names.add(getResources().getString(R.string.congo));
        names.add(getResources().getString(R.string.somalia));
        names.add(getResources().getString(R.string.south_africa));
        names.add(getResources().getString(R.string.south_sudan));
        names.add(getResources().getString(R.string.democratic_republic_of_the_congo));
        names.add(getResources().getString(R.string.ivory_coast));
        names.add(getResources().getString(R.string.mozambique));
        names.add(getResources().getString(R.string.namibia));
        names.add(getResources().getString(R.string.djibouti));
        names.add(getResources().getString(R.string.egypt));
        names.add(getResources().getString(R.string.equatorial_guinea));
        names.add(getResources().getString(R.string.eritrea));
        names.add(getResources().getString(R.string.eswatini));
        names.add(getResources().getString(R.string.ethiopia));
        names.add(getResources().getString(R.string.gabon));
        names.add(getResources().getString(R.string.gambia));
        names.add(getResources().getString(R.string.ghana));
        names.add(getResources().getString(R.string.guinea));
        names.add(getResources().getString(R.string.guinea_bissau));
        names.add(getResources().getString(R.string.kenya));
        names.add(getResources().getString(R.string.lesotho));
        names.add(getResources().getString(R.string.liberia));
        names.add(getResources().getString(R.string.central_afr_republic));
        names.add(getResources().getString(R.string.chad));
        names.add(getResources().getString(R.string.libya));
        names.add(getResources().getString(R.string.madagascar));
        names.add(getResources().getString(R.string.malawi));
        names.add(getResources().getString(R.string.morocco));
        names.add(getResources().getString(R.string.niger));
        names.add(getResources().getString(R.string.nigeria));
        names.add(getResources().getString(R.string.rwanda));
        names.add(getResources().getString(R.string.sao_tome_and_principe));
        names.add(getResources().getString(R.string.senegal));
        names.add(getResources().getString(R.string.seychelles));
        names.add(getResources().getString(R.string.sierra_leone));
        names.add(getResources().getString(R.string.sudan));
        names.add(getResources().getString(R.string.tanzania));
        names.add(getResources().getString(R.string.togo));
        names.add(getResources().getString(R.string.tunisia));
        names.add(getResources().getString(R.string.uganda));
        names.add(getResources().getString(R.string.zambia));
        names.add(getResources().getString(R.string.zimbabwe));
        names.add(getResources().getString(R.string.angola));
        names.add(getResources().getString(R.string.benin));
        names.add(getResources().getString(R.string.botswana));
        names.add(getResources().getString(R.string.mali));
        names.add(getResources().getString(R.string.mauritania));
        names.add(getResources().getString(R.string.mauritius));

        // OCEANIA
        names.add(getResources().getString(R.string.australia));
        names.add(getResources().getString(R.string.new_zealand));
        names.add(getResources().getString(R.string.marshall_islands));
        names.add(getResources().getString(R.string.fiji));
        names.add(getResources().getString(R.string.solomon_islands));
        names.add(getResources().getString(R.string.tonga));
        names.add(getResources().getString(R.string.kiribati));
        names.add(getResources().getString(R.string.micronesia));
        names.add(getResources().getString(R.string.nauru));
        names.add(getResources().getString(R.string.palau));
        names.add(getResources().getString(R.string.papua_new_guinea));
        names.add(getResources().getString(R.string.samoa));
        names.add(getResources().getString(R.string.tuvalu));
        names.add(getResources().getString(R.string.vanuatu));

        // EUROPE
        names.add(getResources().getString(R.string.spain));
        names.add(getResources().getString(R.string.france));
        names.add(getResources().getString(R.string.germany));
        names.add(getResources().getString(R.string.russia));
        names.add(getResources().getString(R.string.serbia));
        names.add(getResources().getString(R.string.netherlands));
        names.add(getResources().getString(R.string.greece));
        names.add(getResources().getString(R.string.switzerland));
        names.add(getResources().getString(R.string.turkey));
        names.add(getResources().getString(R.string.ukraine));
        names.add(getResources().getString(R.string.united_kingdom));
        names.add(getResources().getString(R.string.vatican_city));
        names.add(getResources().getString(R.string.albania));
        names.add(getResources().getString(R.string.andorra));
        names.add(getResources().getString(R.string.bosnia_and_herzegovina));
        names.add(getResources().getString(R.string.bulgaria));
        names.add(getResources().getString(R.string.croatia));
        names.add(getResources().getString(R.string.lithuania));
        names.add(getResources().getString(R.string.luxemburg));
        names.add(getResources().getString(R.string.malta));
        names.add(getResources().getString(R.string.cyprus));
        names.add(getResources().getString(R.string.czechia));
        names.add(getResources().getString(R.string.denmark));
        names.add(getResources().getString(R.string.estonia));
        names.add(getResources().getString(R.string.finland));
        names.add(getResources().getString(R.string.hungary));
        names.add(getResources().getString(R.string.iceland));
        names.add(getResources().getString(R.string.italy));
        names.add(getResources().getString(R.string.austria));
        names.add(getResources().getString(R.string.belarus));
        names.add(getResources().getString(R.string.belgium));
        names.add(getResources().getString(R.string.latvia));
        names.add(getResources().getString(R.string.liechtenstein));
        names.add(getResources().getString(R.string.moldova));
        names.add(getResources().getString(R.string.monaco));
        names.add(getResources().getString(R.string.montenegro));
        names.add(getResources().getString(R.string.macedonia));
        names.add(getResources().getString(R.string.norway));
        names.add(getResources().getString(R.string.poland));
        names.add(getResources().getString(R.string.portugal));
        names.add(getResources().getString(R.string.romania));
        names.add(getResources().getString(R.string.san_marino));
        names.add(getResources().getString(R.string.slovakia));
        names.add(getResources().getString(R.string.slovenia));
        names.add(getResources().getString(R.string.ireland));
        names.add(getResources().getString(R.string.sweden));

        // FLAG IMAGES
        imageIds.add(R.mipmap.famous_usa);
        imageIds.add(R.mipmap.famous_antigua_and_barbuda);
        imageIds.add(R.mipmap.famous_bahamas);
        imageIds.add(R.mipmap.famous_saint_lucia);
        imageIds.add(R.mipmap.famous_belize);
        imageIds.add(R.mipmap.famous_canada);
        imageIds.add(R.mipmap.famous_cuba);
        imageIds.add(R.mipmap.famous_dominica);
        imageIds.add(R.mipmap.famous_salvador);
        imageIds.add(R.mipmap.famous_grenada);
        imageIds.add(R.mipmap.famous_guatemala);
        imageIds.add(R.mipmap.famous_haiti);
        imageIds.add(R.mipmap.famous_honduras);
        imageIds.add(R.mipmap.famous_jamaica);
        imageIds.add(R.mipmap.famous_mexico);
        imageIds.add(R.mipmap.famous_barbados);
        imageIds.add(R.mipmap.famous_nicaragua);
        imageIds.add(R.mipmap.famous_panama);
        imageIds.add(R.mipmap.famous_saint_kitt_and_nevis);
        imageIds.add(R.mipmap.famous_costa_rica);
        imageIds.add(R.mipmap.famous_saint_vincent_and_the_grenadines);
        imageIds.add(R.mipmap.famous_dominican_republic);
        imageIds.add(R.mipmap.famous_trinidad_and_tobago);
        imageIds.add(R.mipmap.famous_brazil);
        imageIds.add(R.mipmap.famous_argentina);
        imageIds.add(R.mipmap.famous_uruguay);
        imageIds.add(R.mipmap.famous_peru);
        imageIds.add(R.mipmap.famous_ecuador);
        imageIds.add(R.mipmap.famous_bolivia);
        imageIds.add(R.mipmap.famous_chile);
        imageIds.add(R.mipmap.famous_colombia);
        imageIds.add(R.mipmap.famous_guyana);
        imageIds.add(R.mipmap.famous_paraguay);
        imageIds.add(R.mipmap.famous_suriname);
        imageIds.add(R.mipmap.famous_venezuela);
        imageIds.add(R.mipmap.famous_afghanistan);
        imageIds.add(R.mipmap.famous_bhutan);
        imageIds.add(R.mipmap.famous_brunei);
        imageIds.add(R.mipmap.famous_cambodia);
        imageIds.add(R.mipmap.famous_china);
        imageIds.add(R.mipmap.famous_georgia);
        imageIds.add(R.mipmap.famous_india);
        imageIds.add(R.mipmap.famous_indonesia);
        imageIds.add(R.mipmap.famous_iran);
        imageIds.add(R.mipmap.famous_jordan);
        imageIds.add(R.mipmap.famous_kuwait);
        imageIds.add(R.mipmap.famous_kyrgyzstan);
        imageIds.add(R.mipmap.famous_laos);
        imageIds.add(R.mipmap.famous_lebanon);
        imageIds.add(R.mipmap.famous_mongolia);
        imageIds.add(R.mipmap.famous_myanmar);
        imageIds.add(R.mipmap.famous_nepal);
        imageIds.add(R.mipmap.famous_north_korea);
        imageIds.add(R.mipmap.famous_oman);
        imageIds.add(R.mipmap.famous_pakistan);
        imageIds.add(R.mipmap.famous_kazakhstan);
        imageIds.add(R.mipmap.famous_philippines);
        imageIds.add(R.mipmap.famous_qatar);
        imageIds.add(R.mipmap.famous_saudi_arabia);
        imageIds.add(R.mipmap.famous_singapore);
        imageIds.add(R.mipmap.famous_south_korea);
        imageIds.add(R.mipmap.famous_iraq);
        imageIds.add(R.mipmap.famous_israel);
        imageIds.add(R.mipmap.famous_japan);
        imageIds.add(R.mipmap.famous_sri_lanka);
        imageIds.add(R.mipmap.famous_syria);
        imageIds.add(R.mipmap.famous_taiwan);
        imageIds.add(R.mipmap.famous_tajikistan);
        imageIds.add(R.mipmap.famous_thailand);
        imageIds.add(R.mipmap.famous_timor_leste);
        imageIds.add(R.mipmap.famous_turkmenistan);
        imageIds.add(R.mipmap.famous_united_arab_emirates);
        imageIds.add(R.mipmap.famous_uzbekistan);
        imageIds.add(R.mipmap.famous_vietnam);
        imageIds.add(R.mipmap.famous_yemen);
        imageIds.add(R.mipmap.famous_armenia);
        imageIds.add(R.mipmap.famous_azerbaijan);
        imageIds.add(R.mipmap.famous_bahrain);
        imageIds.add(R.mipmap.famous_bangladesh);
        imageIds.add(R.mipmap.famous_malaysia);
        imageIds.add(R.mipmap.famous_maldives);
        imageIds.add(R.mipmap.famous_palestine);
        imageIds.add(R.mipmap.famous_algeria);
        imageIds.add(R.mipmap.famous_burkina_faso);
        imageIds.add(R.mipmap.famous_burundi);
        imageIds.add(R.mipmap.famous_cape_verde);
        imageIds.add(R.mipmap.famous_cameroon);
        imageIds.add(R.mipmap.famous_comoros);
        imageIds.add(R.mipmap.famous_congo);
        imageIds.add(R.mipmap.famous_somalia);
        imageIds.add(R.mipmap.famous_south_africa);
        imageIds.add(R.mipmap.famous_south_sudan);
        imageIds.add(R.mipmap.famous_democratic_republic_of_the_congo);
        imageIds.add(R.mipmap.famous_ivory_coast);
        imageIds.add(R.mipmap.famous_mozambique);
        imageIds.add(R.mipmap.famous_namibia);
        imageIds.add(R.mipmap.famous_djibouti);
        imageIds.add(R.mipmap.famous_egypt);
        imageIds.add(R.mipmap.famous_equatorial_guinea);
        imageIds.add(R.mipmap.famous_eritrea);
        imageIds.add(R.mipmap.famous_eswatini);
        imageIds.add(R.mipmap.famous_ethiopia);
        imageIds.add(R.mipmap.famous_gabon);
        imageIds.add(R.mipmap.famous_gambia);
        imageIds.add(R.mipmap.famous_ghana);
        imageIds.add(R.mipmap.famous_guinea);
        imageIds.add(R.mipmap.famous_guinea_bissau);
        imageIds.add(R.mipmap.famous_kenya);
        imageIds.add(R.mipmap.famous_lesotho);
        imageIds.add(R.mipmap.famous_liberia);
        imageIds.add(R.mipmap.famous_central_afr_republic_af);
        imageIds.add(R.mipmap.famous_chad);
        imageIds.add(R.mipmap.famous_libya);
        imageIds.add(R.mipmap.famous_madagascar);
        imageIds.add(R.mipmap.famous_malawi);
        imageIds.add(R.mipmap.famous_morocco);
        imageIds.add(R.mipmap.famous_niger);
        imageIds.add(R.mipmap.famous_nigeria);
        imageIds.add(R.mipmap.famous_rwanda);
        imageIds.add(R.mipmap.famous_sao_tome_and_principe);
        imageIds.add(R.mipmap.famous_senegal);
        imageIds.add(R.mipmap.famous_seychelles);
        imageIds.add(R.mipmap.famous_sierra_leone);
        imageIds.add(R.mipmap.famous_sudan);
        imageIds.add(R.mipmap.famous_tanzania);
        imageIds.add(R.mipmap.famous_togo);
        imageIds.add(R.mipmap.famous_tunisia);
        imageIds.add(R.mipmap.famous_uganda);
        imageIds.add(R.mipmap.famous_zambia);
        imageIds.add(R.mipmap.famous_zimbabwe);
        imageIds.add(R.mipmap.famous_angola);
        imageIds.add(R.mipmap.famous_benin);
        imageIds.add(R.mipmap.famous_botswana);
        imageIds.add(R.mipmap.famous_mali);
        imageIds.add(R.mipmap.famous_mauritania);
        imageIds.add(R.mipmap.famous_mauritius);
        imageIds.add(R.mipmap.famous_australia);
        imageIds.add(R.mipmap.famous_new_zealand);
        imageIds.add(R.mipmap.famous_marshall_islands);
        imageIds.add(R.mipmap.famous_fiji);
        imageIds.add(R.mipmap.famous_solomon_islands);
        imageIds.add(R.mipmap.famous_tonga);
        imageIds.add(R.mipmap.famous_kiribati);
        imageIds.add(R.mipmap.famous_micronesia);
        imageIds.add(R.mipmap.famous_nauru);
        imageIds.add(R.mipmap.famous_palau);
        imageIds.add(R.mipmap.famous_pngd);
        imageIds.add(R.mipmap.famous_samoa);
        imageIds.add(R.mipmap.famous_tuvalu);
        imageIds.add(R.mipmap.famous_vanuatu);
        imageIds.add(R.mipmap.famous_spa);
        imageIds.add(R.mipmap.famous_fra);
        imageIds.add(R.mipmap.famous_ger);
        imageIds.add(R.mipmap.famous_ru);
        imageIds.add(R.mipmap.famous_ser);
        imageIds.add(R.mipmap.famous_ner);
        imageIds.add(R.mipmap.famous_grc);
        imageIds.add(R.mipmap.famous_swi);
        imageIds.add(R.mipmap.famous_trk);
        imageIds.add(R.mipmap.famous_ukr);
        imageIds.add(R.mipmap.famous_uk);
        imageIds.add(R.mipmap.famous_vtc);
        imageIds.add(R.mipmap.famous_alb);
        imageIds.add(R.mipmap.famous_and);
        imageIds.add(R.mipmap.famous_bos);
        imageIds.add(R.mipmap.famous_bul);
        imageIds.add(R.mipmap.famous_hrv);
        imageIds.add(R.mipmap.famous_ltu);
        imageIds.add(R.mipmap.famous_lux);
        imageIds.add(R.mipmap.famous_mlt);
        imageIds.add(R.mipmap.famous_cyp);
        imageIds.add(R.mipmap.famous_cze);
        imageIds.add(R.mipmap.famous_dnk);
        imageIds.add(R.mipmap.famous_est);
        imageIds.add(R.mipmap.famous_fin);
        imageIds.add(R.mipmap.famous_hun);
        imageIds.add(R.mipmap.famous_isl);
        imageIds.add(R.mipmap.famous_ita);
        imageIds.add(R.mipmap.famous_aus);
        imageIds.add(R.mipmap.famous_blr);
        imageIds.add(R.mipmap.famous_bel);
        imageIds.add(R.mipmap.famous_lva);
        imageIds.add(R.mipmap.famous_lie);
        imageIds.add(R.mipmap.famous_mda);
        imageIds.add(R.mipmap.famous_mco);
        imageIds.add(R.mipmap.famous_mne);
        imageIds.add(R.mipmap.famous_mkd);
        imageIds.add(R.mipmap.famous_nor);
        imageIds.add(R.mipmap.famous_pol);
        imageIds.add(R.mipmap.famous_prt);
        imageIds.add(R.mipmap.famous_rom);
        imageIds.add(R.mipmap.famous_smr);
        imageIds.add(R.mipmap.famous_svk);
        imageIds.add(R.mipmap.famous_svn);
        imageIds.add(R.mipmap.famous_irl);
        imageIds.add(R.mipmap.famous_swe);

        // WIKIPEDIA LINKS
        urls.add("https://en.wikipedia.org/wiki/United_States");
        urls.add("https://en.wikipedia.org/wiki/Antigua_and_Barbuda");
        urls.add("https://en.wikipedia.org/wiki/The_Bahamas");
        urls.add("https://en.wikipedia.org/wiki/Saint_Lucia");
        urls.add("https://en.wikipedia.org/wiki/Belize");
        urls.add("https://en.wikipedia.org/wiki/Canada");
        urls.add("https://en.wikipedia.org/wiki/Cuba");
        urls.add("https://en.wikipedia.org/wiki/Dominica");
        urls.add("https://en.wikipedia.org/wiki/El_Salvador");
        urls.add("https://en.wikipedia.org/wiki/Grenada");
        urls.add("https://en.wikipedia.org/wiki/Guatemala");
        urls.add("https://en.wikipedia.org/wiki/Haiti");
        urls.add("https://en.wikipedia.org/wiki/Honduras");
        urls.add("https://en.wikipedia.org/wiki/Jamaica");
        urls.add("https://en.wikipedia.org/wiki/Mexico");
        urls.add("https://en.wikipedia.org/wiki/Barbados");
        urls.add("https://en.wikipedia.org/wiki/Nicaragua");
        urls.add("https://en.wikipedia.org/wiki/Panama");
        urls.add("https://en.wikipedia.org/wiki/Saint_Kitts_and_Nevis");
        urls.add("https://en.wikipedia.org/wiki/Costa_Rica");
        urls.add("https://en.wikipedia.org/wiki/Saint_Vincent_and_the_Grenadines");
        urls.add("https://en.wikipedia.org/wiki/Dominican_Republic");
        urls.add("https://en.wikipedia.org/wiki/Trinidad_and_Tobago");
        urls.add("https://en.wikipedia.org/wiki/Brazil");
        urls.add("https://en.wikipedia.org/wiki/Argentina");
        urls.add("https://en.wikipedia.org/wiki/Uruguay");
        urls.add("https://en.wikipedia.org/wiki/Peru");
        urls.add("https://en.wikipedia.org/wiki/Ecuador");
        urls.add("https://en.wikipedia.org/wiki/Bolivia");
        urls.add("https://en.wikipedia.org/wiki/Chile");
        urls.add("https://en.wikipedia.org/wiki/Colombia");
        urls.add("https://en.wikipedia.org/wiki/Guyana");
        urls.add("https://en.wikipedia.org/wiki/Paraguay");
        urls.add("https://en.wikipedia.org/wiki/Suriname");
        urls.add("https://en.wikipedia.org/wiki/Venezuela");
        urls.add("https://en.wikipedia.org/wiki/Afghanistan");
        urls.add("https://en.wikipedia.org/wiki/Bhutan");
        urls.add("https://en.wikipedia.org/wiki/Brunei");
        urls.add("https://en.wikipedia.org/wiki/Cambodia");
        urls.add("https://en.wikipedia.org/wiki/China");
        urls.add("https://en.wikipedia.org/wiki/Georgia_(country)");
        urls.add("https://en.wikipedia.org/wiki/India");
        urls.add("https://en.wikipedia.org/wiki/Indonesia");
        urls.add("https://en.wikipedia.org/wiki/Iran");
        urls.add("https://en.wikipedia.org/wiki/Jordan");
        urls.add("https://en.wikipedia.org/wiki/Kuwait");
        urls.add("https://en.wikipedia.org/wiki/Kyrgyzstan");
        urls.add("https://en.wikipedia.org/wiki/Laos");
        urls.add("https://en.wikipedia.org/wiki/Lebanon");
        urls.add("https://en.wikipedia.org/wiki/Mongolia");
        urls.add("https://en.wikipedia.org/wiki/Myanmar");
        urls.add("https://en.wikipedia.org/wiki/Nepal");
        urls.add("https://en.wikipedia.org/wiki/North_Korea");
        urls.add("https://en.wikipedia.org/wiki/Oman");
        urls.add("https://en.wikipedia.org/wiki/Pakistan");
        urls.add("https://en.wikipedia.org/wiki/Kazakhstan");
        urls.add("https://en.wikipedia.org/wiki/Philippines");
        urls.add("https://en.wikipedia.org/wiki/Qatar");
        urls.add("https://en.wikipedia.org/wiki/Saudi_Arabia");
        urls.add("https://en.wikipedia.org/wiki/Singapore");
        urls.add("https://en.wikipedia.org/wiki/South_Korea");
        urls.add("https://en.wikipedia.org/wiki/Iraq");
        urls.add("https://en.wikipedia.org/wiki/Israel");
        urls.add("https://en.wikipedia.org/wiki/Japan");
        urls.add("https://en.wikipedia.org/wiki/Sri_Lanka");
        urls.add("https://en.wikipedia.org/wiki/Syria");
        urls.add("https://en.wikipedia.org/wiki/Taiwan");
        urls.add("https://en.wikipedia.org/wiki/Tajikistan");
        urls.add("https://en.wikipedia.org/wiki/Thailand");
        urls.add("https://en.wikipedia.org/wiki/East_Timor");
        urls.add("https://en.wikipedia.org/wiki/Turkmenistan");
        urls.add("https://en.wikipedia.org/wiki/United_Arab_Emirates");
        urls.add("https://en.wikipedia.org/wiki/Uzbekistan");
        urls.add("https://en.wikipedia.org/wiki/Vietnam");
        urls.add("https://en.wikipedia.org/wiki/Yemen");
        urls.add("https://en.wikipedia.org/wiki/Armenia");
        urls.add("https://en.wikipedia.org/wiki/Azerbaijan");
        urls.add("https://en.wikipedia.org/wiki/Bahrain");
        urls.add("https://en.wikipedia.org/wiki/Bangladesh");
        urls.add("https://en.wikipedia.org/wiki/Malaysia");
        urls.add("https://en.wikipedia.org/wiki/Maldives");
        urls.add("https://en.wikipedia.org/wiki/State_of_Palestine");
        urls.add("https://en.wikipedia.org/wiki/Algeria");
        urls.add("https://en.wikipedia.org/wiki/Burkina_Faso");
        urls.add("https://en.wikipedia.org/wiki/Burundi");
        urls.add("https://en.wikipedia.org/wiki/Cape_Verde");
        urls.add("https://en.wikipedia.org/wiki/Cameroon");
        urls.add("https://en.wikipedia.org/wiki/Comoros");
        urls.add("https://en.wikipedia.org/wiki/Republic_of_the_Congo");
        urls.add("https://en.wikipedia.org/wiki/Somalia");
        urls.add("https://en.wikipedia.org/wiki/South_Africa");
        urls.add("https://en.wikipedia.org/wiki/South_Sudan");
        urls.add("https://en.wikipedia.org/wiki/Democratic_Republic_of_the_Congo");
        urls.add("https://en.wikipedia.org/wiki/Ivory_Coast");
        urls.add("https://en.wikipedia.org/wiki/Mozambique");
        urls.add("https://en.wikipedia.org/wiki/Namibia");
        urls.add("https://en.wikipedia.org/wiki/Djibouti");
        urls.add("https://en.wikipedia.org/wiki/Egypt");
        urls.add("https://en.wikipedia.org/wiki/Equatorial_Guinea");
        urls.add("https://en.wikipedia.org/wiki/Eritrea");
        urls.add("https://en.wikipedia.org/wiki/Eswatini");
        urls.add("https://en.wikipedia.org/wiki/Ethiopia");
        urls.add("https://en.wikipedia.org/wiki/Gabon");
        urls.add("https://en.wikipedia.org/wiki/The_Gambia");
        urls.add("https://en.wikipedia.org/wiki/Ghana");
        urls.add("https://en.wikipedia.org/wiki/Guinea");
        urls.add("https://en.wikipedia.org/wiki/Guinea-Bissau");
        urls.add("https://en.wikipedia.org/wiki/Kenya");
        urls.add("https://en.wikipedia.org/wiki/Lesotho");
        urls.add("https://en.wikipedia.org/wiki/Liberia");
        urls.add("https://en.wikipedia.org/wiki/Central_African_Republic");
        urls.add("https://en.wikipedia.org/wiki/Chad");
        urls.add("https://en.wikipedia.org/wiki/Libya");
        urls.add("https://en.wikipedia.org/wiki/Madagascar");
        urls.add("https://en.wikipedia.org/wiki/Malawi");
        urls.add("https://en.wikipedia.org/wiki/Morocco");
        urls.add("https://en.wikipedia.org/wiki/Niger");
        urls.add("https://en.wikipedia.org/wiki/Nigeria");
        urls.add("https://en.wikipedia.org/wiki/Rwanda");
        urls.add("https://en.wikipedia.org/wiki/S\u00e3o_Tom\u00e9_and_Pr\u00edncipe");
        urls.add("https://en.wikipedia.org/wiki/Senegal");
        urls.add("https://en.wikipedia.org/wiki/Seychelles");
        urls.add("https://en.wikipedia.org/wiki/Sierra_Leone");
        urls.add("https://en.wikipedia.org/wiki/Sudan");
        urls.add("https://en.wikipedia.org/wiki/Tanzania");
        urls.add("https://en.wikipedia.org/wiki/Togo");
        urls.add("https://en.wikipedia.org/wiki/Tunisia");
        urls.add("https://en.wikipedia.org/wiki/Uganda");
        urls.add("https://en.wikipedia.org/wiki/Zambia");
        urls.add("https://en.wikipedia.org/wiki/Zimbabwe");
        urls.add("https://en.wikipedia.org/wiki/Angola");
        urls.add("https://en.wikipedia.org/wiki/Benin");
        urls.add("https://en.wikipedia.org/wiki/Botswana");
        urls.add("https://en.wikipedia.org/wiki/Mali");
        urls.add("https://en.wikipedia.org/wiki/Mauritania");
        urls.add("https://en.wikipedia.org/wiki/Mauritius");
        urls.add("https://en.wikipedia.org/wiki/Australia");
        urls.add("https://en.wikipedia.org/wiki/New_Zealand");
        urls.add("https://en.wikipedia.org/wiki/Marshall_Islands");
        urls.add("https://en.wikipedia.org/wiki/Fiji");
        urls.add("https://en.wikipedia.org/wiki/Solomon_Islands");
        urls.add("https://en.wikipedia.org/wiki/Tonga");
        urls.add("https://en.wikipedia.org/wiki/Kiribati");
        urls.add("https://en.wikipedia.org/wiki/Micronesia");
        urls.add("https://en.wikipedia.org/wiki/Nauru");
        urls.add("https://en.wikipedia.org/wiki/Palau");
        urls.add("https://en.wikipedia.org/wiki/Papua_New_Guinea");
        urls.add("https://en.wikipedia.org/wiki/Samoa");
        urls.add("https://en.wikipedia.org/wiki/Tuvalu");
        urls.add("https://en.wikipedia.org/wiki/Vanuatu");
        urls.add("https://en.wikipedia.org/wiki/Spain");
        urls.add("https://en.wikipedia.org/wiki/France");
        urls.add("https://en.wikipedia.org/wiki/Germany");
        urls.add("https://en.wikipedia.org/wiki/Russia");
        urls.add("https://en.wikipedia.org/wiki/Serbia");
        urls.add("https://en.wikipedia.org/wiki/Netherlands");
        urls.add("https://en.wikipedia.org/wiki/Greece");
        urls.add("https://en.wikipedia.org/wiki/Switzerland");
        urls.add("https://en.wikipedia.org/wiki/Turkey");
        urls.add("https://en.wikipedia.org/wiki/Ukraine");
        urls.add("https://en.wikipedia.org/wiki/United_Kingdom");
        urls.add("https://en.wikipedia.org/wiki/Vatican_City");
        urls.add("https://en.wikipedia.org/wiki/Albania");
        urls.add("https://en.wikipedia.org/wiki/Andorra");
        urls.add("https://en.wikipedia.org/wiki/Bosnia_and_Herzegovina");
        urls.add("https://en.wikipedia.org/wiki/Bulgaria");
        urls.add("https://en.wikipedia.org/wiki/Croatia");
        urls.add("https://en.wikipedia.org/wiki/Lithuania");
        urls.add("https://en.wikipedia.org/wiki/Luxembourg");
        urls.add("https://en.wikipedia.org/wiki/Malta");
        urls.add("https://en.wikipedia.org/wiki/Cyprus");
        urls.add("https://en.wikipedia.org/wiki/Czech_Republic");
        urls.add("https://en.wikipedia.org/wiki/Denmark");
        urls.add("https://en.wikipedia.org/wiki/Estonia");
        urls.add("https://en.wikipedia.org/wiki/Finland");
        urls.add("https://en.wikipedia.org/wiki/Hungary");
        urls.add("https://en.wikipedia.org/wiki/Iceland");
        urls.add("https://en.wikipedia.org/wiki/Italy");
        urls.add("https://en.wikipedia.org/wiki/Austria");
        urls.add("https://en.wikipedia.org/wiki/Belarus");
        urls.add("https://en.wikipedia.org/wiki/Belgium");
        urls.add("https://en.wikipedia.org/wiki/Latvia");
        urls.add("https://en.wikipedia.org/wiki/Liechtenstein");
        urls.add("https://en.wikipedia.org/wiki/Moldova");
        urls.add("https://en.wikipedia.org/wiki/Monaco");
        urls.add("https://en.wikipedia.org/wiki/Montenegro");
        urls.add("https://en.wikipedia.org/wiki/North_Macedonia");
        urls.add("https://en.wikipedia.org/wiki/Norway");
        urls.add("https://en.wikipedia.org/wiki/Poland");
        urls.add("https://en.wikipedia.org/wiki/Portugal");
        urls.add("https://en.wikipedia.org/wiki/Romania");
        urls.add("https://en.wikipedia.org/wiki/San_Marino");
        urls.add("https://en.wikipedia.org/wiki/Slovakia");
        urls.add("https://en.wikipedia.org/wiki/Slovenia");
        urls.add("https://en.wikipedia.org/wiki/Ireland");
        urls.add("https://en.wikipedia.org/wiki/Sweden");

        // Runs before anything is shown, so question 0 is already a random country; the three
        // lists are shuffled in step, so names, flags and addresses stay matched.
        shuffleQuestions();

        // The first question is always shown as position 1 over the list size, so with 196 entries
        // the text reads "1 / 196".
        progressView.setText(1 + " / " + names.size());

        // INITIALISE RANDOM FOR CHOICES
        random = new Random();

        // random must be created before this call, because showQuestion draws every decoy index
        // and every slot from it; calling it with random still null would throw a
        // NullPointerException.
        showQuestion();

        // Codes 0 to 5 here use the same numbering as correctSlot and the chosenSlot parameter of
        // handleAnswer, so any change to the button order must be made in all three places
        // together.
        choiceButtonOne.setOnClickListener(new SixFlagsOptionListener(this, 0));
        choiceButtonTwo.setOnClickListener(new SixFlagsOptionListener(this, 1));
        choiceButtonThree.setOnClickListener(new SixFlagsOptionListener(this, 2));
        choiceButtonFour.setOnClickListener(new SixFlagsOptionListener(this, 3));
        choiceButtonFive.setOnClickListener(new SixFlagsOptionListener(this, 4));
        choiceButtonSix.setOnClickListener(new SixFlagsOptionListener(this, 5));
        // The hints counter and the help icon reuse the option listener with codes 6 and 7,
        // outside the 0 to 5 range of the answer buttons.
        hintsView.setOnClickListener(new SixFlagsOptionListener(this, 6));
        // Only the quit icon uses the separate menu listener.
        quitButton.setOnClickListener(new SixFlagsMenuListener(this));
        helpButton.setOnClickListener(new SixFlagsOptionListener(this, 7));

        // The banner and interstitial are created only when "showAds" is true, which is the
        // default when the key is absent; otherwise both fields stay null.
        if (prefs.getBoolean("showAds", true)) {
            loadBannerAd();
            loadInterstitialAd();
        }

        // The rewarded ad is loaded whether or not "showAds" is set.
        loadRewardedAd();

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(null, filter);

        // Taken after all setup work, so time spent building lists, drawing the first question and
        // starting ad loads is not counted.
        startTime = System.currentTimeMillis();

    }

    /**
     * Tears down the banner, interstitial, rewarded ad and media player before calling the
     * superclass. The fields set to null here let any later null check skip an object that is
     * already released. The unregisterReceiver call sits in a try block, so any exception it
     * throws is printed and super.onDestroy() still runs.
     */
    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();;
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens a quit confirmation instead of closing the screen at once; returning true
        // below consumes the key so the default Back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // SHOW THE ALERT DIALOG
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(PlaySixFlags.this);
            alertDialog.setIcon(R.mipmap.ic_launcher);
            alertDialog.setTitle(R.string.quit_game);
            alertDialog.setMessage(getString(R.string.are_you_sure_you_want_to_quit));
            alertDialog.setNegativeButton(R.string.action_cancel, null);
            // Cancel (null listener) only closes the dialog. Confirm passes code 0;
            // showFreeHintsDialog passes 1 for its rewarded video.
            alertDialog.setPositiveButton(R.string.confirm, new SixFlagsResultClickListener(this, 0));
            // The dialog is shown without keeping a reference; the dialog field is not set here.
            alertDialog.show();
            return true;
        }
        // Every key other than Back goes to the superclass unchanged.
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Runs on each return to the foreground, not only the first start.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Rereads hints with the same default as onCreate, so a count written to preferences while
        // this screen was in the background appears without restarting it.
        hints = prefs.getInt("hints", defaultHints);
        hintsView.setText(hints + "");

    }

    /**
     * Helpers
     */

    public static void showFreeHintsDialog(PlaySixFlags playSixFlags) {
        // Free-hints offer opened from the hint menu, the hints counter and the no-hints dialog. It
        // uses different titles and buttons from the Back-key dialog, and a different result code (1).
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(playSixFlags);
        // Uses the launcher icon, the same as the other two dialogs in this class.
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setTitle(R.string.action_quit);
        alertDialog.setMessage(playSixFlags.getString(R.string.quit_message));
        // No has a null listener, so tapping it only closes the dialog.
        alertDialog.setNegativeButton(R.string.no, null);
        alertDialog.setPositiveButton(R.string.yes, new SixFlagsResultClickListener(playSixFlags, 1));
        alertDialog.show();
    }

    /**
     * Static like showFreeHintsDialog, so any code holding the activity can open it. It offers a
     * single confirm button that passes result code 2 and has no negative button; AlertDialog is
     * cancelable by default, so Back or an outside touch can still close it without that code.
     */
    public static void showNoHintsDialog(PlaySixFlags playSixFlags) {
        // SHOW THE ALERT DIALOG
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(playSixFlags);
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setTitle(R.string.no_hints);
        alertDialog.setMessage(playSixFlags.getString(R.string.you_ve_run_out_of_hints));
        alertDialog.setPositiveButton(R.string.confirm, new SixFlagsResultClickListener(playSixFlags, 2));
        alertDialog.show();
    }
    
    /**
     * Scores one tap for the current question. chosenSlot follows the 0 to 5 button numbering. A
     * match plays the clip and adds one to score; a miss plays the clip, vibrates, shades the
     * tapped button and shakes the name. In both cases the correct button then turns green and a
     * QuizFeedbackTimer starts. Example: correctSlot 2 and chosenSlot 4 shade choiceButtonFive,
     * paint choiceButtonThree green and leave score unchanged.
     */
    public final void handleAnswer(int chosenSlot) {
        // Guard against repeated taps: answerReady is cleared at once and nothing in this method
        // sets it back to true, so only the first tap of a question is scored and every later tap
        // is ignored until something sets it true again.
        if (answerReady) {
            answerReady = false;
            // All six buttons are made visible before colouring, so a button hidden earlier in the
            // question can still show the green or shaded result.
            choiceButtonOne.setVisibility(View.VISIBLE);
            choiceButtonTwo.setVisibility(View.VISIBLE);
            choiceButtonThree.setVisibility(View.VISIBLE);
            choiceButtonFour.setVisibility(View.VISIBLE);
            choiceButtonFive.setVisibility(View.VISIBLE);
            choiceButtonSix.setVisibility(View.VISIBLE);
            // Cleared with each accepted answer, so its count starts over for the next question.
            tapCount = 0;

            // The comparison uses correctSlot as set by the latest showQuestion call, so
            // showQuestion must have run for the question on screen.
            if (chosenSlot == correctSlot) {
                if (soundOn && mediaPlayer != null) {
                    mediaPlayer.start();
                }
                score++;
            } else {
                if (soundOn && mediaPlayer != null) {
                    mediaPlayer.start();
                }
                if (vibrationOn) {
                    // One 300 ms pulse at the device's default strength.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }

                // SHADE OUT THE INCORRECT ANSWER
                if (chosenSlot == 0) {
                    choiceButtonOne.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_shaded, null));
                } else if (chosenSlot == 1) {
                    choiceButtonTwo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_shaded, null));
                } else if (chosenSlot == 2) {
                    choiceButtonThree.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_shaded, null));
                } else if (chosenSlot == 3) {
                    choiceButtonFour.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_shaded, null));
                } else if (chosenSlot == 4) {
                    choiceButtonFive.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_shaded, null));
                } else {
                    choiceButtonSix.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_shaded, null));
                }

                // SHAKE THE QUESTION TEXT
                try {
                    // Moves the name 20 px to the left and lets it bounce back to 0 over 650 ms; a
                    // repeat count of 0 means it plays once. Any exception is printed rather than
                    // thrown, so a failed animation does not stop the green marking and the timer
                    // below.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(nameView, "translationX", -20, 0);
                    animator.setDuration(650);
                    animator.setInterpolator(new BounceInterpolator());
                    animator.setRepeatCount(0);
                    animator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // MARK THE CORRECT ANSWER GREEN TO SHOW USER
            if (correctSlot == 0) {
                choiceButtonOne.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_green, null));
            } else if (correctSlot == 1) {
                choiceButtonTwo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_green, null));
            } else if (correctSlot == 2) {
                choiceButtonThree.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_green, null));
            } else if (correctSlot == 3) {
                choiceButtonFour.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_green, null));
            } else if (correctSlot == 4) {
                choiceButtonFive.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_green, null));
            } else {
                choiceButtonSix.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_button_green, null));
            }

            // START THE FEEDBACK TIMER
            new QuizFeedbackTimer(this, 10).start();

        }
    }

    /**
     * Builds an adaptive banner and adds it to the wrapper layout. The height comes from the
     * adaptive banner size in dp, converted to pixels for the layout params; the width matches the
     * parent. The listener and auto refresh are set before the first loadAd, and onDestroy
     * destroys the view.
     */
    public final void loadBannerAd() {
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
        // dpToPx scales by screen density; example: an adaptive height of 50 dp on a density-3
        // screen gives a 150 px banner.
        int height = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
        bannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        bannerAd.setExtraParameter("adaptive_banner", "true");
        // The background colour fills the banner area while no ad is drawn in it.
        bannerAd.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        LinearLayout bannerWrapper = findViewById(R.id.playSixFlagsBannerWrapper);
        bannerWrapper.addView(bannerAd);
        bannerAd.setListener(new BannerAdListener(9));
        bannerAd.startAutoRefresh();
        bannerAd.loadAd();
    }

    /**
     * Creates the interstitial, attaches an InterstitialAdHandler bound to this activity, then
     * starts loading. Any exception from loadAd is printed and swallowed, so onCreate carries on.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
        interstitialAd.setListener(new InterstitialAdHandler(this, 9));
        if (interstitialAd != null) {
            try {
                interstitialAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * MaxRewardedAd.getInstance returns the SDK's rewarded ad object for the given ad unit. The
     * listener is attached before loadAd so the load callbacks reach RewardedAdCallback, and
     * onDestroy destroys the ad and clears the field.
     */
    public final void loadRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);

        rewardedAd.setListener(new RewardedAdCallback(this, 9));

        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }

    }
    
    /**
     * Fills the screen for questionIndex: it sets the name, draws five distinct decoy flags, then
     * puts the correct flag and the decoys on six distinct random buttons. It needs random to be
     * set, questionIndex to be inside the lists, and at least six flags, or the decoy loops can
     * never end. Each call overwrites every button image, correctSlot and the four wrongSlot
     * fields.
     */
    public final void showQuestion() {

        // INSERT THE QUESTION
        nameView.setText(names.get(questionIndex).toString());

        // CREATE 5 UNIQUE DECOY INDEXES
        do {
            // Redraws until the index differs from the question. Example: with 196 flags and
            // questionIndex 10, a draw of 10 is retried and a draw of 57 is kept.
            decoyIndexOne = random.nextInt(imageIds.size());
        } while (decoyIndexOne == questionIndex);

        // Each later decoy also rejects every earlier decoy, so all five differ from one another
        // and from the question. With 196 flags even the fifth draw hits a taken index only 5
        // times in 196, so retries are rare.
        do {
            decoyIndexTwo = random.nextInt(imageIds.size());
        } while (decoyIndexTwo == questionIndex || decoyIndexTwo == decoyIndexOne);

        do {
            decoyIndexThree = random.nextInt(imageIds.size());
        } while (decoyIndexThree == questionIndex || decoyIndexThree == decoyIndexTwo || decoyIndexThree == decoyIndexOne);

        do {
            decoyIndexFour = random.nextInt(imageIds.size());
        } while (decoyIndexFour == questionIndex || decoyIndexFour == decoyIndexThree || decoyIndexFour == decoyIndexTwo || decoyIndexFour == decoyIndexOne);

        do {
            decoyIndexFive = random.nextInt(imageIds.size());
        } while (decoyIndexFive == questionIndex || decoyIndexFive == decoyIndexFour || decoyIndexFive == decoyIndexThree || decoyIndexFive == decoyIndexTwo || decoyIndexFive == decoyIndexOne);

        // INSERT CORRECT ANSWER
        int correctOption = random.nextInt(6);
        // correctOption is a uniform slot from 0 to 5; the matching branch puts the question's
        // flag on that button and records the slot in correctSlot for handleAnswer.
        if (correctOption == 0) {
            choiceButtonOne.setImageResource((int) imageIds.get(questionIndex));
            correctSlot = 0;
        } else if (correctOption == 1) {
            choiceButtonTwo.setImageResource((int) imageIds.get(questionIndex));
            correctSlot = 1;
        } else if (correctOption == 2) {
            choiceButtonThree.setImageResource((int) imageIds.get(questionIndex));
            correctSlot = 2;
        } else if (correctOption == 3) {
            choiceButtonFour.setImageResource((int) imageIds.get(questionIndex));
            correctSlot = 3;
        } else if (correctOption == 4) {
            choiceButtonFive.setImageResource((int) imageIds.get(questionIndex));
            correctSlot = 4;
        } else {
            choiceButtonSix.setImageResource((int) imageIds.get(questionIndex));
            correctSlot = 5;
        }

        // INSERT WRONG ANSWER 1
        int secondOption;
        // Slots are drawn the same way as decoys: retry until the slot is free. Example: with
        // correctOption 3, draws of 3 and then 0 give secondOption 0, so the first decoy goes on
        // choiceButtonOne.
        do {
            secondOption = random.nextInt(6);
        } while (secondOption == correctOption);
        if (secondOption == 0) {
            choiceButtonOne.setImageResource((int) imageIds.get(decoyIndexOne));
            wrongSlotOne = 0;
        } else if (secondOption == 1) {
            choiceButtonTwo.setImageResource((int) imageIds.get(decoyIndexOne));
            wrongSlotOne = 1;
        } else if (secondOption == 2) {
            choiceButtonThree.setImageResource((int) imageIds.get(decoyIndexOne));
            wrongSlotOne = 2;
        } else if (secondOption == 3) {
            choiceButtonFour.setImageResource((int) imageIds.get(decoyIndexOne));
            wrongSlotOne = 3;
        } else if (secondOption == 4) {
            choiceButtonFive.setImageResource((int) imageIds.get(decoyIndexOne));
            wrongSlotOne = 4;
        } else {
            choiceButtonSix.setImageResource((int) imageIds.get(decoyIndexOne));
            wrongSlotOne = 5;
        }

        // INSERT WRONG ANSWER 2
        int thirdOption;
        // Now two slots are excluded, so each draw is kept with chance 4 in 6.
        do {
            thirdOption = random.nextInt(6);
        } while (thirdOption == secondOption || thirdOption == correctOption);
        if (thirdOption == 0) {
            choiceButtonOne.setImageResource((int) imageIds.get(decoyIndexTwo));
            wrongSlotTwo = 0;
        } else if (thirdOption == 1) {
            choiceButtonTwo.setImageResource((int) imageIds.get(decoyIndexTwo));
            wrongSlotTwo = 1;
        } else if (thirdOption == 2) {
            choiceButtonThree.setImageResource((int) imageIds.get(decoyIndexTwo));
            wrongSlotTwo = 2;
        } else if (thirdOption == 3) {
            choiceButtonFour.setImageResource((int) imageIds.get(decoyIndexTwo));
            wrongSlotTwo = 3;
        } else if (thirdOption == 4) {
            choiceButtonFive.setImageResource((int) imageIds.get(decoyIndexTwo));
            wrongSlotTwo = 4;
        } else {
            choiceButtonSix.setImageResource((int) imageIds.get(decoyIndexTwo));
            wrongSlotTwo = 5;
        }

        // INSERT WRONG ANSWER 3
        int fourthOption;
        // Three slots are excluded, so each draw is kept with chance 3 in 6.
        do {
            fourthOption = random.nextInt(6);
        } while (fourthOption == thirdOption || fourthOption == secondOption || fourthOption == correctOption);
        if (fourthOption == 0) {
            choiceButtonOne.setImageResource((int) imageIds.get(decoyIndexThree));
            wrongSlotThree = 0;
        } else if (fourthOption == 1) {
            choiceButtonTwo.setImageResource((int) imageIds.get(decoyIndexThree));
            wrongSlotThree = 1;
        } else if (fourthOption == 2) {
            choiceButtonThree.setImageResource((int) imageIds.get(decoyIndexThree));
            wrongSlotThree = 2;
        } else if (fourthOption == 3) {
            choiceButtonFour.setImageResource((int) imageIds.get(decoyIndexThree));
            wrongSlotThree = 3;
        } else if (fourthOption == 4) {
            choiceButtonFive.setImageResource((int) imageIds.get(decoyIndexThree));
            wrongSlotThree = 4;
        } else {
            choiceButtonSix.setImageResource((int) imageIds.get(decoyIndexThree));
            wrongSlotThree = 5;
        }

        // INSERT WRONG ANSWER 4
        int fifthOption;
        // Four slots are excluded, leaving two possible results.
        do {
            fifthOption = random.nextInt(6);
        } while (fifthOption == fourthOption || fifthOption == thirdOption || fifthOption == secondOption || fifthOption == correctOption);
        if (fifthOption == 0) {
            choiceButtonOne.setImageResource((int) imageIds.get(decoyIndexFour));
            wrongSlotFour = 0;
        } else if (fifthOption == 1) {
            choiceButtonTwo.setImageResource((int) imageIds.get(decoyIndexFour));
            wrongSlotFour = 1;
        } else if (fifthOption == 2) {
            choiceButtonThree.setImageResource((int) imageIds.get(decoyIndexFour));
            wrongSlotFour = 2;
        } else if (fifthOption == 3) {
            choiceButtonFour.setImageResource((int) imageIds.get(decoyIndexFour));
            wrongSlotFour = 3;
        } else if (fifthOption == 4) {
            choiceButtonFive.setImageResource((int) imageIds.get(decoyIndexFour));
            wrongSlotFour = 4;
        } else {
            choiceButtonSix.setImageResource((int) imageIds.get(decoyIndexFour));
            wrongSlotFour = 5;
        }

        // INSERT WRONG ANSWER 5
        int sixthOption;
        // Five slots are taken, so only one value ends this loop; it needs six draws on average,
        // but the result is always the last free button, so each button receives exactly one image
        // per question.
        do {
            sixthOption = random.nextInt(6);
        } while (sixthOption == fifthOption || sixthOption == fourthOption || sixthOption == thirdOption || sixthOption == secondOption || sixthOption == correctOption);
        if (sixthOption == 0) {
            choiceButtonOne.setImageResource((int) imageIds.get(decoyIndexFive));
        } else if (sixthOption == 1) {
            choiceButtonTwo.setImageResource((int) imageIds.get(decoyIndexFive));
        } else if (sixthOption == 2) {
            choiceButtonThree.setImageResource((int) imageIds.get(decoyIndexFive));
        } else if (sixthOption == 3) {
            choiceButtonFour.setImageResource((int) imageIds.get(decoyIndexFive));
        } else if (sixthOption == 4) {
            choiceButtonFive.setImageResource((int) imageIds.get(decoyIndexFive));
        } else {
            choiceButtonSix.setImageResource((int) imageIds.get(decoyIndexFive));
        }

    }

    /**
     * Fisher-Yates shuffle applied to the three lists at once. Walking i from the last index down
     * to 1, it picks index in 0..i and swaps positions index and i in imageIds, names and urls, so
     * each country keeps its own flag and address. Example: with 196 entries, i = 195 and a draw
     * of 7 swap entries 7 and 195 in all three lists. The bound is imageIds.size(), so names and
     * urls must be at least that long.
     */
    public final void shuffleQuestions() {

        // ThreadLocalRandom.current() belongs to the calling thread; this method is called from
        // onCreate on the main thread.
        Random rand = ThreadLocalRandom.current();
        for (int i = imageIds.size() - 1; i > 0; i--) {
            // nextInt(i + 1) can return i itself, so an entry may stay where it is; this is what
            // gives every order the same chance.
            int index = rand.nextInt(i + 1);

            // Simple swap between places of the questions
            Object a = imageIds.get(index);
            // a already holds the old value at index, so overwriting that position with the entry
            // at i loses nothing.
            imageIds.set(index, imageIds.get(i));
            // The cast matches the boxed Integer resource ids that onCreate put in imageIds.
            imageIds.set(i, (Integer) a);

            // SWAP NAMES BETWEEN THE RIGHT INDEX
            Object b = names.get(index);
            names.set(index, names.get(i));
            // Written back as a String, the same type onCreate put in names.
            names.set(i, b.toString());

            // SWAP URLS BETWEEN THE RIGHT INDEX
            Object c = urls.get(index);
            urls.set(index, urls.get(i));
            // Written back as a String, the same type onCreate put in urls.
            urls.set(i, c.toString());

        }

    }


}
