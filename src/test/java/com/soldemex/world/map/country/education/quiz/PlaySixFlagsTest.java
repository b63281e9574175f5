/*
 * Plays the six-choice mode, where a country name is shown and six image buttons offer flags. slot
 * covers all six buttons in order, and the hint menu opens from the imageViewQuit view. Two cheap
 * hints, a five-hint answer and a page lookup are bought in that order, so each balance check
 * depends on the steps before it.
 */
package com.soldemex.world.map.country.education.quiz;

import static com.soldemex.world.map.country.education.quiz.Games.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaySixFlagsTest {

    private static ImageButton slot(PlaySixFlags game, int slot) {
        return new ImageButton[]{game.choiceButtonOne, game.choiceButtonTwo, game.choiceButtonThree,
                game.choiceButtonFour, game.choiceButtonFive, game.choiceButtonSix}[slot];
    }

    @Test
    public void roundIsPlayedToResult() {
        PlaySixFlags game = start(PlaySixFlags.class, "Six Flags");
        int total = game.names.size();
        assertEquals("1 / " + total, text(game, R.id.textViewProgress));
        assertEquals("20", text(game, R.id.textViewHintsSixFlags));
        assertEquals(game.names.get(0), text(game, R.id.textViewNameSixFlags));
        // The correct slot shows entry 0 of imageIds, the flag paired with entry 0 of names.
        assertEquals(game.imageIds.get(0), shadowOf(slot(game, game.correctSlot).getDrawable()).getCreatedFromResId());

        // With six buttons the offset wraps at 6, e.g. correct 5 gives wrong 0.
        int wrong = (game.correctSlot + 1) % 6;
        slot(game, wrong).performClick();
        // round_button_shaded marks the wrong pick and round_button_green marks the right one.
        assertEquals(R.drawable.round_button_shaded, background(slot(game, wrong)));
        assertEquals(R.drawable.round_button_green, background(slot(game, game.correctSlot)));
        assertEquals(300, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
        idle(1000);
        assertEquals("2 / " + total, text(game, R.id.textViewProgress));

        // Two hints hide a wrong flag each time; five answer.
        game.findViewById(R.id.imageViewQuit).performClick();
        menuRow(R.id.hint_two_options_cost);
        confirm();
        game.findViewById(R.id.imageViewQuit).performClick();
        menuRow(R.id.hint_two_options_cost);
        confirm();
        assertEquals(View.INVISIBLE, slot(game, game.wrongSlotOne).getVisibility());
        assertEquals(View.INVISIBLE, slot(game, game.wrongSlotTwo).getVisibility());
        // The two purchases hide wrongSlotOne and wrongSlotTwo, two separate flags; 20 - 2 - 2 =
        // 16, then 16 - 5 = 11.
        assertEquals(16, prefs().getInt("hints", 0));
        game.findViewById(R.id.imageViewQuit).performClick();
        menuRow(R.id.hint_five_options_cost);
        confirm();
        assertEquals(11, prefs().getInt("hints", 0));
        assertEquals(1, game.score);
        idle(1000);

        game.findViewById(R.id.imageViewQuit).performClick();
        // The page for question index 2 costs 4, taking the counter from 11 to 7.
        menuRow(R.id.hint_five_options);
        Intent page = nextStarted(game);
        assertEquals(game.urls.get(2), page.getStringExtra("link"));
        assertEquals(game.names.get(2), page.getStringExtra("title"));
        assertEquals("7", text(game, R.id.textViewHintsSixFlags));

        answerAllRightToResult(game, () -> slot(game, game.correctSlot), total, "Six Flags");
        assertEquals(total - 1, prefs().getInt("sixFlagsRecordAnswer", 0));
        // 13 used is 2 + 2 + 5 + 4.
        assertEquals(13, prefs().getInt("hintsUsed", 0));
        assertTrue(prefs().getLong("sixFlagsBestTime", 0) > 0);
        assertTrue(prefs().getLong("playSixFlagsTime", 0) > 0);
    }

    @Test
    public void quittingReportsTheHintsItAdds() {
        PlaySixFlags game = start(PlaySixFlags.class, "Six Flags");
        quitAfterFourRight(game, () -> slot(game, game.correctSlot));
    }
}
