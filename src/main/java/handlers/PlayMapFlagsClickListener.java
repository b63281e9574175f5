/*
 * Binds one PlayMapFlags button to an action number given at construction. On each tap it checks
 * that number in order: the answer check first, then the free-hint offer, with every remaining
 * value falling through to the music app.
 */
package handlers;

import android.view.View;

import com.soldemex.world.map.country.education.quiz.PlayMapFlags;

import app.hints.OptionClickListener;

/**
 * Handles taps in the map-flags game. Actions 0 to 3 answer with that slot, 4 offers hints for a
 * video, and any other value opens a music app.
 */
public final class PlayMapFlagsClickListener implements View.OnClickListener {
    public final int action;
    public final PlayMapFlags quiz;

    public PlayMapFlagsClickListener(PlayMapFlags playMapFlags, int i) {
        this.action = i;
        this.quiz = playMapFlags;
    }

    @Override
    public final void onClick(View view) {
        // Every value below 4 reaches onAnswerSelected, negatives included, so this first test
        // decides which taps count as answers.
        if (action < 4) {
            quiz.onAnswerSelected(action);
        } else if (action == 4) {
            PlayMapFlags.showFreeHintsDialog(quiz);
        } else {
            OptionClickListener.openMusicApp(quiz);
        }
    }
}
