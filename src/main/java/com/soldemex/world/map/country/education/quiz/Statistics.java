/*
 * Statistics screen that reads hint counts and per-mode play durations from the "gfrghtd"
 * preferences and displays them. Each of the nine mode durations appears on its own Chronometer,
 * and their total appears on a tenth. Each base is set so that the displayed elapsed time equals
 * the stored value. The back button is the only view that gets a click listener here.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class Statistics extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statistics);

        View  mainLayout = findViewById(R.id.statisticsMainLayout);
        EdgeToEdge.enable(this);

        // Pads the root by the system bar sizes so content drawn edge to edge is not hidden under
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout,(v, insets) -> {
            Insets systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
            );

            v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    systemBars.bottom
            );

            return insets;
        });

        getSharedPreferences("qA1sa2", MODE_PRIVATE);

        ImageView backButton = findViewById(R.id.backbutton);
        TextView hints = findViewById(R.id.hintsStatisticbox);
        TextView hintsUsed = findViewById(R.id.hintsUsedStatisticBox);

        Chronometer gameTimeMapCountries = findViewById(R.id.time_gameplay_CountriesStatisticBox);
        Chronometer gameTimeMapFlags = findViewById(R.id.time_gameplay_FlagsStatisticBox);
        Chronometer gameTimeOceans = findViewById(R.id.time_gameplay_OceansStatisticBox);
        Chronometer gameTimeSixFlags = findViewById(R.id.time_gameplay_SixFlagsStatisticBox);
        Chronometer gameTimeQuestions = findViewById(R.id.time_gameplay_QuestionsStatisticBox);
        Chronometer gameTimeCountriesPopulation = findViewById(R.id.time_gameplay_CountriesMorePopulatedStatisticBox);
        Chronometer gameTimeCapitalPopulation = findViewById(R.id.time_gameplay_CapitalMorePopulatedStatisticBox);
        Chronometer gameTimeCountriesArea = findViewById(R.id.time_gameplay_CountriesBiggestAreaStatisticBox);
        Chronometer gameTimeCapitalArea = findViewById(R.id.time_gameplay_CapitalBiggestAreaStatisticBox);
        Chronometer gameTimeSum = findViewById(R.id.time_gameplay_SumStatisticBox);


        backButton.setOnClickListener(new FinishActivityClickListener(this));

        SharedPreferences preferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // Absent keys fall back to 20 available hints and 0 used. String.valueOf is needed because
        // TextView.setText with a bare int would look up a string resource instead of showing the
        // number.
        hints.setText(String.valueOf(preferences.getInt("hints", 20)));
        hintsUsed.setText(String.valueOf(preferences.getInt("hintsUsed", 0)));

        // A Chronometer shows the current elapsed realtime minus its base, so a base of now minus
        // the stored duration makes it show that duration; for example, a stored 90000 shows
        // 01:30. The values are therefore read as milliseconds, and a missing key gives 0, shown
        // as 00:00.
        long time_play_map_answers = preferences.getLong("playMapAnswersTime", 0);
        gameTimeMapCountries.setBase(SystemClock.elapsedRealtime() - time_play_map_answers);

        long time_play_map_flags = preferences.getLong("playMapFlagsTime", 0);
        gameTimeMapFlags.setBase(SystemClock.elapsedRealtime() - time_play_map_flags);

        long time_play_oceans = preferences.getLong("playOceansSeaTime", 0);
        gameTimeOceans.setBase(SystemClock.elapsedRealtime() - time_play_oceans);

        long time_six_flags = preferences.getLong("playSixFlagsTime", 0);
        gameTimeSixFlags.setBase(SystemClock.elapsedRealtime() - time_six_flags);

        long time_play_questions = preferences.getLong("playQuestionsTime", 0);
        gameTimeQuestions.setBase(SystemClock.elapsedRealtime() - time_play_questions);

        // Keys are matched exactly as spelled, so a key that was never stored reads as the default
        // 0 and its chronometer shows 00:00.
        long time_play_countries_population = preferences.getLong("playCountriesPopulation", 0);
        gameTimeCountriesPopulation.setBase(SystemClock.elapsedRealtime() - time_play_countries_population);

        long time_play_capitals_population = preferences.getLong("playCapitalCitiesPopulation", 0);
        gameTimeCapitalPopulation.setBase(SystemClock.elapsedRealtime() - time_play_capitals_population);

        long time_play_countries_area = preferences.getLong("playCountriesSurfaceArea", 0);
        gameTimeCountriesArea.setBase(SystemClock.elapsedRealtime() - time_play_countries_area);

        long time_play_capitals_area = preferences.getLong("playCapitalCitiesSurfaceArea", 0);
        gameTimeCapitalArea.setBase(SystemClock.elapsedRealtime() - time_play_capitals_area);

        // The total adds the nine values read above in a different order than the chronometers are
        // set, which does not change a long sum. For example, 60000 plus 30000 with the rest at 0
        // shows 01:30.
        long sum_time_played =
                (time_play_map_answers +
                        time_play_oceans +
                        time_play_map_flags +
                        time_six_flags +
                        time_play_questions +
                        time_play_countries_population +
                        time_play_capitals_population +
                        time_play_countries_area +
                        time_play_capitals_area);
        // Uses the same base calculation as the per-mode chronometers, so the total shown equals
        // the summed milliseconds.
        gameTimeSum.setBase(SystemClock.elapsedRealtime() - sum_time_played);
    }
}
