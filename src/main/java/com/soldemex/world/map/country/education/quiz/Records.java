/*
 * Shows the best time and best answer count for each of nine quiz modes, read from a private
 * preference store. onCreate binds nine Chronometer and nine TextView fields to the layout. It
 * then fills each pair from matching keys: a long of milliseconds ending in BestTime and an int
 * ending in RecordAnswer. The chronometers are never started here, so each one is only a frozen
 * display of its stored duration. Missing keys fall back to 0, so a mode with no saved record
 * shows a zero time and a count of 0. Tapping the image3 view closes the screen.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

public class Records extends AppCompatActivity {

    /**
     * One label per mode for the best answer count; each is paired by name with a chronometer
     * below and filled from the key for the same mode.
     */
    TextView answerRecordMapAnswersReal, answerRecordOceansSeasReal, answerRecordSixFlagsReal, answerRecordQuestionsReal, answerRecordPopulationCountryReal,
            answerRecordPopulationCitiesReal, answerRecordSurfaceAreaCountryReal, answerRecordSurfaceAreaCitiesReal, answerRecordMapFlagsReal;
    /**
     * Used only as duration displays: setBase puts the base in the past by the recorded time, and
     * without start() the text stays at that value.
     */
    Chronometer timeRecordMapAnswersReal, timeRecordMapFlagsReal, timeRecordOceansSeasReal, timeRecordQuestionsReal, timeRecordSixFlagsReal, timeRecordPopulationCitiesReal,
            timeRecordPopulationCountryReal, timeRecordSurfaceAreaCitiesReal, timeRecordSurfaceAreaCountryReal;
    SharedPreferences prefs, pref;
    ImageView image3;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.records);
        View mainView = findViewById(R.id.mainRecords);
        EdgeToEdge.enable(this);
        // EdgeToEdge lets the layout draw under the system bars; the insets listener on the root
        // view is where those bar sizes arrive, so content can be kept clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, new SystemBarsPaddingListener());
        prefs = getSharedPreferences(
                "qA1sa2", Context.MODE_PRIVATE);

        //RECORD REAL TIME
        timeRecordMapAnswersReal = (Chronometer) findViewById(R.id.timeRecordMapAnswersReal);
        timeRecordMapFlagsReal = (Chronometer) findViewById(R.id.timeRecordMapFlagsReal);
        timeRecordOceansSeasReal = (Chronometer) findViewById(R.id.timeRecordOceansSeasReal);
        timeRecordQuestionsReal = (Chronometer) findViewById(R.id.timeRecordQuestionsReal);
        timeRecordSixFlagsReal = (Chronometer) findViewById(R.id.timeRecordSixFlagsReal);
        timeRecordPopulationCitiesReal = (Chronometer) findViewById(R.id.timeRecordPopulationCitiesReal);
        timeRecordPopulationCountryReal = (Chronometer) findViewById(R.id.timeRecordPopulationCountryReal);
        timeRecordSurfaceAreaCitiesReal = (Chronometer) findViewById(R.id.timeRecordSurfaceAreaCitiesReal);
        timeRecordSurfaceAreaCountryReal = (Chronometer) findViewById(R.id.timeRecordSurfaceAreaCountryReal);
        //RECORD REAL TIME

        //RECORD REAL
        answerRecordMapAnswersReal = (TextView) findViewById(R.id.answerRecordMapAnswersReal);
        answerRecordMapFlagsReal = (TextView) findViewById(R.id.answerRecordMapFlagsReal);
        answerRecordOceansSeasReal = (TextView) findViewById(R.id.answerRecordOceansSeasReal);
        answerRecordQuestionsReal = (TextView) findViewById(R.id.answerRecordQuestionsReal);
        answerRecordSixFlagsReal = (TextView) findViewById(R.id.answerRecordSixFlagsReal);
        answerRecordPopulationCitiesReal = (TextView) findViewById(R.id.answerRecordPopulationCitiesReal);
        answerRecordPopulationCountryReal = (TextView) findViewById(R.id.answerRecordPopulationCountryReal);
        answerRecordSurfaceAreaCitiesReal = (TextView) findViewById(R.id.answerRecordSurfaceAreaCitiesReal);
        answerRecordSurfaceAreaCountryReal = (TextView) findViewById(R.id.answerRecordSurfaceAreaCountryReal);
        image3 = (ImageView) findViewById(R.id.image3);
        // finish() closes this activity, returning to whichever screen started it.
        image3.setOnClickListener(view -> finish());
        //RECORD REAL
        pref = this.getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        //SET RECORD TIME

        long mapAnswersRecordTimeReal = pref.getLong("mapAnswersBestTime", 0);
        // A Chronometer shows elapsedRealtime minus its base, so a base this far in the past shows
        // exactly the stored value: 75000 ms gives base = now - 75000 and the text 01:15. With no
        // stored key the default 0 gives base = now and 00:00.
        timeRecordMapAnswersReal.setBase(SystemClock.elapsedRealtime() - (mapAnswersRecordTimeReal));

        long mapFlagsRecordTimeReal = pref.getLong("mapFlagsBestTime", 0);
        timeRecordMapFlagsReal.setBase(SystemClock.elapsedRealtime() - (mapFlagsRecordTimeReal));

        // Keys are read exactly as written, so they must match the spelling used wherever the
        // record is stored, such as the singular oceansSea here.
        long oceansSeasRecordTimeReal = pref.getLong("oceansSeaBestTime", 0);
        timeRecordOceansSeasReal.setBase(SystemClock.elapsedRealtime() - (oceansSeasRecordTimeReal));

        long questionRecordTimeReal = pref.getLong("questionsBestTime", 0);
        timeRecordQuestionsReal.setBase(SystemClock.elapsedRealtime() - (questionRecordTimeReal));

        long sixFlagsRecordTimeReal = pref.getLong("sixFlagsBestTime", 0);
        timeRecordSixFlagsReal.setBase(SystemClock.elapsedRealtime() - (sixFlagsRecordTimeReal));

        long populationCitiesRecordTimeReal = pref.getLong("populationCitiesBestTime", 0);
        timeRecordPopulationCitiesReal.setBase(SystemClock.elapsedRealtime() - (populationCitiesRecordTimeReal));

        long populationCountryRecordTimeReal = pref.getLong("populationCountryBestTime", 0);
        timeRecordPopulationCountryReal.setBase(SystemClock.elapsedRealtime() - (populationCountryRecordTimeReal));
        long surfaceAreaCitiesRecordTimeReal = pref.getLong("surfaceAreaCitiesBestTime", 0);
        timeRecordSurfaceAreaCitiesReal.setBase(SystemClock.elapsedRealtime() - (surfaceAreaCitiesRecordTimeReal));

        long surfaceAreaCountryRecordTimeReal = pref.getLong("surfaceAreaCountryBestTime", 0);
        timeRecordSurfaceAreaCountryReal.setBase(SystemClock.elapsedRealtime() - (surfaceAreaCountryRecordTimeReal));
        //SET REAL TIME

        //SET REAL ANSWERS

        answerRecordMapAnswersReal.setText(pref.getInt("mapAnswersRecordAnswer", 0)+"");
        // Appending an empty string turns the int into text; passing the int directly would make
        // setText treat it as a string resource id and look it up instead of showing the number.
        answerRecordMapFlagsReal.setText(pref.getInt("mapFlagsRecordAnswer", 0)+"");
        answerRecordOceansSeasReal.setText(pref.getInt("oceansSeaRecordAnswer", 0)+"");
        answerRecordQuestionsReal.setText(pref.getInt("questionsRecordAnswer", 0)+"");
        answerRecordSixFlagsReal.setText(pref.getInt("sixFlagsRecordAnswer", 0)+"");
        answerRecordPopulationCitiesReal.setText(pref.getInt("populationCitiesRecordAnswer", 0)+"");
        answerRecordPopulationCountryReal.setText(pref.getInt("populationCountryRecordAnswer", 0)+"");
        answerRecordSurfaceAreaCitiesReal.setText(pref.getInt("surfaceAreaCitiesRecordAnswer", 0)+"");
        answerRecordSurfaceAreaCountryReal.setText(pref.getInt("surfaceAreaCountryRecordAnswer", 0)+"");

        //SET REAL ANSWERS
    }
}
