/*
 * Reads the fun-facts game through to Result and checks its menu, full-screen and Back paths,
 * starting it with the Fun Facts league through Games.start. Each fact is checked by matching the
 * name of the shown image resource to a string of the same name. The progress text and the
 * preferences show how far the player got.
 */
package com.soldemex.world.map.country.education.quiz;

import static com.soldemex.world.map.country.education.quiz.Games.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayFunFactsTest {

    @Before
    public void soundsPlay() {
        // Robolectric's player knows no media until told; the game plays its bell on each fact.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** The shown image and text belong to the same fact: drawable fN with string fN. */
    private static void assertFactMatchesImage(PlayFunFacts game) {
        Resources res = game.getResources();
        // Takes the entry name of the resource the shown drawable was created from.
        String image = res.getResourceEntryName(shadowOf(game.factImage.getDrawable()).getCreatedFromResId());
        // getIdentifier gives 0 when no string has that name, and getString then throws, so an
        // image without a matching string fails here.
        assertEquals(game.getString(res.getIdentifier(image, "string", game.getPackageName())), game.factText.getText().toString());
    }

    @Test
    public void factsAreReadToResult() {
        PlayFunFacts game = start(PlayFunFacts.class, "Fun Facts");
        int total = game.facts.size();
        assertEquals("1 / " + total, text(game, R.id.progressText));
        assertEquals("20", text(game, R.id.hintsText));

        for (int i = 1; i <= total; i++) {
            assertFactMatchesImage(game);
            game.nextButton.performClick();
            // After the last tap there is no next fact, so the game leaves for Result instead of
            // updating the progress.
            if (i < total) {
                assertEquals((i + 1) + " / " + total, text(game, R.id.progressText));
            }
        }

        Intent result = nextStarted(game);
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(total, result.getIntExtra("corect answers", 0));
        assertEquals(total, result.getIntExtra("total answers", 0));
        assertEquals("Fun Facts", result.getStringExtra("league"));
        // Play time is only checked to be above zero, since none was stored before.
        assertTrue(prefs().getLong("playFunFactsTime", 0) > 0);
        assertTrue(game.isFinishing());
    }

    @Test
    public void menuOffersAVideoFullScreenOpensMusicAndBackAsksBeforeLeaving() {
        PlayFunFacts game = start(PlayFunFacts.class, "Fun Facts");

        // The hints counter opens the video offer; with no video ad loaded, OK only shows a toast.
        game.findViewById(R.id.hintsText).performClick();
        confirm();
        assertEquals(game.getString(R.string.no_video_ads_toast), ShadowToast.getTextOfLatestToast());

        game.findViewById(R.id.fullScreenButton).performClick();
        assertTrue(nextStarted(game).getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));

        // One tap moves to the second fact, so leaving counts 2 facts as correct answers.
        game.nextButton.performClick();
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        confirm();
        Intent result = nextStarted(game);
        assertEquals(2, result.getIntExtra("corect answers", 0));
        assertTrue(prefs().getLong("playFunFactsTime", 0) > 0);
    }
}
