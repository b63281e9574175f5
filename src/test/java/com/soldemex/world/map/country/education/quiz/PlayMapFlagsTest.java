/*
 * Plays one Map Flags round in which a flag is the question and four image buttons show name
 * drawables, reached by index through slot. Hint purchases run in order from a balance of 20, and
 * each later check relies on the earlier spending. The quit test reuses quitAfterFourRight with
 * the correct-slot lookup.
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
public class PlayMapFlagsTest {

    private static ImageButton slot(PlayMapFlags game, int slot) {
        return new ImageButton[]{game.firstButton, game.secondButton, game.thirdButton, game.fourthButton}[slot];
    }

    @Test
    public void roundIsPlayedToResult() {
        PlayMapFlags game = start(PlayMapFlags.class, "Map Flags");
        int total = game.flagIds.size();
        assertEquals("1 / " + total, text(game, R.id.score_text));
        assertEquals("20", text(game, R.id.hint_counter_text));
        assertEquals(game.flagIds.get(0), shadowOf(game.flagImage.getDrawable()).getCreatedFromResId());
        // The correct slot shows entry 0 of nameIds, the drawable paired with entry 0 of flagIds.
        assertEquals(game.nameIds.get(0), shadowOf(slot(game, game.correctSlot).getDrawable()).getCreatedFromResId());

        int wrong = (game.correctSlot + 1) % 4;
        slot(game, wrong).performClick();
        // This game marks picks with its own drawables: error for the wrong pick and rubber_border
        // for the right one.
        assertEquals(R.drawable.error, background(slot(game, wrong)));
        assertEquals(R.drawable.rubber_border, background(slot(game, game.correctSlot)));
        assertEquals(300, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
        idle(1000);
        assertEquals("2 / " + total, text(game, R.id.score_text));

        game.findViewById(R.id.hint).performClick();
        menuRow(R.id.hint_two_options_cost);
        confirm();
        // secondSlot is the wrong option that the two-hint purchase hides; 20 - 2 = 18.
        assertEquals(View.INVISIBLE, slot(game, game.secondSlot).getVisibility());
        assertEquals(18, prefs().getInt("hints", 0));
        game.findViewById(R.id.hint).performClick();
        menuRow(R.id.hint_five_options_cost);
        confirm();
        assertEquals(13, prefs().getInt("hints", 0));
        assertEquals(1, game.correctCount);
        idle(1000);

        game.findViewById(R.id.hint).performClick();
        // In this game the hint_five_options row opens the page for question index 2 and costs 4,
        // leaving 13 - 4 = 9.
        menuRow(R.id.hint_five_options);
        Intent page = nextStarted(game);
        assertEquals(game.countryUrls.get(2), page.getStringExtra("link"));
        String url = (String) game.countryUrls.get(2);
        // The title comes from the link's last path segment with underscores turned into spaces,
        // so New_Zealand becomes New Zealand.
        assertEquals(url.substring(url.lastIndexOf('/') + 1).replace('_', ' '), page.getStringExtra("title"));
        assertEquals("9", text(game, R.id.hint_counter_text));

        answerAllRightToResult(game, () -> slot(game, game.correctSlot), total, "Map Flags");
        assertEquals(total - 1, prefs().getInt("mapFlagsRecordAnswer", 0));
        // 11 hints used is 2 + 5 + 4, and the one wrong answer keeps the record at total - 1.
        assertEquals(11, prefs().getInt("hintsUsed", 0));
        assertTrue(prefs().getLong("mapFlagsBestTime", 0) > 0);
        assertTrue(prefs().getLong("playMapFlagsTime", 0) > 0);
    }

    @Test
    public void quittingReportsTheHintsItAdds() {
        PlayMapFlags game = start(PlayMapFlags.class, "Map Flags");
        quitAfterFourRight(game, () -> slot(game, game.correctSlot));
    }
}
