/*
 * Starts the result screen directly with end-of-round extras and checks its grade text,
 * percentage, answer count, league label and time. It also checks what the screen stores for a
 * solved level. The tests differ only in the correct count, total and league passed to finish.
 */
package com.soldemex.world.map.country.education.quiz;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /** Starts Result with the extras QuizFeedbackTimer sends at the end of a round. */
    private static Result finish(int correct, int total, String league) {
        // The time is fixed at 83000 ms, which the first test expects as 00:01:23; the hints extra
        // is one per 16 correct answers, so it is 0 in every call here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Result.class)
                .putExtra("corect answers", correct).putExtra("total answers", total)
                .putExtra("league", league).putExtra("time", 83000L).putExtra("hints", correct / 16);
        return Robolectric.buildActivity(Result.class, intent).setup().get();
    }

    private static String text(Result result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void perfectLevelRunIsGradedAndStoredAsSolved() {
        Result result = finish(10, 10, "LevelFlags3");

        assertEquals("Perfect!", text(result, R.id.statusText));
        // Formatting with %.2f builds the expected text in the test's default locale, e.g.
        // 100.00%.
        assertEquals(String.format("%.2f", 100.0) + "%", text(result, R.id.percentTV));
        assertEquals("10 / 10", text(result, R.id.answersTV));
        // The league key LevelFlags3 is shown as Level 3.
        assertEquals("Level 3", text(result, R.id.leagueTV));
        assertEquals("00:01:23", text(result, R.id.timerTV));
        SharedPreferences prefs = result.getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // A perfect level run stores 1 under its league key and raises the solved-level count from
        // 0 to 1.
        assertEquals(1, prefs.getInt("LevelFlags3", 0));
        assertEquals(1, prefs.getInt("numberOfSolvedCountryFlagsLevels", 0));
    }

    @Test
    public void runWithMistakesIsCompletedAndNotStored() {
        Result result = finish(7, 10, "Map Answers");

        assertEquals("Completed", text(result, R.id.statusText));
        assertEquals(String.format("%.2f", 70.0) + "%", text(result, R.id.percentTV));
        assertEquals("7 / 10", text(result, R.id.answersTV));
        // The label differs from the league key in letter case, and a run with mistakes leaves
        // that key unset.
        assertEquals("Map answers", text(result, R.id.leagueTV));
        assertEquals(0, result.getSharedPreferences("gfrghtd", Context.MODE_PRIVATE).getInt("Map Answers", 0));
    }

    @Test
    public void unlimitedRunHasNoPercentageEvenWhenPerfect() {
        Result result = finish(12, 12, "unlimited");

        // The unlimited league has no total, so even 12 of 12 gets no percentage, and Unlimited
        // takes the total's place.
        assertEquals("-- %", text(result, R.id.percentTV));
        assertEquals("12 / Unlimited", text(result, R.id.answersTV));
        assertEquals("Unlimited mode completed", text(result, R.id.statusText));
    }
}
