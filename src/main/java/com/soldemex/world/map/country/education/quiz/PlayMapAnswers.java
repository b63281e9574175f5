/*
 * Runs a four-choice flag quiz on one screen. onCreate builds three parallel lists of country
 * names, flag drawables and article links, shuffles them together, and calls loadNextQuestion,
 * which shows the flag at currentIndex and places the right name and three distinct decoy names on
 * the four buttons in random slots. Taps reach checkAnswer through option listeners. checkAnswer
 * locks further taps through canAnswer, counts a right answer, colours the chosen and correct
 * buttons, then starts a QuizFeedbackTimer. Hints, sound and vibration switches, and timing values
 * come from one SharedPreferences file. Ad objects are created in onCreate and released in
 * onDestroy, and the back key opens a confirmation dialog instead of leaving.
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

import app.hints.BannerAdListener;
import app.hints.InterstitialAdHandler;
import app.hints.MapAnswersResultDialogListener;
import app.hints.OptionClickListener;
import app.hints.PlayMapAnswersOptionsDialogListener;
import app.hints.QuizFeedbackTimer;
import app.hints.RewardedAdCallback;

public class PlayMapAnswers extends AppCompatActivity {

    /**
     * Created in onCreate just before the first loadNextQuestion call, which draws decoys and
     * button slots from it, so it must not be null when that method runs. The list shuffle uses
     * ThreadLocalRandom instead.
     */
    public Random random;
    public Button firstOptionButton, secondOptionButton, thirdOptionButton, fourthOptionButton;
    /**
     * correctIndex, wrongChoiceOne and wrongChoiceTwo are button slots from 0 to 3, where 0 is
     * firstOptionButton and 3 is fourthOptionButton. The three decoy fields are positions in the
     * parallel country lists. The third decoy's slot is computed in loadNextQuestion but not kept
     * in a field.
     */
    public int correctIndex, decoyIndexA, decoyIndexB, decoyIndexC, wrongChoiceOne, wrongChoiceTwo;
    public ImageView flagImage;
    /**
     * Position in the shuffled lists of the country being asked. It picks the flag, names the
     * right answer, is excluded from decoys, and appears as currentIndex + 1 in the progress text.
     */
    public int currentIndex = 0;
    /**
     * Increased only in checkAnswer, once per question, when the tapped slot equals correctIndex.
     */
    public int correctCount = 0;
    public int hints;
    /**
     * Fallback used by both onCreate and onResume when no hint count has been stored yet.
     */
    public final int defaultHints = 20;
    public MediaPlayer clickSound;
    public SharedPreferences prefs;
    public boolean soundOn, vibrationOn;
    /**
     * Starts TRUE so the first question accepts a tap. checkAnswer clears it, and nothing in this
     * class sets it back.
     */
    public Boolean canAnswer = Boolean.TRUE;
    public Vibrator vibrator;
    public TextView progressText;
    /**
     * countryNames, flagResIds and countryUrls are parallel lists in which one index means one
     * country in all three. Only onCreate fills and reorders them, and any change must keep them
     * the same length and order.
     */
    public ArrayList<String> countryNames;
    public TextView hintsText;
    public Intent launchIntent;
    public String league;
    public ArrayList<Integer> flagResIds;
    public ArrayList<String> countryUrls;
    /**
     * Wall-clock milliseconds taken at the end of onCreate, so it starts zero and is set once the
     * screen is ready.
     */
    public long startTime = 0;
    /**
     * Both are read from preferences in onCreate. bestTime falls back to 1000000000 when no value
     * has been stored.
     */
    public long playTime, bestTime;
    public int hintsUsed;
    public AlertDialog dialog;
    /**
     * Reset to 0 in checkAnswer each time an answer is accepted.
     */
    public int attemptCount = 0;
    public int retryAttempt, rewardedRetryAttempt;

    /**
     * The interstitial and banner stay null when preferences turn ads off. The rewarded ad is
     * created in every case.
     */
    public MaxInterstitialAd interstitialAd;

    public MaxRewardedAd rewardedAd;
    public MaxAdView bannerAd;



    /**
     * Releases the ad objects and the click sound before the activity goes away. rewardedAd and
     * clickSound are also set to null, so code that checks for null, as checkAnswer does for
     * clickSound, sees no object rather than a released one.
     */
    @Override
    public final void onDestroy() {
        if (bannerAd != null)  bannerAd.destroy();

        if (interstitialAd != null) interstitialAd.destroy();

        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (clickSound != null) {
            clickSound.release();
            clickSound = null;
        }
        try {
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onDestroy runs last, after this screen's own resources are freed.
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume, which runs after onCreate has set prefs, so a hint count
        // changed under "hints" while this screen was paused shows up. A missing key falls back to
        // defaultHints, 20.
        hints = prefs.getInt("hints", defaultHints);
        hintsText.setText(hints + "");
    }


    /**
     * Catches only the back key and shows a dialog instead of closing the screen. Returning true
     * stops the default back handling. Every other key goes to super. The negative button has no
     * listener, so it only closes the dialog. The positive button hands control to
     * MapAnswersResultDialogListener with code 0.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlertDialog.Builder warningBuilder = new AlertDialog.Builder(this);
            warningBuilder.setIcon(2131689837);
            warningBuilder.setTitle(2131886255);
            warningBuilder.setMessage(getString(2131886567));
            warningBuilder.setNegativeButton(2131886200, null);
            warningBuilder.setPositiveButton(2131886443, new MapAnswersResultDialogListener(this, 0));
            warningBuilder.show();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The second argument to MapAnswersResultDialogListener tells it which dialog it serves: 0 for
     * the back dialog, 1 here, 2 for the no-hints dialog.
     */
    public static void showFreeHintsDialog(PlayMapAnswers screen) {

        AlertDialog.Builder warningBuilder = new AlertDialog.Builder(screen);
        warningBuilder.setIcon(2131689837);
        warningBuilder.setTitle(2131886273);
        warningBuilder.setMessage(screen.getString(2131886638));
        warningBuilder.setNegativeButton(2131886431, null);
        warningBuilder.setPositiveButton(2131886649, new MapAnswersResultDialogListener(screen, 1));
        warningBuilder.show();
    }

    /**
     * Unlike the other two dialogs it has no negative button, so its one positive button, handled
     * by MapAnswersResultDialogListener with code 2, is the only choice besides dismissing. It is
     * static and takes the screen as an argument, so it can be called without an instance method.
     */
    public static void showNoHintsDialog(PlayMapAnswers screen) {

        AlertDialog.Builder warningBuilder = new AlertDialog.Builder(screen);
        warningBuilder.setIcon(2131689837);
        warningBuilder.setTitle(2131886293);
        warningBuilder.setMessage(screen.getString(2131886432));
        warningBuilder.setPositiveButton(2131886443, new MapAnswersResultDialogListener(screen, 2));
        warningBuilder.show();
    }

    public final void checkAnswer(int selected) {
        // canAnswer is true while the question still accepts an answer. It is set false on the
        // first tap, so further taps on any option are ignored until it is set back to true. It is
        // a Boolean that is auto-unboxed here, so it must never be null.
        if (canAnswer) {

            canAnswer = false;

            // All four buttons are made visible again when an answer is accepted, so any option
            // hidden before the tap is shown next to the marked result.
            firstOptionButton.setVisibility(View.VISIBLE);
            secondOptionButton.setVisibility(View.VISIBLE);
            thirdOptionButton.setVisibility(View.VISIBLE);
            fourthOptionButton.setVisibility(View.VISIBLE);
            attemptCount = 0;

            // For a right answer only the sound plays and the count rises. The red-style marking
            // and the shake below run only for a wrong answer. The same clip plays on both paths.
            if (selected == correctIndex) {
                if (soundOn && clickSound != null) {
                    clickSound.start();
                }
                correctCount++;
            } else {
                if (soundOn && clickSound != null) {
                    clickSound.start();
                }
                if (vibrationOn) {//if the vibration feature is on
                    // A single 300 ms pulse at the device's default strength. vibrator is set in
                    // onCreate, so this relies on onCreate having run.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Mark the wrongly chosen option
                if (selected == 0) {
                    // Any selected value other than 0, 1 or 2 falls through to the fourth button.
                    // For example, selected 3 marks fourthOptionButton.
                    firstOptionButton.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165502, null));
                } else if (selected == 1) {
                    secondOptionButton.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165502, null));
                } else if (selected == 2) {
                    thirdOptionButton.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165502, null));
                } else {
                    fourthOptionButton.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165502, null));
                }

                try {   // Shake the flag image
                    // Moves the flag 20 pixels left and lets it bounce back to its rest position
                    // over 650 ms, giving one short shake. Any exception is caught and printed, so
                    // a failed animation does not stop the correct option from being marked below.
                    ObjectAnimator animation = ObjectAnimator.ofFloat(flagImage, "translationX", -20f, 0f);
                    animation.setDuration(650);
                    animation.setInterpolator(new BounceInterpolator());
                    animation.setRepeatCount(0);
                    animation.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Mark the correct option
            if (correctIndex == 0) {
                // This marking runs on both paths, after any wrong-answer marking. A wrong tap
                // therefore leaves two coloured buttons, and a right tap colours only the tapped
                // one. Like the wrong-answer marking, any correctIndex other than 0 to 2 lands on
                // the fourth button.
                firstOptionButton.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165501, null));
            } else if (correctIndex == 1) {
                secondOptionButton.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165501, null));
            } else if (correctIndex == 2) {
                thirdOptionButton.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165501, null));
            } else {
                fourthOptionButton.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165501, null));
            }

            // Started only after the counts and colours are set, so whatever the timer does next
            // sees the final state of this answer. canAnswer stays false here.
            new QuizFeedbackTimer(this, 6).start();
        }
    }

    /**
     * Precondition: random is set, and currentIndex is a valid index into all three lists. The
     * lists also need at least four entries. With fewer, the loop for the third decoy could never
     * find a free index and would spin forever.
     */
    public final void loadNextQuestion() {

        flagImage.setImageResource(flagResIds.get(currentIndex));
        //Choose three random integers that neither match the current index nor each other
        do {
            // Rejection sampling: draw until the result differs from the asked country. Decoys
            // come from the whole list, including countries already asked or still to come.
            decoyIndexA = random.nextInt(countryNames.size());
        } while (decoyIndexA == currentIndex);//Ensure the next index is not same as the current one

        do {
            // Must differ from both the answer and the first decoy, so two buttons never show the
            // same name.
            decoyIndexB = random.nextInt(countryNames.size());
        } while (decoyIndexB == currentIndex || decoyIndexB == decoyIndexA);

        do {
            decoyIndexC = random.nextInt(countryNames.size());
        } while (decoyIndexC == currentIndex || decoyIndexC == decoyIndexB || decoyIndexC == decoyIndexA);

        //The values of the random index are used to decide where the correct and wrong options will be shown
        int random1 = random.nextInt(4);
        // Every branch ends in break, so the body runs exactly once. For example, random1 = 2
        // writes the answer on thirdOptionButton and sets correctIndex to 2.
        do {
            if (random1 == 0) {
                firstOptionButton.setText(countryNames.get(currentIndex));
                correctIndex = 0;
                break;
            } else if (random1 == 1) {
                secondOptionButton.setText(countryNames.get(currentIndex));
                correctIndex = 1;
                break;
            } else if (random1 == 2) {
                thirdOptionButton.setText(countryNames.get(currentIndex));
                correctIndex = 2;
                break;
            } else {
                fourthOptionButton.setText(countryNames.get(currentIndex));
                correctIndex = 3;
                break;
            }
        } while (true);

        int random2;
        do {
            // Redrawn until it differs from random1, so the first decoy never overwrites the
            // answer's button.
            random2=random.nextInt( 4);
        } while(random2==random1);//Ensure no same index is generated twice

        if (random2 == 0) {
            firstOptionButton.setText(countryNames.get(decoyIndexA));
            wrongChoiceOne = 0;
        } else if (random2 == 1) {
            secondOptionButton.setText(countryNames.get(decoyIndexA));
            wrongChoiceOne = 1;
        } else if (random2 == 2) {
            thirdOptionButton.setText(countryNames.get(decoyIndexA));
            wrongChoiceOne = 2;
        } else {
            fourthOptionButton.setText(countryNames.get(decoyIndexA));
            wrongChoiceOne = 3;
        }

        int random3;
        do {
            random3 =random.nextInt(4);
        } while(random3==random2||random3==random1);//Ensure no same index is generated twice

       if (random3 == 0) {
            firstOptionButton.setText(countryNames.get(decoyIndexB));
            wrongChoiceTwo=0;
        } else if (random3 == 1) {
            secondOptionButton.setText(countryNames.get(decoyIndexB));
           wrongChoiceTwo=1;
        } else if (random3 == 2) {
            thirdOptionButton.setText(countryNames.get(decoyIndexB));
           wrongChoiceTwo=2;
        } else if(random3 == 3) {
            fourthOptionButton.setText(countryNames.get(decoyIndexB));
           wrongChoiceTwo=3;
        }

        int random4;  //The distribution applies the concepts of combinations, where 0+1+2+3=6
        // For example, random1 = 2, random2 = 0 and random3 = 3 give 6 − 5 = 1, so the third decoy
        // goes on secondOptionButton, the only slot still free. The result is always in 0 to 3
        // because the other three values are distinct and drawn from 0 to 3.
        random4 = 6 - random1 - random2 - random3;//Generate the final index such that no two indices are same

        if (random4 == 0) {
            firstOptionButton.setText(countryNames.get(decoyIndexC));
        } else if (random4 == 1) {
            secondOptionButton.setText(countryNames.get(decoyIndexC));
        } else if (random4 == 2) {
            thirdOptionButton.setText(countryNames.get(decoyIndexC));
        } else if(random4 == 3) {
            fourthOptionButton.setText(countryNames.get(decoyIndexC));
        }
    }


    /**
     * Order matters here. The views and prefs are set before anything reads them, the lists are
     * filled and shuffled before the first question, random is created before loadNextQuestion,
     * and startTime is taken last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492905);

        View mainLayout = findViewById(R.id.main1);

        // With edge-to-edge on, content can extend under the system bars. The listener pads the
        // root view by the current bar insets so controls stay clear of them. It returns the
        // insets unchanged so child views still receive them.
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);
        firstOptionButton = findViewById(R.id.option_1);//Set up the buttons
        secondOptionButton = findViewById(R.id.option_2);
        thirdOptionButton = findViewById(R.id.option_3);
        fourthOptionButton = findViewById(R.id.option_4);
        flagImage = findViewById(R.id.flag);
        progressText = findViewById(R.id.progress_text);

        ImageView playButton = findViewById(R.id.map);
        ImageView options = findViewById(R.id.settings);
        hintsText = findViewById(R.id.hints);

        // Holds null when the launching intent has no "league" extra.
        league = getIntent().getStringExtra("league");

        // onResume reads prefs, and it is safe to do so only because onCreate always runs first
        // and assigns it here.
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

        hints = prefs.getInt("hints", defaultHints);//remaining hints, 20 by default

        hintsText.setText(hints + "");
        hintsUsed = prefs.getInt("hintsUsed", 0);//total hints used over the period of play
        // Both switches default to on when never stored. checkAnswer reads these copies, so a
        // later change in storage is not seen on this screen until onCreate runs again.
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);

        playTime = prefs.getLong("playMapAnswersTime", 0);
        bestTime = prefs.getLong("mapAnswersBestTime", 1000000000);

        // MediaPlayer.create returns null when the sound cannot be prepared, which is why
        // checkAnswer and onDestroy check clickSound for null before using it.
        clickSound = MediaPlayer.create(getApplicationContext(), 2131820545);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);//initialize the vibrator

        countryNames = new ArrayList<>();
        flagResIds = new ArrayList<>();
        countryUrls = new ArrayList<>();

        // Every name added here must sit at the same position as its flag in flagResIds and its
        // link in countryUrls, because the shuffle and every lookup use one index across all three
        // lists. A country added or removed must be changed at the same spot in all three.
        countryNames.add(getString(R.string.united_states));//0
        countryNames.add(getString(R.string.canada));
        countryNames.add(getString(R.string.cuba));
        countryNames.add(getString(R.string.jamaica));
        countryNames.add(getString(R.string.mexico));
        countryNames.add(getString(R.string.panama));//US, Canada, Cuba, Jamaica, Mexico, Panama

        countryNames.add(getString(R.string.brazil));//6
        countryNames.add(getString(R.string.argentina));
        countryNames.add(getString(R.string.uruguay));
        countryNames.add(getString(R.string.peru));
        countryNames.add(getString(R.string.bolivia));
        countryNames.add(getString(R.string.chile));//Brazil, Argentina, Uruguay, Peru, Bolivia, Chile

        countryNames.add(getString(R.string.colombia));//12
        countryNames.add(getString(R.string.paraguay));
        countryNames.add(getString(R.string.venezuela));//Colombia, Paraguay, Venezuela

        countryNames.add(getString(R.string.afghanistan));//15
        countryNames.add(getString(R.string.cambodia));
        countryNames.add(getString(R.string.china));
        countryNames.add(getString(R.string.india));
        countryNames.add(getString(R.string.indonesia));
        countryNames.add(getString(R.string.iran));
        countryNames.add(getString(R.string.jordan));
        countryNames.add(getString(R.string.kyrgyzstan));
        countryNames.add(getString(R.string.mongolia));
        countryNames.add(getString(R.string.myanmar));
        countryNames.add(getString(R.string.nepal));
        countryNames.add(getString(R.string.north_korea));
        countryNames.add(getString(R.string.oman));
        countryNames.add(getString(R.string.pakistan));
        countryNames.add(getString(R.string.kazakhstan));
        countryNames.add(getString(R.string.philippines));
        countryNames.add(getString(R.string.saudi_arabia));
        countryNames.add(getString(R.string.south_korea));
        countryNames.add(getString(R.string.iraq));
        countryNames.add(getString(R.string.japan));
        countryNames.add(getString(R.string.syria));//Asia

        countryNames.add(getString(R.string.tajikistan));//36
        countryNames.add(getString(R.string.thailand));
        countryNames.add(getString(R.string.turkmenistan));
        countryNames.add(getString(R.string.united_arab_emirates));
        countryNames.add(getString(R.string.uzbekistan));
        countryNames.add(getString(R.string.yemen));
        countryNames.add(getString(R.string.azerbaijan));
        countryNames.add(getString(R.string.malaysia));//Asia

        countryNames.add(getString(R.string.algeria));//44
        countryNames.add(getString(R.string.cameroon));
        countryNames.add(getString(R.string.somalia));
        countryNames.add(getString(R.string.south_africa));
        countryNames.add(getString(R.string.mozambique));
        countryNames.add(getString(R.string.namibia));
        countryNames.add(getString(R.string.egypt));
        countryNames.add(getString(R.string.ethiopia));
        countryNames.add(getString(R.string.gabon));
        countryNames.add(getString(R.string.ghana));
        countryNames.add(getString(R.string.kenya));
        countryNames.add(getString(R.string.liberia));
        countryNames.add(getString(R.string.chad));
        countryNames.add(getString(R.string.libya));
        countryNames.add(getString(R.string.madagascar));
        countryNames.add(getString(R.string.niger));
        countryNames.add(getString(R.string.nigeria));
        countryNames.add(getString(R.string.senegal));
        countryNames.add(getString(R.string.seychelles));
        countryNames.add(getString(R.string.sudan));
        countryNames.add(getString(R.string.tanzania));//Africa

        countryNames.add(getString(R.string.tunisia));//65
        countryNames.add(getString(R.string.uganda));
        countryNames.add(getString(R.string.zambia));
        countryNames.add(getString(R.string.zimbabwe));
        countryNames.add(getString(R.string.angola));
        countryNames.add(getString(R.string.botswana));
        countryNames.add(getString(R.string.mali));//Africa

        countryNames.add(getString(R.string.australia));//72
        countryNames.add(getString(R.string.new_zealand));
        countryNames.add(getString(R.string.papua_new_guinea));//Australia, New Zealand, Papua New Guinea

        countryNames.add(getString(R.string.spain));//75
        countryNames.add(getString(R.string.france));
        countryNames.add(getString(R.string.germany));
        countryNames.add(getString(R.string.russia));
        countryNames.add(getString(R.string.serbia));
        countryNames.add(getString(R.string.netherlands));
        countryNames.add(getString(R.string.greece));
        countryNames.add(getString(R.string.switzerland));
        countryNames.add(getString(R.string.turkey));
        countryNames.add(getString(R.string.ukraine));
        countryNames.add(getString(R.string.united_kingdom));
        countryNames.add(getString(R.string.albania));
        countryNames.add(getString(R.string.bosnia_and_herzegovina));
        countryNames.add(getString(R.string.bulgaria));
        countryNames.add(getString(R.string.croatia));
        countryNames.add(getString(R.string.lithuania));
        countryNames.add(getString(R.string.czech_republic));
        countryNames.add(getString(R.string.denmark));
        countryNames.add(getString(R.string.estonia));
        countryNames.add(getString(R.string.finland));
        countryNames.add(getString(R.string.hungary));
        countryNames.add(getString(R.string.iceland));
        countryNames.add(getString(R.string.italy));
        countryNames.add(getString(R.string.austria));
        countryNames.add(getString(R.string.belarus));//Europe

        countryNames.add(getString(R.string.belgium));//100
        countryNames.add(getString(R.string.latvia));
        countryNames.add(getString(R.string.moldova));
        countryNames.add(getString(R.string.montenegro));
        countryNames.add(getString(R.string.north_macedonia));
        countryNames.add(getString(R.string.norway));
        countryNames.add(getString(R.string.poland));
        countryNames.add(getString(R.string.portugal));
        countryNames.add(getString(R.string.romania));
        countryNames.add(getString(R.string.slovakia));
        countryNames.add(getString(R.string.slovenia));
        countryNames.add(getString(R.string.ireland));
        countryNames.add(getString(R.string.sweden));//Europe

        countryNames.add(getString(R.string.burkina_faso));//113
        countryNames.add(getString(R.string.central_african_republic));
        countryNames.add(getString(R.string.costa_rica));
        countryNames.add(getString(R.string.morocco));
        countryNames.add(getString(R.string.south_sudan));


        // Drawable IDs in the same country order as countryNames. loadNextQuestion passes the
        // entry at currentIndex to the flag ImageView.
        flagResIds.add(2131689789);//United States
        flagResIds.add(2131689693);//Canada
        flagResIds.add(2131689701);//Cuba
        flagResIds.add(2131689722);//Jamaica
        flagResIds.add(2131689735);//Mexico
        flagResIds.add(2131689754);//Panama
        flagResIds.add(2131689688);//Brazil, 6
        flagResIds.add(2131689677);//Argentina
        flagResIds.add(2131689790);//Uruguay
        flagResIds.add(2131689757);//Peru
        flagResIds.add(2131689686);//Bolivia
        flagResIds.add(2131689696);//Chile
        flagResIds.add(2131689698);//Colombia, 12
        flagResIds.add(2131689756);//Paraguay
        flagResIds.add(2131689792);//Venezuela
        flagResIds.add(2131689672);//Afghanistan, 15
        flagResIds.add(2131689691);//Cambodia
        flagResIds.add(2131689697);//China
        flagResIds.add(2131689716);//India
        flagResIds.add(2131689717);//Indonesia
        flagResIds.add(2131689718);//Iran
        flagResIds.add(2131689724);//Jordan
        flagResIds.add(2131689727);//Kyrgyzstan
        flagResIds.add(2131689737);//Mongolia
        flagResIds.add(2131689741);//Myanmar
        flagResIds.add(2131689743);//Nepal
        flagResIds.add(2131689749);//North Korea
        flagResIds.add(2131689752);//Oman
        flagResIds.add(2131689753);//Pakistan
        flagResIds.add(2131689725);//Kazakhstan
        flagResIds.add(2131689758);//Philippines
        flagResIds.add(2131689763);//Saudi Arabia
        flagResIds.add(2131689772);//South Korea
        flagResIds.add(2131689719);//Iraq
        flagResIds.add(2131689723);//Japan
        flagResIds.add(2131689778);//Syria

        flagResIds.add(2131689779);//Tajikistan, 36
        flagResIds.add(2131689781);//Thailand
        flagResIds.add(2131689784);//Turkmenistan
        flagResIds.add(2131689787);//United Arab Emirates
        flagResIds.add(2131689791);//Uzbekistan
        flagResIds.add(2131689793);//Yemen
        flagResIds.add(2131689682);//Azerbaijan
        flagResIds.add(2131689733);//Malaysia

        flagResIds.add(2131689675);//Algeria, 44
        flagResIds.add(2131689692);//Cameroon
        flagResIds.add(2131689769);//Somalia
        flagResIds.add(2131689770);//South Africa
        flagResIds.add(2131689740);//Mozambique
        flagResIds.add(2131689742);//Namibia
        flagResIds.add(2131689704);//Egypt
        flagResIds.add(2131689706);//Ethiopia
        flagResIds.add(2131689710);//Gabon
        flagResIds.add(2131689712);//Ghana
        flagResIds.add(2131689726);//Kenya
        flagResIds.add(2131689729);//Liberia
        flagResIds.add(2131689695);//Chad
        flagResIds.add(2131689730);//Libya
        flagResIds.add(2131689732);//Madagascar
        flagResIds.add(2131689746);//Niger
        flagResIds.add(2131689747);//Nigeria
        flagResIds.add(2131689764);//Senegal
        flagResIds.add(2131689766);//Seychelles
        flagResIds.add(2131689775);//Sudan
        flagResIds.add(2131689780);//Tanzania

        flagResIds.add(2131689782);//Tunisia, 65
        flagResIds.add(2131689785);//Uganda
        flagResIds.add(2131689794);//Zambia
        flagResIds.add(2131689795);//Zimbabwe
        flagResIds.add(2131689676);//Angola
        flagResIds.add(2131689687);//Botswana
        flagResIds.add(2131689734);//Mali

        flagResIds.add(2131689679);//Australia, 72
        flagResIds.add(2131689745);//New Zealand
        flagResIds.add(2131689755);//Papua New Guinea

        flagResIds.add(2131689774);//Spain, 75
        flagResIds.add(2131689709);//France
        flagResIds.add(2131689711);//Germany
        flagResIds.add(2131689762);//Russia
        flagResIds.add(2131689765);//Serbia
        flagResIds.add(2131689744);//Netherlands
        flagResIds.add(2131689713);//Greece
        flagResIds.add(2131689777);//Switzerland
        flagResIds.add(2131689783);//Turkey
        flagResIds.add(2131689786);//Ukraine
        flagResIds.add(2131689788);//United Kingdom
        flagResIds.add(2131689674);//Albania
        flagResIds.add(2131689685);//Bosnia and Herzegovina
        flagResIds.add(2131689689);//Bulgaria
        flagResIds.add(2131689700);//Croatia
        flagResIds.add(2131689731);//Lithuania
        flagResIds.add(2131689702);//Czech Republic
        flagResIds.add(2131689703);//Denmark
        flagResIds.add(2131689705);//Estonia
        flagResIds.add(2131689708);//Finland
        flagResIds.add(2131689714);//Hungary
        flagResIds.add(2131689715);//Iceland
        flagResIds.add(2131689721);//Italy
        flagResIds.add(2131689681);//Austria
        flagResIds.add(2131689683);//Belarus

        flagResIds.add(2131689684);//Belgium, 100
        flagResIds.add(2131689728);//Latvia
        flagResIds.add(2131689736);//Moldova
        flagResIds.add(2131689738);//Montenegro
        flagResIds.add(2131689750);//North Macedonia
        flagResIds.add(2131689751);//Norway
        flagResIds.add(2131689759);//Poland
        flagResIds.add(2131689760);//Portugal
        flagResIds.add(2131689761);//Romania
        flagResIds.add(2131689767);//Slovakia
        flagResIds.add(2131689768);//Slovenia
        flagResIds.add(2131689720);//Ireland
        flagResIds.add(2131689776);//Sweden

        flagResIds.add(2131689690);//Burkina Faso, 113
        flagResIds.add(2131689694);//Central African Republic
        flagResIds.add(2131689699);//Costa Rica
        flagResIds.add(2131689739);//Morocco
        flagResIds.add(2131689773);//South Sudan


        // Article links in the same country order as the other two lists, so each link follows its
        // country through the shuffle.
        countryUrls.add("https://en.wikipedia.org/wiki/United_States");
        countryUrls.add("https://en.wikipedia.org/wiki/Canada");
        countryUrls.add("https://en.wikipedia.org/wiki/Cuba");
        countryUrls.add("https://en.wikipedia.org/wiki/Jamaica");
        countryUrls.add("https://en.wikipedia.org/wiki/Mexico");
        countryUrls.add("https://en.wikipedia.org/wiki/Panama");//US, Canada, Cuba, Jamaica, Mexico, Panama
        countryUrls.add("https://en.wikipedia.org/wiki/Brazil");//6
        countryUrls.add("https://en.wikipedia.org/wiki/Argentina");
        countryUrls.add("https://en.wikipedia.org/wiki/Uruguay");
        countryUrls.add("https://en.wikipedia.org/wiki/Peru");
        countryUrls.add("https://en.wikipedia.org/wiki/Bolivia");
        countryUrls.add("https://en.wikipedia.org/wiki/Chile");//Brazil, Argentina, Uruguay, Peru, Bolivia, Chile
        countryUrls.add("https://en.wikipedia.org/wiki/Colombia");//12
        countryUrls.add("https://en.wikipedia.org/wiki/Paraguay");
        countryUrls.add("https://en.wikipedia.org/wiki/Venezuela");//Colombia, Paraguay, Venezuela
        countryUrls.add("https://en.wikipedia.org/wiki/Afghanistan");//15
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
        countryUrls.add("https://en.wikipedia.org/wiki/Syria");//Asia

        countryUrls.add("https://en.wikipedia.org/wiki/Tajikistan");//36
        countryUrls.add("https://en.wikipedia.org/wiki/Thailand");
        countryUrls.add("https://en.wikipedia.org/wiki/Turkmenistan");
        countryUrls.add("https://en.wikipedia.org/wiki/United_Arab_Emirates");
        countryUrls.add("https://en.wikipedia.org/wiki/Uzbekistan");
        countryUrls.add("https://en.wikipedia.org/wiki/Yemen");
        countryUrls.add("https://en.wikipedia.org/wiki/Azerbaijan");
        countryUrls.add("https://en.wikipedia.org/wiki/Malaysia");//Asia
        countryUrls.add("https://en.wikipedia.org/wiki/Algeria");//44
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
        countryUrls.add("https://en.wikipedia.org/wiki/Tanzania");//Africa

        countryUrls.add("https://en.wikipedia.org/wiki/Tunisia");//65
        countryUrls.add("https://en.wikipedia.org/wiki/Uganda");
        countryUrls.add("https://en.wikipedia.org/wiki/Zambia");
        countryUrls.add("https://en.wikipedia.org/wiki/Zimbabwe");
        countryUrls.add("https://en.wikipedia.org/wiki/Angola");
        countryUrls.add("https://en.wikipedia.org/wiki/Botswana");
        countryUrls.add("https://en.wikipedia.org/wiki/Mali");//Africa


        countryUrls.add("https://en.wikipedia.org/wiki/Australia");//72
        countryUrls.add("https://en.wikipedia.org/wiki/New_Zealand");
        countryUrls.add("https://en.wikipedia.org/wiki/Papua_New_Guinea");//Australia, New Zealand, Papua New Guinea

        countryUrls.add("https://en.wikipedia.org/wiki/Spain");//75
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
        countryUrls.add("https://en.wikipedia.org/wiki/Belarus");//Europe
        countryUrls.add("https://en.wikipedia.org/wiki/Belgium");//100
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
        countryUrls.add("https://en.wikipedia.org/wiki/Sweden");//Europe
        countryUrls.add("https://en.wikipedia.org/wiki/Burkina_Faso");//113
        countryUrls.add("https://en.wikipedia.org/wiki/Central_African_Republic");
        countryUrls.add("https://en.wikipedia.org/wiki/Costa_Rica");
        countryUrls.add("https://en.wikipedia.org/wiki/Morocco");
        countryUrls.add("https://en.wikipedia.org/wiki/South_Sudan");

        // Shuffle the three lists in step so flags, names and links stay matched
        Random rnd = ThreadLocalRandom.current();
        // A Fisher-Yates shuffle. Walking i down from the last index to 1, it swaps position i
        // with a random position in 0..i, which makes every ordering equally likely. For example,
        // i = 5 and index1 = 2 swap positions 2 and 5. The same index1 is applied to all three
        // lists, which keeps each country's flag, name and link together. The loop bound comes
        // from flagResIds, so the other two lists must be at least as long.
        for (int i = flagResIds.size() - 1; i > 0; i--) {
            int index1 = rnd.nextInt(i + 1);

            Integer tempFlag = flagResIds.get(index1);
            flagResIds.set(index1, flagResIds.get(i));
            flagResIds.set(i, tempFlag);

            String tempName = countryNames.get(index1);
            countryNames.set(index1, countryNames.get(i));
            countryNames.set(i, tempName);

            String tempUrl = countryUrls.get(index1);
            countryUrls.set(index1, countryUrls.get(i));
            countryUrls.set(i, tempUrl);

        }


        // With currentIndex at 0 this shows "1 / " followed by the list size, giving a one-based
        // count for the user.
        progressText.setText((currentIndex + 1) + " / " + countryNames.size());
        // Must be created before loadNextQuestion, which reads it.
        random = new Random();
        // The lists are already shuffled, so the first question is whichever country now sits at
        // index 0.
        loadNextQuestion();

        // Codes 0 to 3 match the slot numbers checkAnswer compares with correctIndex, so each
        // button's code must equal its slot. Codes 4 and 5 go to the hints counter and the map
        // image.
        firstOptionButton.setOnClickListener(new OptionClickListener(this, 0));
        secondOptionButton.setOnClickListener(new OptionClickListener(this, 1));
        thirdOptionButton.setOnClickListener(new OptionClickListener(this, 2));
        fourthOptionButton.setOnClickListener(new OptionClickListener(this, 3));
        hintsText.setOnClickListener(new OptionClickListener(this, 4));

        options.setOnClickListener(new PlayMapAnswersOptionsDialogListener(this));
        playButton.setOnClickListener(new OptionClickListener(this, 5));

        // When this preference is false, neither the banner nor the interstitial is created and
        // both stay null, which is why onDestroy checks them before destroying.
        boolean showAds = prefs.getBoolean("showAds", true);
        if (showAds) {
            //ADS
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);

            // Stretch to the width of the screen
            int width = ViewGroup.LayoutParams.MATCH_PARENT;

            // The adaptive banner height is given in dp, so it is converted to pixels for the
            // layout params. The width fills the parent.
            int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());

            bannerAd.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

            bannerAd.setExtraParameter("adaptive_banner", "true");
            bannerAd.setBackgroundColor(ContextCompat.getColor(this, 2131034166));

            LinearLayout rootView = findViewById(R.id.linear);
            // The banner is added as the last child of the linear layout, so it appears after the
            // views already placed there.
            rootView.addView(bannerAd);

            // Load the ad
            bannerAd.setListener(new BannerAdListener(5));
            // Auto-refresh is turned on before the first load, so the banner keeps reloading on
            // its own after this call.
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new InterstitialAdHandler(this, 5));

            if (interstitialAd != null) {
                try {
                    // The load is wrapped so a failure is printed and onCreate goes on to set up
                    // the rewarded ad and the start time.
                    interstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Created and loaded whether or not ads are enabled, unlike the banner and interstitial
        // above. onDestroy destroys it and then sets the field to null.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdCallback(this, 5));
        if (rewardedAd != null) {

            rewardedAd.loadAd();
        }

        this.registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // Taken as the last step, so building the lists, shuffling and ad setup are not counted in
        // the time spent on the quiz.
        startTime = System.currentTimeMillis();//update the start time of the quiz when it's loaded
    }
}
