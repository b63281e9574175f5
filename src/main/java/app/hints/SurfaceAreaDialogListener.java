/*
 * Handles the button presses of dialogs shown by the PlayCapitalCitiesSurfaceArea quiz. The
 * end-game path awards hints, saves the hint counters, total play time and best score to
 * SharedPreferences, and releases the media player. It then builds the Result intent on the
 * activity's intent field. If an interstitial is ready, the ad is shown and
 * InterstitialAdHandler.onAdHidden (case 1) later starts that intent and finishes the activity;
 * otherwise the results screen opens at once.
 */
package app.hints;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.Result;
import com.safedk.android.utils.Logger;

public final class SurfaceAreaDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 ends the game and shows results, 1 shows a rewarded ad, and any other value hands off to
     * showFreeHintsDialog.
     */
    public final int action;
    public final PlayCapitalCitiesSurfaceArea area;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.action) {
            default: {
                // Every action other than 0 and 1 goes to the activity's static
                // showFreeHintsDialog.
                PlayCapitalCitiesSurfaceArea.showFreeHintsDialog(this.area);
                return;
            }
            case 1: {
                if (this.area.rewardedAd != null) {
                    // The rewarded ad is shown only when it exists and is loaded. Either missing
                    // condition gives the same short toast (duration 0).
                    if (this.area.rewardedAd.isReady()) {
                        this.area.rewardedAd.showAd();
                        return;
                    }
                    Toast.makeText(this.area, this.area.getResources().getString(2131886366), 0).show();
                    return;
                }
                Toast.makeText(this.area, this.area.getResources().getString(2131886366), 0).show();
                return;
            }
            // Case 0 has an empty body and falls out of the switch to the end-game code.
            case 0: 
        }
        // finishing the game awards a quarter of the correct answers as hints
        n = this.area.score / 4;
        // The dialog button index parameter n is reused for the award, and integer division
        // truncates, so a score of 11 adds 2 hints and a score of 3 adds none.
        this.area.hints += n;
        // Each put uses its own editor, and apply writes asynchronously, so the two counters are
        // saved in separate commits.
        this.area.prefs.edit().putInt("hints", this.area.hints).apply();
        this.area.prefs.edit().putInt("hintsUsed", this.area.hintsUsed).apply();
        SharedPreferences.Editor editor = this.area.prefs.edit();
        long l = this.area.playTime;
        long l2 = System.currentTimeMillis();
        PlayCapitalCitiesSurfaceArea playCapitalCitiesSurfaceArea = this.area;
        // Adds this session to the stored total: a playTime of 60000 ms plus a 30000 ms session
        // saves 90000 ms.
        editor.putLong("playCapitalCitiesSurfaceArea", l + (l2 - playCapitalCitiesSurfaceArea.startTime)).apply();
        // The player is released and nulled before leaving the screen, so a later check of
        // mediaPlayer sees null.
        if (playCapitalCitiesSurfaceArea.mediaPlayer != null) {
            playCapitalCitiesSurfaceArea.mediaPlayer.release();
            playCapitalCitiesSurfaceArea.mediaPlayer = null;
        }
        // The best score is replaced only when it is strictly beaten, and it defaults to 0 when no
        // record exists yet.
        if (playCapitalCitiesSurfaceArea.prefs.getInt("surfaceAreaCitiesRecordAnswer", 0) < playCapitalCitiesSurfaceArea.score) {
            playCapitalCitiesSurfaceArea.prefs.edit().putInt("surfaceAreaCitiesRecordAnswer", playCapitalCitiesSurfaceArea.score).apply();
        }
        // The intent is kept on the activity field, not in a local variable, so that
        // InterstitialAdHandler can start it after the ad closes.
        playCapitalCitiesSurfaceArea.intent = new Intent(playCapitalCitiesSurfaceArea, Result.class);
        playCapitalCitiesSurfaceArea.intent.putExtra("corect answers", playCapitalCitiesSurfaceArea.score);
        playCapitalCitiesSurfaceArea.intent.putExtra("total answers", playCapitalCitiesSurfaceArea.questions.size());
        playCapitalCitiesSurfaceArea.intent.putExtra("league", playCapitalCitiesSurfaceArea.league);
        // Unlike the saved total, this extra is only the current session's elapsed milliseconds.
        playCapitalCitiesSurfaceArea.intent.putExtra("time", System.currentTimeMillis() - playCapitalCitiesSurfaceArea.startTime);
        // Passes the number of hints just awarded, not the new total.
        playCapitalCitiesSurfaceArea.intent.putExtra("hints", n);
        if (playCapitalCitiesSurfaceArea.interstitialAd != null) {
            if (playCapitalCitiesSurfaceArea.interstitialAd.isReady()) {
                // Returning here leaves the activity open while the ad shows; navigation resumes
                // in the ad's hidden callback.
                playCapitalCitiesSurfaceArea.interstitialAd.showAd(playCapitalCitiesSurfaceArea);
                return;
            }
            // An ad that exists but is not ready is skipped, and the results screen opens
            // directly.
            safeStartActivity(playCapitalCitiesSurfaceArea, playCapitalCitiesSurfaceArea.intent);
            playCapitalCitiesSurfaceArea.finish();
            return;
        }
        safeStartActivity(playCapitalCitiesSurfaceArea, playCapitalCitiesSurfaceArea.intent);
        playCapitalCitiesSurfaceArea.finish();
    }

    /**
     * Writes a Logger.d marker line and then starts the activity only when the intent is non-null.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * The action chooses the branch in onClick, and area is the quiz activity whose fields the
     * end-game path reads and updates.
     */
    public SurfaceAreaDialogListener(PlayCapitalCitiesSurfaceArea playCapitalCitiesSurfaceArea, int n) {
        this.action = n;
        this.area = playCapitalCitiesSurfaceArea;
    }
}
