/*
 * Seeds the preferences that Records and Statistics read, then opens each screen and checks what
 * it shows. Records is checked per game mode, with view ids resolved at run time from name parts.
 * Statistics is checked for its hint counts, each mode's play time and their sum, and for its back
 * button closing it.
 */
package com.soldemex.world.map.country.education.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Chronometer;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsStatisticsTest {

    private static SharedPreferences prefs() {
        // The values are written under this preferences name before either screen starts, so the
        // screens show them on their first layout.
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
    }

    @Test
    public void recordsShowTheStoredBestOfEachMode() {
        // Each pair joins a preference key prefix with the fragment used in that mode's view ids;
        // the two can differ, as oceansSea and OceansSeas do.
        String[][] modes = {
                {"mapAnswers", "MapAnswers"}, {"mapFlags", "MapFlags"}, {"oceansSea", "OceansSeas"},
                {"questions", "Questions"}, {"sixFlags", "SixFlags"}, {"populationCities", "PopulationCities"},
                {"populationCountry", "PopulationCountry"}, {"surfaceAreaCities", "SurfaceAreaCities"},
                {"surfaceAreaCountry", "SurfaceAreaCountry"}};
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < modes.length; i++) {
            // Mode i gets record 10 + i and a best time of (60 + i) seconds, so every mode shows a
            // different value.
            editor.putInt(modes[i][0] + "RecordAnswer", 10 + i).putLong(modes[i][0] + "BestTime", (60 + i) * 1000L);
        }
        editor.apply();

        Records records = Robolectric.setupActivity(Records.class);

        for (int i = 0; i < modes.length; i++) {
            TextView answers = records.findViewById(id("answerRecord" + modes[i][1] + "Real"));
            Chronometer time = records.findViewById(id("timeRecord" + modes[i][1] + "Real"));
            assertEquals(String.valueOf(10 + i), answers.getText().toString());
            // A best time of (60 + i) seconds shows as one minute plus i seconds, e.g. i = 3 gives
            // 63000 ms and 01:03.
            assertEquals(String.format("01:%02d", i), time.getText().toString());
        }
    }

    @Test
    public void statisticsShowHintsAndPlayTimesAndTheirSumThenBackCloses() {
        String[] keys = {"playMapAnswersTime", "playMapFlagsTime", "playOceansSeaTime", "playSixFlagsTime",
                "playQuestionsTime", "playCountriesPopulation", "playCapitalCitiesPopulation",
                "playCountriesSurfaceArea", "playCapitalCitiesSurfaceArea"};
        // boxes is matched to keys by position, not by name; for example, playQuestionsTime at
        // index 4 fills the Questions box.
        String[] boxes = {"Countries", "Flags", "Oceans", "SixFlags", "Questions", "CountriesMorePopulated",
                "CapitalMorePopulated", "CountriesBiggestArea", "CapitalBiggestArea"};
        SharedPreferences.Editor editor = prefs().edit().putInt("hints", 33).putInt("hintsUsed", 7);
        for (int i = 0; i < keys.length; i++) {
            // Mode i is given (i + 1) * 10 seconds of play.
            editor.putLong(keys[i], (i + 1) * 10000L);
        }
        editor.apply();

        Statistics statistics = Robolectric.setupActivity(Statistics.class);

        assertEquals("33", ((TextView) statistics.findViewById(R.id.hintsStatisticbox)).getText().toString());
        assertEquals("7", ((TextView) statistics.findViewById(R.id.hintsUsedStatisticBox)).getText().toString());
        for (int i = 0; i < boxes.length; i++) {
            Chronometer box = statistics.findViewById(id("time_gameplay_" + boxes[i] + "StatisticBox"));
            // Minutes are (i + 1) / 6 and seconds are (i + 1) * 10 % 60, e.g. i = 6 gives 70 s and
            // 01:10.
            assertEquals(String.format("%02d:%02d", (i + 1) / 6, (i + 1) * 10 % 60), box.getText().toString());
        }
        // 10 + 20 + ... + 90 seconds = 7:30
        assertEquals("07:30", ((Chronometer) statistics.findViewById(R.id.time_gameplay_SumStatisticBox)).getText().toString());

        statistics.findViewById(R.id.backbutton).performClick();
        assertTrue(statistics.isFinishing());
    }

    /**
     * Looks up a view id by its resource name; getIdentifier returns 0 when no id has that name.
     */
    private static int id(String name) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
