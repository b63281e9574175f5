/*
 * Handles dialog buttons for the fun-facts game. Action 0 ends the round much like the last-fact
 * path of FunFactsMenuClickListener: it saves play time, releases mediaPlayer and fills the Result
 * intent kept on the activity, then either shows a ready interstitial or starts Result and
 * finishes. Any other action shows the rewarded ad when one is loaded and ready, or a toast when
 * it is not.
 */
package app.hints;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.map.country.education.quiz.PlayFunFacts;
import com.soldemex.world.map.country.education.quiz.Result;
import com.safedk.android.utils.Logger;

public final class FunFactsResultDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayFunFacts facts;

    public FunFactsResultDialogListener(PlayFunFacts playFunFacts, int i) {
        this.action = i;
        this.facts = playFunFacts;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MaxRewardedAd maxRewardedAd;
        PlayFunFacts playFunFacts;
        switch (this.action) {
            case 0:
                playFunFacts = this.facts;
                SharedPreferences.Editor edit = playFunFacts.prefs.edit();
                // The stored total plus the milliseconds since startTime: 120000 stored and 45000
                // elapsed writes 165000.
                long currentTimeMillis = playFunFacts.playFunFactsTime + (System.currentTimeMillis() - playFunFacts.startTime);
                edit.putLong("playFunFactsTime", currentTimeMillis).apply();
                if (playFunFacts.mediaPlayer != null) {
                    playFunFacts.mediaPlayer.release();
                    // The field is nulled after release, so the null check above skips the release
                    // on any later pass.
                    playFunFacts.mediaPlayer = null;
                }
                playFunFacts.intent = new Intent(playFunFacts, Result.class);
                // The count sent is factsAdvanced + 1. The hints extra is factsAdvanced / 16, so 16
                // gives 1 and 15 gives 0.
                playFunFacts.intent.putExtra("corect answers", playFunFacts.factsAdvanced + 1);
                playFunFacts.intent.putExtra("total answers", playFunFacts.facts.size());
                playFunFacts.intent.putExtra("league", playFunFacts.league);
                playFunFacts.intent.putExtra("time", System.currentTimeMillis() - playFunFacts.startTime);
                playFunFacts.intent.putExtra("hints", playFunFacts.factsAdvanced / 16);
                if (playFunFacts.interstitialAd != null) {
                    if (playFunFacts.interstitialAd.isReady()) {
                        // With a ready ad, this branch leaves the activity open and does not start
                        // Result.
                        playFunFacts.interstitialAd.showAd(playFunFacts);
                    } else {
                        safeStartActivity(playFunFacts, playFunFacts.intent);
                        playFunFacts.finish();
                    }
                } else {
                    PlayFunFacts ctx = playFunFacts;
                    safeStartActivity(ctx, playFunFacts.intent);
                    playFunFacts.finish();
                }
                return;
            default:
                // Every action other than 0 lands here, including the 1 passed in by the
                // free-hints dialog.
                maxRewardedAd = this.facts.rewardedAd;
                if (maxRewardedAd != null) {
                    if (maxRewardedAd.isReady()) {
                        this.facts.rewardedAd.showAd();
                    } else {
                        // A missing ad and one that is not yet ready both show this same toast.
                        Toast.makeText(this.facts, this.facts.getResources().getString(2131886366), 0).show();
                    }
                } else {
                    Toast.makeText(this.facts, this.facts.getResources().getString(2131886366), 0).show();
                }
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
