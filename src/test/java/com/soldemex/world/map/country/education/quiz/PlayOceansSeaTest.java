/*
 * Checks the oceans and seas text quiz: the question text comes from questions, the answer text
 * from answers, and slot reaches the four buttons. The round test spends 2 and then 5 of the 20
 * starting hints and plays on to the result. A second test starts with 1 hint to show that a
 * purchase it can't afford is refused. The last quits after four right answers and checks what was
 * saved.
 */
package com.soldemex.world.map.country.education.quiz;

import static com.soldemex.world.map.country.education.quiz.Games.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayOceansSeaTest {

    private static Button slot(PlayOceansSea game, int slot) {
        return new Button[]{game.optionButtonOne, game.optionButtonTwo, game.optionButtonThree, game.optionButtonFour}[slot];
    }

    @Test
    public void roundIsPlayedToResult() {
        PlayOceansSea game = start(PlayOceansSea.class, "Oceans and Sea");
        int total = game.questions.size();
        assertEquals("1 / " + total, text(game, R.id.progressLabel));
        assertEquals("20", text(game, R.id.hintsLabel));
        assertEquals(game.questions.get(0), text(game, R.id.quizText));
        // questions and answers share an index, so entry 0 of answers sits on the correct slot.
        assertEquals(game.answers.get(0), slot(game, game.correctSlot).getText().toString());

        int wrong = (game.correctSlot + 1) % 4;
        slot(game, wrong).performClick();
        assertEquals(WRONG, background(slot(game, wrong)));
        assertEquals(CORRECT, background(slot(game, game.correctSlot)));
        assertEquals(300, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
        idle(1000);
        assertEquals("2 / " + total, text(game, R.id.progressLabel));

        game.findViewById(R.id.hintButton).performClick();
        menuRow(R.id.hint_two_options_cost);
        confirm();
        // wrongOneSlot is the wrong option that the two-hint purchase hides.
        assertEquals(View.INVISIBLE, slot(game, game.wrongOneSlot).getVisibility());
        assertEquals(18, prefs().getInt("hints", 0));
        game.findViewById(R.id.hintButton).performClick();
        menuRow(R.id.hint_five_options_cost);
        confirm();
        assertEquals(13, prefs().getInt("hints", 0));
        assertEquals(1, game.score);
        idle(1000);

        answerAllRightToResult(game, () -> slot(game, game.correctSlot), total, "Oceans and Sea");
        assertEquals(total - 1, prefs().getInt("oceansSeaRecordAnswer", 0));
        // No page is opened in this mode, so hints used is just 2 + 5 = 7.
        assertEquals(7, prefs().getInt("hintsUsed", 0));
        assertTrue(prefs().getLong("oceansSeaBestTime", 0) > 0);
        assertTrue(prefs().getLong("playOceansSeaTime", 0) > 0);
    }

    @Test
    public void tooFewHintsShowTheNoHintsDialogAndSpendNothing() {
        // Stored before start so the game reads a balance of 1, below the cost of 2.
        prefs().edit().putInt("hints", 1).apply();
        PlayOceansSea game = start(PlayOceansSea.class, "Oceans and Sea");

        game.findViewById(R.id.hintButton).performClick();
        menuRow(R.id.hint_two_options_cost);

        // The dialog shown in place of the purchase carries the how_to_play string as its message.
        assertEquals(game.getString(R.string.how_to_play),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // Nothing is spent, and the wrong option stays visible.
        assertEquals(1, game.hintCount);
        assertEquals(View.VISIBLE, slot(game, game.wrongOneSlot).getVisibility());
    }

    @Test
    public void backKeyAsksThenLeavingSavesAndShowsResult() {
        PlayOceansSea game = start(PlayOceansSea.class, "Oceans and Sea");
        quitAfterFourRight(game, () -> slot(game, game.correctSlot));
        // Leaving early still stores the four right answers as the record and a positive play
        // time.
        assertEquals(4, prefs().getInt("oceansSeaRecordAnswer", 0));
        assertTrue(prefs().getLong("playOceansSeaTime", 0) > 0);
        assertTrue(game.isFinishing());
    }
}
