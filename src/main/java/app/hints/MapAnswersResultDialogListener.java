/*
 * Closes out a map-answers round and handles that game's other dialog buttons, working only
 * through the PlayMapAnswers activity it holds. Ending the round adds a hint bonus to the balance
 * and writes the hints, hintsUsed, total play time and any new record to preferences. It also
 * releases clickSound and builds the Result intent in launchIntent, then shows a ready
 * interstitial or starts Result and finishes. The rewarded-ad and free-hints branches only read
 * the activity's ad field or call its static dialog method.
 */
package app.hints;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.soldemex.world.map.country.education.quiz.PlayMapAnswers;
import com.soldemex.world.map.country.education.quiz.R;
import com.soldemex.world.map.country.education.quiz.Result;
import com.safedk.android.utils.Logger;

/**
 * Dialog button handler for the map-answers game. Action 0 ends the round and opens the result
 * screen, 1 plays a rewarded ad, and any other value opens the free-hints dialog.
 */
public final class MapAnswersResultDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction and read on every click to pick the branch of onClick.
     */
    public final int action;
    public final PlayMapAnswers activity;

    public MapAnswersResultDialogListener(PlayMapAnswers playMapAnswers, int i) {
        this.action = i;
        this.activity = playMapAnswers;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                PlayMapAnswers playCountriesSurfaceArea = this.activity;
                // One bonus hint for every 4 correct answers
                int correctCount = playCountriesSurfaceArea.correctCount / 4;
                // Integer division drops the remainder, so 7 correct answers add 1 hint and 3 add
                // none.
                playCountriesSurfaceArea.hints += correctCount;
                // Each value gets its own editor and apply call, so hints and hintsUsed are
                // written as separate batches.
                playCountriesSurfaceArea.prefs.edit().putInt("hints", playCountriesSurfaceArea.hints).apply();
                playCountriesSurfaceArea.prefs.edit().putInt("hintsUsed", playCountriesSurfaceArea.hintsUsed).apply();
                SharedPreferences.Editor edit = playCountriesSurfaceArea.prefs.edit();
                // The saved total is the stored playTime plus this session's elapsed milliseconds,
                // so 50000 stored and 20000 elapsed saves 70000.
                long currentTimeMillis = playCountriesSurfaceArea.playTime + (System.currentTimeMillis() - playCountriesSurfaceArea.startTime);
                edit.putLong("playMapAnswersTime", currentTimeMillis).apply();
                if (playCountriesSurfaceArea.clickSound != null) {
                    // The field is set to null after release, so the check above skips it on any
                    // later pass.
                    playCountriesSurfaceArea.clickSound.release();
                    playCountriesSurfaceArea.clickSound = null;
                }
                // The record only ever rises. With 12 stored, a round of 15 writes 15 and a round
                // of 10 writes nothing. A missing key reads as 0, so the first positive count is
                // saved.
                if (playCountriesSurfaceArea.prefs.getInt("mapAnswersRecordAnswer", 0) < playCountriesSurfaceArea.correctCount) {
                    edit = playCountriesSurfaceArea.prefs.edit();
                    edit.putInt("mapAnswersRecordAnswer", playCountriesSurfaceArea.correctCount).apply();
                }
                playCountriesSurfaceArea.launchIntent = new Intent(playCountriesSurfaceArea, Result.class);
                playCountriesSurfaceArea.launchIntent.putExtra("corect answers", playCountriesSurfaceArea.correctCount);
                // The total sent is the size of countryNames.
                playCountriesSurfaceArea.launchIntent.putExtra("total answers", playCountriesSurfaceArea.countryNames.size());
                playCountriesSurfaceArea.launchIntent.putExtra("league", playCountriesSurfaceArea.league);
                playCountriesSurfaceArea.launchIntent.putExtra("time", System.currentTimeMillis() - playCountriesSurfaceArea.startTime);
                // This extra is the bonus added above, so 20 correct gives 5.
                playCountriesSurfaceArea.launchIntent.putExtra("hints", correctCount);
                if (playCountriesSurfaceArea.interstitialAd != null) {
                    if (playCountriesSurfaceArea.interstitialAd.isReady()) {
                        // With a ready ad, this branch neither starts Result nor finishes the
                        // activity.
                        playCountriesSurfaceArea.interstitialAd.showAd(playCountriesSurfaceArea);
                    } else {
                        PlayMapAnswers ctx = playCountriesSurfaceArea;
                        safeStartActivity(ctx, playCountriesSurfaceArea.launchIntent);
                        playCountriesSurfaceArea.finish();
                    }
                } else {
                    PlayMapAnswers ctx = playCountriesSurfaceArea;
                    safeStartActivity(ctx, playCountriesSurfaceArea.launchIntent);
                    playCountriesSurfaceArea.finish();
                }
                return;
            case 1:
                PlayMapAnswers playMapAnswers = this.activity;
                if (playMapAnswers.rewardedAd != null) {
                    if (playMapAnswers.rewardedAd.isReady()) {
                        this.activity.rewardedAd.showAd();
                    } else {
                        // A missing ad and one that is not yet ready show the same toast.
                        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.no_video_ads_toast), 0).show();
                    }
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.no_video_ads_toast), 0).show();
                }
                return;
            default:
                // The dialog and what it does belong to PlayMapAnswers; this listener only passes
                // the activity on.
                PlayMapAnswers.showFreeHintsDialog(this.activity);
                return;
        }
    }

    /**
     * Logs the call, then starts the activity unless the intent is null, in which case it returns.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
