/*
 * Routes a tap in the oceans game by its fixed action code: to an answer, to the free-hints offer,
 * or to a music app.
 */
package callbacks;

import android.view.View;

import com.soldemex.world.map.country.education.quiz.PlayOceansSea;

/**
 * Handles taps in the oceans game. Actions 0 to 3 answer with that slot, 4 offers hints for a
 * video, and any other value opens a music app.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int action;
    public final PlayOceansSea game;

    public OptionClickListener(PlayOceansSea playOceansSea, int i) {
        this.action = i;
        this.game = playOceansSea;
    }

    @Override
    public final void onClick(View view) {
        // Every code below 4, negatives included, is passed on as an answer slot.
        if (action < 4) {
            game.onOptionChosen(action);
        } else if (action == 4) {
            PlayOceansSea.showFreeHintsDialog(game);
        } else {
            // Written fully qualified because app.hints has a class with the same simple name.
            app.hints.OptionClickListener.openMusicApp(game);
        }
    }
}
