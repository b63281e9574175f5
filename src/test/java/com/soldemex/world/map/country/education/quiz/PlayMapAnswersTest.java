/*
 * Plays one Map Answers round in Robolectric through the shared Games helpers, with slot mapping
 * an index to one of the four option buttons. The steps build on each other's hint spending, so
 * their order matters. The balance starts at 20 and is checked both on the on-screen counter and
 * in the stored "hints" value. A second test hands the correct-button lookup to
 * quitAfterFourRight.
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
public class PlayMapAnswersTest {

    /**
     * Index 0 to 3 picks the first to fourth option button, the same order correctIndex uses.
     */
    private static Button slot(PlayMapAnswers game, int slot) {
        return new Button[]{game.firstOptionButton, game.secondOptionButton, game.thirdOptionButton, game.fourthOptionButton}[slot];
    }

    @Test
    public void roundIsPlayedToResult() {
        PlayMapAnswers game = start(PlayMapAnswers.class, "Map Answers");
        int total = game.countryNames.size();
        assertEquals("1 / " + total, text(game, R.id.progress_text));
        assertEquals("20", text(game, R.id.hints));
        // The first question is entry 0 of countryNames, shown both as the correct button's text
        // and as the flag drawable from entry 0 of flagResIds.
        assertEquals(game.countryNames.get(0), slot(game, game.correctIndex).getText().toString());
        assertEquals((int) game.flagResIds.get(0), shadowOf(game.flagImage.getDrawable()).getCreatedFromResId());

        // A wrong answer marks the pick, shows the right one and vibrates.
        int wrong = (game.correctIndex + 1) % 4;
        // (correctIndex + 1) % 4 is always another slot, e.g. correct 3 gives wrong 0.
        slot(game, wrong).performClick();
        assertEquals(WRONG, background(slot(game, wrong)));
        assertEquals(CORRECT, background(slot(game, game.correctIndex)));
        assertEquals(300, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
        // The next question appears only after the scheduler is advanced 1000 ms, and the wrong
        // button then gets its normal background back.
        idle(1000);
        assertEquals("2 / " + total, text(game, R.id.progress_text));
        assertEquals(R.drawable.edittext_roundbg, background(slot(game, wrong)));

        // Two hints hide a wrong answer; five more answer the question.
        game.findViewById(R.id.settings).performClick();
        menuRow(R.id.useTwoHints);
        confirm();
        assertEquals(View.INVISIBLE, slot(game, game.wrongChoiceOne).getVisibility());
        assertEquals(18, prefs().getInt("hints", 0));
        game.findViewById(R.id.settings).performClick();
        menuRow(R.id.useFiveHints);
        confirm();
        // 20 - 2 = 18 after the first purchase, then 18 - 5 = 13; the five-hint purchase counts
        // the question as answered right, so correctCount is 1.
        assertEquals(13, prefs().getInt("hints", 0));
        assertEquals("13", text(game, R.id.hints));
        assertEquals(1, game.correctCount);
        idle(1000);

        // Four hints open the Wikipedia page of the current country.
        game.findViewById(R.id.settings).performClick();
        menuRow(R.id.useWikipedia);
        // Question 1 was missed and question 2 was answered by hints, so index 2 is current; the
        // page costs 4 more, 13 - 4 = 9.
        Intent page = nextStarted(game);
        assertEquals(OpenWikipedia.class.getName(), page.getComponent().getClassName());
        assertEquals(game.countryUrls.get(2), page.getStringExtra("link"));
        assertEquals(game.countryNames.get(2), page.getStringExtra("title"));
        assertEquals(9, prefs().getInt("hints", 0));

        // Every remaining question is answered right, giving total - 1 correct. hintsUsed 11 is 2
        // + 5 + 4, and the balance grows by one per 16 correct answers, e.g. total 50 gives 9 + 49
        // / 16 = 12.
        Intent result = answerAllRightToResult(game, () -> slot(game, game.correctIndex), total, "Map Answers");
        assertEquals(total - 1, prefs().getInt("mapAnswersRecordAnswer", 0));
        assertEquals(11, prefs().getInt("hintsUsed", 0));
        assertEquals(9 + (total - 1) / 16, prefs().getInt("hints", 0));
        long best = prefs().getLong("mapAnswersBestTime", 0);
        // The stored best time is positive and no longer than the time sent to the result screen.
        assertTrue(best > 0 && best <= result.getLongExtra("time", 0));
        assertTrue(prefs().getLong("playMapAnswersTime", 0) > 0);
    }

    @Test
    public void quittingReportsTheHintsItAdds() {
        PlayMapAnswers game = start(PlayMapAnswers.class, "Map Answers");
        quitAfterFourRight(game, () -> slot(game, game.correctIndex));
    }
}
