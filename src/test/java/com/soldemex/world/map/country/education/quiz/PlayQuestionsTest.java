/*
 * Covers the general questions quiz in the same way as the other text quizzes. slot reaches the
 * four option buttons, and a wrong pick and two hint purchases run in order from 20 hints. The
 * round is then played to the result screen, and the quit test reuses quitAfterFourRight.
 */
package com.soldemex.world.map.country.education.quiz;

import static com.soldemex.world.map.country.education.quiz.Games.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayQuestionsTest {

    private static Button slot(PlayQuestions game, int slot) {
        return new Button[]{game.optionOne, game.optionTwo, game.optionThree, game.optionFour}[slot];
    }

    @Test
    public void roundIsPlayedToResult() {
        PlayQuestions game = start(PlayQuestions.class, "Questions");
        int total = game.questions.size();
        assertEquals("1 / " + total, text(game, R.id.counterView));
        assertEquals("20", text(game, R.id.hints_value));
        assertEquals(game.questions.get(0), text(game, R.id.questionView));
        assertEquals(game.answers.get(0), slot(game, game.correctSlot).getText().toString());

        // (correctSlot + 1) % 4 is never the correct slot; 2 gives 3 and 3 gives 0.
        int wrong = (game.correctSlot + 1) % 4;
        slot(game, wrong).performClick();
        assertEquals(WRONG, background(slot(game, wrong)));
        assertEquals(CORRECT, background(slot(game, game.correctSlot)));
        assertEquals(300, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
        idle(1000);
        assertEquals("2 / " + total, text(game, R.id.counterView));

        game.findViewById(R.id.hintsButton).performClick();
        menuRow(R.id.hint_two_options_cost);
        confirm();
        // firstDistractorSlot is the wrong option that the two-hint purchase hides, taking the
        // balance from 20 to 18.
        assertEquals(View.INVISIBLE, slot(game, game.firstDistractorSlot).getVisibility());
        assertEquals(18, prefs().getInt("hints", 0));
        game.findViewById(R.id.hintsButton).performClick();
        menuRow(R.id.hint_five_options_cost);
        confirm();
        assertEquals(13, prefs().getInt("hints", 0));
        assertEquals("13", text(game, R.id.hints_value));
        // The five-hint purchase answers the question, so score counts it, while the missed first
        // question adds nothing.
        assertEquals(1, game.score);
        idle(1000);

        answerAllRightToResult(game, () -> slot(game, game.correctSlot), total, "Questions");
        assertEquals(total - 1, prefs().getInt("questionsRecordAnswer", 0));
        // Only the 2-hint and 5-hint purchases are made, so 7 are used; the one miss keeps the
        // record at total - 1.
        assertEquals(7, prefs().getInt("hintsUsed", 0));
        assertTrue(prefs().getLong("questionsBestTime", 0) > 0);
        assertTrue(prefs().getLong("playQuestionsTime", 0) > 0);
    }

    @Test
    public void quittingReportsTheHintsItAdds() {
        PlayQuestions game = start(PlayQuestions.class, "Questions");
        quitAfterFourRight(game, () -> slot(game, game.correctSlot));
    }
}
