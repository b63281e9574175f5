/*
 * Runs the same three checks on both country games, population and surface area, through the
 * parameterized runner. The checks are the two-step elimination hint, a full round of right
 * answers ending in Result with the saved record, best time and play time, and quitting early. The
 * game class is taken from the intent its submenu row starts, and its fields are read by name
 * through reflection, so no test depends on the concrete game type.
 */
package com.soldemex.world.map.country.education.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Both countries games, each started from its submenu row. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CountriesGamesTest {

    /**
     * Each row gives the submenu class, the row id, the league, the preference key prefix for
     * record and best time, and the play-time key; the league also names the test case.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{2}")
    public static List<Object[]> games() {
        return Arrays.asList(new Object[][]{
                {ChoosePopulation.class, R.id.countriesPopulation, "Population", "populationCountry", "playCountriesPopulation"},
                {ChooseSurfaceArea.class, R.id.countriesArea, "SurfaceArea", "surfaceAreaCountry", "playCountriesSurfaceArea"}});
    }

    private final Class<? extends Activity> menu;
    private final int row;
    private final String league, keyPrefix, playTimeKey;

    public CountriesGamesTest(Class<? extends Activity> menu, int row, String league, String keyPrefix, String playTimeKey) {
        this.menu = menu;
        this.row = row;
        this.league = league;
        this.keyPrefix = keyPrefix;
        this.playTimeKey = playTimeKey;
    }

    private Activity start() throws ClassNotFoundException {
        Activity chooser = Robolectric.setupActivity(menu);
        chooser.findViewById(row).performClick();
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        // Loaded by name from the intent, so the parameter rows never need to name the game class.
        Class<? extends Activity> game = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(game, intent).setup().get();
    }

    private static Button slot(Activity game, String field) {
        int[] ids = {R.id.choiceOne, R.id.choiceTwo, R.id.choiceThree, R.id.choiceFour};
        // The named field must be an int slot number from 0 to 3 on the game class; getField reads
        // it even if it is private.
        return game.findViewById(ids[(int) getField(game, field)]);
    }

    private static void idle() {
        // 1.1 s, a little over the one second the capital-city tests wait, is enough for the next
        // question to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void twoHintOptionHidesTheWrongAnswersOneByOne() throws Exception {
        Activity game = start();
        for (int i = 0; i < 2; i++) {
            // Each pass opens the menu, taps the buy_4_hints row and presses OK on its
            // confirmation, and each pass hides one wrong answer.
            game.findViewById(R.id.menuButton).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.buy_4_hints).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.INVISIBLE, slot(game, "firstWrongSlot").getVisibility());
        assertEquals(View.INVISIBLE, slot(game, "secondWrongSlot").getVisibility());
        assertEquals(View.VISIBLE, slot(game, "correctSlot").getVisibility());
        // Two uses take a fresh balance of 20 down to 16, so each use costs two hints.
        assertEquals(16, game.getSharedPreferences("gfrghtd", Activity.MODE_PRIVATE).getInt("hints", 0));
    }

    @Test
    public void lastAnswerStoresTheRoundAndOpensResult() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Activity.MODE_PRIVATE).edit()
                .putLong(playTimeKey, 60000).apply();
        Activity game = start();
        int total = ((List<?>) getField(game, "questions")).size();
        for (int i = 0; i < total; i++) {
            slot(game, "correctSlot").performClick();
            idle();
        }

        SharedPreferences prefs = game.getSharedPreferences("gfrghtd", Activity.MODE_PRIVATE);
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(total, result.getIntExtra("corect answers", 0));
        assertEquals(total, result.getIntExtra("total answers", 0));
        assertEquals(league, result.getStringExtra("league"));
        // One extra hint per 16 questions, all of them right, e.g. 35 questions give 2.
        assertEquals(total / 16, result.getIntExtra("hints", -1));
        long time = result.getLongExtra("time", -1);
        assertEquals(total, prefs.getInt(keyPrefix + "RecordAnswer", 0));
        // The 100 ms delta lets the stored values differ slightly from the time carried in the
        // intent.
        assertEquals(time, prefs.getLong(keyPrefix + "BestTime", -1), 100);
        assertEquals(60000 + time, prefs.getLong(playTimeKey, -1), 100);
        assertTrue(game.isFinishing());
    }

    @Test
    public void quittingEarlyShowsTheScoreOutOfTheRoundsQuestionsAndTheHintsItAdds() throws Exception {
        Activity game = start();
        Intent result = Games.quitAfterFourRight(game, () -> slot(game, "correctSlot"));
        // The total is the round's full question count, even though only four questions were
        // answered.
        assertEquals(((List<?>) getField(game, "questions")).size(), result.getIntExtra("total answers", -1));
    }
}
