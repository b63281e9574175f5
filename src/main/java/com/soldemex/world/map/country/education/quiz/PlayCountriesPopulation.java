package com.soldemex.world.map.country.education.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.ArrayList;

/** SKELETON: to be written. */
public class PlayCountriesPopulation extends AppCompatActivity {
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

    public final void onAnswerChosen(int slot) {
    }

    public final void loadNextQuestion() {
    }
    public TextView hintsText;
    public AlertDialog exitDialog;
    public ArrayList<String> countryNames, countryUrls;

    public static void showHintInfoDialog(PlayCountriesPopulation screen) {
    }

    public static void showResetDialog(PlayCountriesPopulation screen) {
    }
}
