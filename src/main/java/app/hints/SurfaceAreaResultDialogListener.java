/*
 * Closes out a surface-area round and handles that game's other dialog buttons through the
 * PlayCountriesSurfaceArea activity it holds. Ending the round turns score into a hint bonus and
 * writes the hints, hintsUsed, total play time and any new record to preferences. It then releases
 * mediaPlayer and builds the Result intent in the activity's intent field. After that it shows a
 * ready interstitial, or starts Result and finishes. The rewarded-ad and free-hints branches only
 * read the activity's ad field or call its static dialog method.
 */
package app.hints;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.map.country.education.quiz.PlayCountriesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.Result;
import com.safedk.android.utils.Logger;

/**
 * Dialog button handler for the surface-area game. Action 0 ends the round and opens the result
 * screen, 1 plays a rewarded ad, and any other value opens the free-hints dialog.
 */
public final class SurfaceAreaResultDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction and read on every click to pick the branch of onClick.
     */
    public final int action;
    public final PlayCountriesSurfaceArea area;

    public SurfaceAreaResultDialogListener(PlayCountriesSurfaceArea playCountriesSurfaceArea, int i) {
        this.action = i;
        this.area = playCountriesSurfaceArea;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MaxRewardedAd maxRewardedAd;
        switch (this.action) {
            case 0:
                PlayCountriesSurfaceArea playCountriesSurfaceArea = this.area;
                SharedPreferences.Editor edit;
                long j;
                // One bonus hint for every 4 correct answers
                int i2 = playCountriesSurfaceArea.score / 4;
                // Integer division drops the remainder, so a score of 7 adds 1 hint and a score of
                // 3 adds none.
                playCountriesSurfaceArea.hints += i2;
                SharedPreferences.Editor edit2 = playCountriesSurfaceArea.prefs.edit();
                // hints and hintsUsed each get their own editor and apply call, so they are
                // written as separate batches.
                edit2.putInt("hints", playCountriesSurfaceArea.hints).apply();
                edit2 = playCountriesSurfaceArea.prefs.edit();
                edit2.putInt("hintsUsed", playCountriesSurfaceArea.hintsUsed).apply();
                edit = playCountriesSurfaceArea.prefs.edit();
                // The saved total is the stored playTime plus this session's elapsed milliseconds,
                // so 40000 stored and 25000 elapsed gives 65000.
                j = playCountriesSurfaceArea.playTime + (System.currentTimeMillis() - playCountriesSurfaceArea.startTime);
                // The total is stored under the key playCountriesSurfaceArea.
                edit.putLong("playCountriesSurfaceArea", j).apply();
                if (playCountriesSurfaceArea.mediaPlayer != null) {
                    playCountriesSurfaceArea.mediaPlayer.release();
                    // The field is set to null after release, so the check above skips it on any
                    // later pass.
                    playCountriesSurfaceArea.mediaPlayer = null;
                }
                // The record only rises. With 9 stored, a score of 11 writes 11 and a score of 8
                // writes nothing. A missing key reads as 0.
                if (playCountriesSurfaceArea.prefs.getInt("surfaceAreaCountryRecordAnswer", 0) < playCountriesSurfaceArea.score) {
                    edit = playCountriesSurfaceArea.prefs.edit();
                    edit.putInt("surfaceAreaCountryRecordAnswer", playCountriesSurfaceArea.score).apply();
                }
                playCountriesSurfaceArea.intent = new Intent(playCountriesSurfaceArea, Result.class);
                playCountriesSurfaceArea.intent.putExtra("corect answers", playCountriesSurfaceArea.score);
                // The total sent is the size of questions.
                playCountriesSurfaceArea.intent.putExtra("total answers", playCountriesSurfaceArea.questions.size());
                playCountriesSurfaceArea.intent.putExtra("league", playCountriesSurfaceArea.league);
                playCountriesSurfaceArea.intent.putExtra("time", System.currentTimeMillis() - playCountriesSurfaceArea.startTime);
                // This extra is the bonus added above, so 20 correct gives 5.
                playCountriesSurfaceArea.intent.putExtra("hints", i2);
                MaxInterstitialAd maxInterstitialAd = playCountriesSurfaceArea.interstitialAd;
                if (maxInterstitialAd != null) {
                    if (maxInterstitialAd.isReady()) {
                        // When the ad is ready, this path neither starts Result nor finishes. The
                        // intent stays in intent on the activity.
                        playCountriesSurfaceArea.interstitialAd.showAd(playCountriesSurfaceArea);
                        return;
                    }
                    Context ctx = playCountriesSurfaceArea;
                    safeStartActivity(ctx, playCountriesSurfaceArea.intent);
                    playCountriesSurfaceArea.finish();
                    return;
                }
                // When there is no interstitial object at all, this takes the same
                // start-and-finish path as an ad that is not ready.
                safeStartActivity(playCountriesSurfaceArea, playCountriesSurfaceArea.intent);
                playCountriesSurfaceArea.finish();
                return;
            case 1:
                maxRewardedAd = this.area.rewardedAd;
                if (maxRewardedAd != null) {
                    if (maxRewardedAd.isReady()) {
                        this.area.rewardedAd.showAd();
                    } else {
                        // A missing rewarded ad and one that is not yet ready both show this same
                        // toast.
                        Toast.makeText(this.area, this.area.getResources().getString(2131886366), 0).show();
                    }
                } else {
                    Toast.makeText(this.area, this.area.getResources().getString(2131886366), 0).show();
                }
                return;
            default:
                // The dialog and what it does belong to PlayCountriesSurfaceArea; this listener
                // only passes the activity on.
                PlayCountriesSurfaceArea.showFreeHintsDialog(this.area);
                return;
        }
    }

    /**
     * Logs the call, then starts the activity unless the intent is null, in which case it returns
     * without doing anything.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
