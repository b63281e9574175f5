/*
 * Acts on one button of the end-of-game dialog in PlaySixFlags and picks the action by
 * optionIndex, which is set at construction. Option 0 awards score/4 hints and saves them with
 * hints used, the total time under playSixFlagsTime and any new record under sixFlagsRecordAnswer.
 * It then frees the media player and builds the Result intent, taking the total from names.size().
 * Finally it either shows an interstitial or starts Result and finishes. Option 1 shows the
 * rewarded ad or a toast, and other values open the free-hints dialog.
 */
package app.hints;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.world.map.country.education.quiz.PlaySixFlags;
import com.soldemex.world.map.country.education.quiz.Result;
import com.safedk.android.utils.Logger;

public final class SixFlagsResultClickListener implements DialogInterface.OnClickListener {

    /**
     * Fixed for each instance: 0, 1, or any other value for the free-hints branch. The which
     * argument of onClick is never read.
     */
    public final int optionIndex;
    public final PlaySixFlags gameActivity;

    public SixFlagsResultClickListener(PlaySixFlags caller, int index) {
        optionIndex = index;
        gameActivity = caller;
    }

    // Starts the activity through a logged call, skipping a null intent
    public static void safeStartActivity(Context context, Intent intent) {
        // Logs before the null check, so the line appears even when the intent is null and nothing
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        // Option 0 ends the game and moves to Result, option 1 shows the rewarded ad, and any
        // other value opens the free-hints dialog.
        switch (optionIndex) {
            case 0:
                // Integer division rounds down: a score of 9 gives 2 hints, and a score below 4
                // gives none.
                int hintsAdded = gameActivity.score / 4;
                gameActivity.hints += hintsAdded;
                gameActivity.prefs.edit().putInt("hints", gameActivity.hints).apply();
                //save hints used
                gameActivity.prefs.edit().putInt("hintsUsed", gameActivity.hintsUsed).apply();
                //save time
                gameActivity.prefs.edit().putLong("playSixFlagsTime", System.currentTimeMillis() - gameActivity.startTime + gameActivity.playTime).apply();
                // The player is released before the activity is left. The null assignment makes
                // the check skip the release if this branch runs again.
                if (gameActivity.mediaPlayer != null) {
                    gameActivity.mediaPlayer.release();
                    gameActivity.mediaPlayer = null;
                }
                //record highscore
                if (gameActivity.prefs.getInt("sixFlagsRecordAnswer", 0) < gameActivity.score) {
                    // The record is written only when strictly greater, so a tie keeps the old
                    // value. An absent key reads as 0.
                    gameActivity.prefs.edit().putInt("sixFlagsRecordAnswer", gameActivity.score).apply();
                }
                // Stored on the activity, so in the interstitial branch the built intent stays in
                // that field after this method returns without starting Result or finishing.
                gameActivity.intent = new Intent(gameActivity, Result.class);
                //we put extra-the number of corect answers that user had
                gameActivity.intent.putExtra("corect answers", gameActivity.score);
                //total answers given
                int totalQuestions = gameActivity.names.size();
                // The total is the size of the names list at the moment of the click.
                gameActivity.intent.putExtra("total answers", totalQuestions);
                gameActivity.intent.putExtra("league", gameActivity.league);
                // Covers only this session, unlike the prefs value above, which also adds
                // playTime.
                long duration = (System.currentTimeMillis() - gameActivity.startTime);
                gameActivity.intent.putExtra("time", duration);
                // The hints already added to the balance: a score of 20 sends 5.
                int getHints = hintsAdded;
                gameActivity.intent.putExtra("hints", getHints);
                if (gameActivity.interstitialAd != null) {
                    if (gameActivity.interstitialAd.isReady()) {
                        gameActivity.interstitialAd.showAd(gameActivity);
                    } else {
                        safeStartActivity(gameActivity, gameActivity.intent);
                        gameActivity.finish();
                    }
                } else {
                    safeStartActivity(gameActivity, gameActivity.intent);
                    gameActivity.finish();
                }
                return;
            case 1:
                // Hints are not changed here. A null ad and an ad that is not ready both get the
                // same short toast from a string resource.
                if (gameActivity.rewardedAd != null) {
                    if (gameActivity.rewardedAd.isReady()) {
                        gameActivity.rewardedAd.showAd();
                    } else {
                        Toast.makeText(gameActivity, gameActivity.getResources().getString(2131886366), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(gameActivity, gameActivity.getResources().getString(2131886366), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                PlaySixFlags.showFreeHintsDialog(gameActivity);
        }
    }
}
