package app.hints;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.world.map.country.education.quiz.PlayCountriesPopulation;
import com.soldemex.world.map.country.education.quiz.R;
import com.soldemex.world.map.country.education.quiz.Result;

/**
 * Dialog button handler for the countries population game, after SurfaceAreaResultDialogListener.
 * Action 0 ends the round and opens the result screen, 1 plays a rewarded ad, and any other value
 * opens the free-hints offer.
 */
public final class PopulationCountriesDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayCountriesPopulation game;

    public PopulationCountriesDialogListener(PlayCountriesPopulation game, int action) {
        this.action = action;
        this.game = game;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                // One bonus hint for every 4 correct answers
                game.hints += game.score / 4;
                game.prefs.edit().putInt("hints", game.hints).putInt("hintsUsed", game.hintsUsed)
                        .putLong("playCountriesPopulation", game.playTime + (System.currentTimeMillis() - game.startTime)).apply();
                if (game.mediaPlayer != null) {
                    game.mediaPlayer.release();
                    game.mediaPlayer = null;
                }
                if (game.prefs.getInt("populationCountryRecordAnswer", 0) < game.score) {
                    game.prefs.edit().putInt("populationCountryRecordAnswer", game.score).apply();
                }
                game.intent = new Intent(game, Result.class);
                game.intent.putExtra("corect answers", game.score);
                game.intent.putExtra("total answers", game.questions.size());
                game.intent.putExtra("league", game.league);
                game.intent.putExtra("time", System.currentTimeMillis() - game.startTime);
                game.intent.putExtra("hints", game.score / 4);
                if (game.interstitialAd != null && game.interstitialAd.isReady()) {
                    game.interstitialAd.showAd(game);
                    return;
                }
                game.startActivity(game.intent);
                game.finish();
                return;
            case 1:
                if (game.rewardedAd != null && game.rewardedAd.isReady()) {
                    game.rewardedAd.showAd();
                } else {
                    Toast.makeText(game, game.getString(R.string.no_video_ads_toast), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                PlayCountriesPopulation.showFreeHintsDialog(game);
        }
    }
}
