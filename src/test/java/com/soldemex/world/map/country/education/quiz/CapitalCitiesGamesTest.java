/*
 * Plays both capital-city comparison games, population and surface area, end to end under
 * Robolectric. Each test reaches its game the way a user does, through the submenu row and the
 * intent that row starts. It then drives answer buttons and hint dialogs, reading the game's
 * public fields (questions, names, figures, currentIndex, correctSlot) to know the right answer.
 * Helpers check button colours by drawable, the extras of the Result intent and what was saved in
 * the shared preferences. Robolectric gives each test a fresh preference file, so hint balances
 * start new.
 */
package com.soldemex.world.map.country.education.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.IntSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CapitalCitiesGamesTest {

    /**
     * Indexed by slot number 0 to 3, the same numbering as the game's correctSlot.
     */
    private static final int[] CHOICES = {R.id.choiceOne, R.id.choiceTwo, R.id.choiceThree, R.id.choiceFour};

    /** Opens the submenu, taps its capital-cities row and starts the game with the intent it sends. */
    private static <T extends Activity> T start(Class<? extends Activity> submenu, int row, Class<T> game) {
        Activity menu = Robolectric.buildActivity(submenu).setup().get();
        menu.findViewById(row).performClick();
        // The game is launched with this exact intent, so any extras the submenu sets, such as the
        // league, reach it.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(game.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(game, intent).setup().get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
    }

    private static Button choice(Activity game, int slot) {
        return game.findViewById(CHOICES[slot]);
    }

    private static boolean shows(Button button, int drawable) {
        // Drawables loaded from the same resource share one ConstantState, so reference equality
        // tells which resource the background came from.
        return button.getBackground().getConstantState()
                == ResourcesCompat.getDrawable(button.getResources(), drawable, null).getConstantState();
    }

    /**
     * Plays a round: on every question the right button shows the city at currentIndex and the
     * others smaller ones; the first pick is wrong and marked, every later one is right.
     */
    private static <F extends Comparable<F>> void playRound(Activity game, int rounds, List<String> names, List<F> figures, IntSupplier currentIndex, IntSupplier correctSlot) {
        for (int i = 0; i < rounds; i++) {
            // Read again on every question, since the game moves currentIndex and correctSlot
            // after each answer.
            int right = correctSlot.getAsInt();
            assertEquals(names.get(currentIndex.getAsInt()), choice(game, right).getText().toString());
            for (int slot = 0; slot < 4; slot++) {
                // Every label must be a known city name: indexOf gives -1 for any other text, and
                // figures.get(-1) then throws.
                int city = names.indexOf(choice(game, slot).getText().toString());
                assertTrue(slot == right || figures.get(city).compareTo(figures.get(currentIndex.getAsInt())) < 0);
            }
            // The first pick is the slot after the right one, wrapping round: right 3 gives pick
            // 0, so it is always wrong.
            int pick = i == 0 ? (right + 1) % 4 : right;
            choice(game, pick).performClick();
            if (i == 0) {
                assertTrue(shows(choice(game, pick), R.drawable.custom_button_wrong));
                assertTrue(shows(choice(game, right), R.drawable.custom_button_correct));
            }
            // One second on the main clock lets the game show the next question before the loop
            // reads the buttons again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The last answer stores the record and times and starts Result. */
    private static void assertRoundEnds(Activity game, String league, int rounds, String record, String playTime, String bestTime) {
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // The round has one wrong pick, so rounds - 1 answers are right; extra hints are one per
        // 16 right answers, e.g. 40 rounds give 39 right and 39 / 16 = 2 hints.
        assertEquals(rounds - 1, result.getIntExtra("corect answers", -1));
        assertEquals(rounds, result.getIntExtra("total answers", -1));
        assertEquals(league, result.getStringExtra("league"));
        assertEquals((rounds - 1) / 16, result.getIntExtra("hints", -1));
        assertEquals(rounds - 1, prefs().getInt(record, 0));
        // The stored play time adds this round to the 60 s stored before it; a first best time is stored.
        long time = result.getLongExtra("time", -1);
        long played = prefs().getLong(playTime, 0);
        assertTrue(played >= 60000 && played <= 60000 + time);
        assertTrue(prefs().getLong(bestTime, 0) > 0 && prefs().getLong(bestTime, 0) <= time);
        assertTrue(game.isFinishing());
    }

    /** Menu row, then OK on the confirmation: five hints are spent and the right button turns green. */
    private static void useFiveHints(Activity game, int correctSlot) {
        game.findViewById(R.id.menuButton).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The cost row spends hints on the answer, while hint_five_options, used in a test below,
        // opens the Wikipedia page instead.
        menu.findViewById(R.id.hint_five_options_cost).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(menu.isShowing());
        // 15 is a fresh balance of 20 minus the five this option costs; 20 is what
        // PlayFunFactsTest sees on a new game.
        assertEquals(15, prefs().getInt("hints", 0));
        assertEquals("15", ((TextView) game.findViewById(R.id.hintsText)).getText().toString());
        assertTrue(shows(choice(game, correctSlot), R.drawable.custom_button_correct));
    }

    @Test
    public void populationRoundMarksAWrongPickCountsRightOnesAndEndsInResult() {
        // Sixty seconds of earlier play time, so the check at the end proves the round's time is
        // added to it, not put in its place.
        prefs().edit().putLong("playCapitalCitiesPopulation", 60000).apply();
        PlayCapitalCitiesPopulation game = start(ChoosePopulation.class, R.id.capitalsPopulation, PlayCapitalCitiesPopulation.class);
        int rounds = game.questions.size();
        playRound(game, rounds, game.names, game.populations, () -> game.currentIndex, () -> game.correctSlot);
        assertRoundEnds(game, "Population", rounds, "populationCitiesRecordAnswer", "playCapitalCitiesPopulation", "populationCitiesBestTime");
    }

    @Test
    public void populationFiveHintOptionSpendsFiveHintsAndAnswers() {
        PlayCapitalCitiesPopulation game = start(ChoosePopulation.class, R.id.capitalsPopulation, PlayCapitalCitiesPopulation.class);
        useFiveHints(game, game.correctSlot);
    }

    @Test
    public void populationWikipediaHintOpensThePageOfTheRightCity() {
        PlayCapitalCitiesPopulation game = start(ChoosePopulation.class, R.id.capitalsPopulation, PlayCapitalCitiesPopulation.class);
        game.findViewById(R.id.menuButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hint_five_options).performClick();

        Intent page = shadowOf(game).getNextStartedActivity();
        String city = choice(game, game.correctSlot).getText().toString();
        assertEquals(city, page.getStringExtra("title"));
        // Spaces in the city name become underscores in the link, e.g. Buenos Aires becomes
        // Buenos_Aires.
        assertEquals("https://en.wikipedia.org/wiki/" + city.replace(' ', '_'), page.getStringExtra("link"));
        // The balance drops from 20 to 16, so this option costs four hints.
        assertEquals(16, prefs().getInt("hints", 0));
    }

    @Test
    public void surfaceAreaRoundMarksAWrongPickCountsRightOnesAndEndsInResult() {
        prefs().edit().putLong("playCapitalCitiesSurfaceArea", 60000).apply();
        PlayCapitalCitiesSurfaceArea game = start(ChooseSurfaceArea.class, R.id.capitalsArea, PlayCapitalCitiesSurfaceArea.class);
        int rounds = game.questions.size();
        playRound(game, rounds, game.names, game.areas, () -> game.currentIndex, () -> game.correctSlot);
        assertRoundEnds(game, "SurfaceArea", rounds, "surfaceAreaCitiesRecordAnswer", "playCapitalCitiesSurfaceArea", "surfaceAreaCitiesBestTime");
    }

    @Test
    public void surfaceAreaFiveHintOptionSpendsFiveHintsAndAnswers() {
        PlayCapitalCitiesSurfaceArea game = start(ChooseSurfaceArea.class, R.id.capitalsArea, PlayCapitalCitiesSurfaceArea.class);
        useFiveHints(game, game.correctSlot);
    }

    @Test
    public void quittingEitherGameReportsTheHintsItAdds() {
        PlayCapitalCitiesPopulation population = start(ChoosePopulation.class, R.id.capitalsPopulation, PlayCapitalCitiesPopulation.class);
        // The second game starts from the balance the first one left, one higher, which is why
        // quitAfterFourRight reads the balance itself instead of assuming 20.
        Games.quitAfterFourRight(population, () -> choice(population, population.correctSlot));
        PlayCapitalCitiesSurfaceArea area = start(ChooseSurfaceArea.class, R.id.capitalsArea, PlayCapitalCitiesSurfaceArea.class);
        Games.quitAfterFourRight(area, () -> choice(area, area.correctSlot));
    }
}
