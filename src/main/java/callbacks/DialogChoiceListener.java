/*
 * Acts on a button in one of the oceans game's dialogs, chosen by action. Code 0 closes the round.
 * It stores the earned hints, the usage count and the play time in game.prefs, and releases the
 * sound player. It raises the stored record when the score beats it and fills game.launchIntent
 * for the Result screen. Finally it either shows the interstitial or opens Result at once.
 */
package callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.world.map.country.education.quiz.PlayOceansSea;
import com.soldemex.world.map.country.education.quiz.R;
import com.soldemex.world.map.country.education.quiz.Result;

import app.hints.MapAnswersResultDialogListener;

/**
 * Dialog button handler for the oceans game. Action 0 ends the round and opens the result screen,
 * 1 plays a rewarded ad, and any other value opens the free-hints dialog that offers it.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayOceansSea game;

    public DialogChoiceListener(PlayOceansSea playOceansSea, int i) {
        this.action = i;
        this.game = playOceansSea;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // One bonus hint for every 4 correct answers
                game.hintCount += game.score / 4;
                game.prefs.edit().putInt("hints", game.hintCount).apply();
                game.prefs.edit().putInt("hintsUsed", game.hintsUsed).apply();
                // Adds this session's elapsed milliseconds to game.playTime and stores the sum.
                game.prefs.edit().putLong("playOceansSeaTime", game.playTime + (System.currentTimeMillis() - game.startTime)).apply();
                if (game.player != null) {
                    game.player.release();
                    game.player = null;
                }
                // A missing record reads as 0, so a score of 0 is never written.
                if (game.prefs.getInt("oceansSeaRecordAnswer", 0) < game.score) {
                    game.prefs.edit().putInt("oceansSeaRecordAnswer", game.score).apply();
                }
                game.launchIntent = new Intent(game, Result.class);
                // The key is spelled as it stands; whatever reads it must use the same spelling.
                game.launchIntent.putExtra("corect answers", game.score);
                game.launchIntent.putExtra("total answers", game.questions.size());
                game.launchIntent.putExtra("league", game.league);
                game.launchIntent.putExtra("time", System.currentTimeMillis() - game.startTime);
                // The same score / 4 that was added above, so Result receives the figure that was
                // banked.
                game.launchIntent.putExtra("hints", game.score / 4);
                // When the ad is ready, the intent waits in launchIntent until the ad closes.
                if (game.interstitialAd != null && game.interstitialAd.isReady()) {
                    game.interstitialAd.showAd(game);
                } else {
                    MapAnswersResultDialogListener.safeStartActivity(game, game.launchIntent);
                    // With no ad ready, this screen finishes right after Result starts.
                    game.finish();
                }
                return;
            case 1:
                if (game.rewardedAd != null && game.rewardedAd.isReady()) {
                    game.rewardedAd.showAd();
                } else {
                    Toast.makeText(game, game.getResources().getString(R.string.no_video_ads_toast), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                PlayOceansSea.showFreeHintsDialog(game);
        }
    }
}
