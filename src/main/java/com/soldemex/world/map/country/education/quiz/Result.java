/*
 * Shows the outcome of a finished quiz and records progress. onCreate reads the correct and total
 * answer counts, the league name and the elapsed milliseconds from the launching Intent. It then
 * fills the grade, percentage, score, league label and time views. A perfect score in one of the
 * region or level leagues stores 1 under that league's own name in the preference store.
 * Afterwards it counts how many of those flags are set in four groups (six flag regions, six city
 * regions, ten flag levels and ten city levels) and stores each count under its own key.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

public class Result extends AppCompatActivity {

    TextView percentTV, answersTV, leagueTV, gradeTV;
    Chronometer timerTV;
    public SharedPreferences pref;
    /**
     * Fallback for the hints key when the store holds no value yet.
     */
    public final int defaultHints = 20;
    /**
     * The league name from the Intent drives every branch below; all matching is case-insensitive.
     */
    public String league;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        View mainView = findViewById(R.id.mainResult);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, new SystemBarsPaddingListener());
        pref = getSharedPreferences(
                "qA1sa2", Context.MODE_PRIVATE);
        Intent i = getIntent();

        // Extras missing from the Intent default to 0; the key names, including the spelling
        // corect answers, must match the ones the sender puts in.
        int correctAnswers = i.getIntExtra("corect answers", 0);
        int totalAnswers = i.getIntExtra("total answers", 0);
        league = i.getStringExtra("league");
        // Elapsed time in milliseconds; it picks the chronometer format below and sets its base.
        long time = i.getLongExtra("time", 0);

        // This extra is read but replaced a few lines down by the stored hint count.
        int hints = i.getIntExtra("hints", 0);

        // Casting before dividing keeps the fraction: 7 correct of 8 gives 0.875 and then 87.5,
        // where integer division would give 0.
        double percent = ((double) correctAnswers / totalAnswers) * 100;

        // The store is re-opened here, so every read and write below, including the completion
        // flags and the counts, goes to this file and not to the one opened at the top.
        pref = this.getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        hints = pref.getInt("hints", defaultHints);

        gradeTV = (TextView) findViewById(R.id.statusText);
        percentTV = (TextView) findViewById(R.id.percentTV);
        answersTV = (TextView) findViewById(R.id.answersTV);
        leagueTV = (TextView) findViewById(R.id.leagueTV);
        timerTV = (Chronometer) findViewById(R.id.timerTV);

        // Under an hour the chronometer shows no hours, so pad them
        if (time < 3600000) {
            timerTV.setFormat("00:%s");
        }

        // Unlimited is tested before the perfect-score case, so an unlimited run never sets a
        // completion flag and shows no percentage, only the correct count over the unlimited
        // label.
        if (league.equalsIgnoreCase("unlimited")) {
            percentTV.setText("-- %");
            answersTV.setText(correctAnswers + " / " + getResources().getString(R.string.unlimited));
            gradeTV.setText(getResources().getString(R.string.completed_unlimited));
        } else if (correctAnswers == totalAnswers) {
            gradeTV.setText(R.string.perfect);


            // Each completed league stores 1 under a key equal to its name; these are the same
            // keys counted further down, so a new league name must be added in both places to
            // count toward progress.
            if (league.equalsIgnoreCase("North AmericaFlags")) {
                PreferencesHelper.putInt(pref, "North AmericaFlags", 1);
            } else if (league.equalsIgnoreCase("South AmericaFlags")) {
                PreferencesHelper.putInt(pref, "South AmericaFlags", 1);
            } else if (league.equalsIgnoreCase("AsiaFlags")) {
                PreferencesHelper.putInt(pref, "AsiaFlags", 1);
            } else if (league.equalsIgnoreCase("AfricaFlags")) {
                PreferencesHelper.putInt(pref, "AfricaFlags", 1);
            } else if (league.equalsIgnoreCase("AustraliaFlags")) {
                PreferencesHelper.putInt(pref, "AustraliaFlags", 1);

            } else if (league.equalsIgnoreCase("North AmericaCities")) {
                PreferencesHelper.putInt(pref, "North AmericaCities", 1);
            } else if (league.equalsIgnoreCase("South AmericaCities")) {
                PreferencesHelper.putInt(pref, "South AmericaCities", 1);
            } else if (league.equalsIgnoreCase("AsiaCities")) {
                PreferencesHelper.putInt(pref, "AsiaCities", 1);
            } else if (league.equalsIgnoreCase("AfricaCities")) {
                PreferencesHelper.putInt(pref, "AfricaCities", 1);
            } else if (league.equalsIgnoreCase("AustraliaCities")) {
                PreferencesHelper.putInt(pref, "AustraliaCities", 1);
            } else if (league.equalsIgnoreCase("EuropaCities")) {
                PreferencesHelper.putInt(pref, "EuropaCities", 1);
            } else if (league.equalsIgnoreCase("EuropaFlags")) {
                PreferencesHelper.putInt(pref, "EuropaFlags", 1);


            } else if (league.equalsIgnoreCase("LevelFlags1")) {
                PreferencesHelper.putInt(pref, "LevelFlags1", 1);
            } else if (league.equalsIgnoreCase("LevelFlags2")) {
                PreferencesHelper.putInt(pref, "LevelFlags2", 1);
            } else if (league.equalsIgnoreCase("LevelFlags3")) {
                PreferencesHelper.putInt(pref, "LevelFlags3", 1);
            } else if (league.equalsIgnoreCase("LevelFlags4")) {
                PreferencesHelper.putInt(pref, "LevelFlags4", 1);
            } else if (league.equalsIgnoreCase("LevelFlags5")) {
                PreferencesHelper.putInt(pref, "LevelFlags5", 1);
            } else if (league.equalsIgnoreCase("LevelFlags6")) {
                PreferencesHelper.putInt(pref, "LevelFlags6", 1);
            } else if (league.equalsIgnoreCase("LevelFlags7")) {
                PreferencesHelper.putInt(pref, "LevelFlags7", 1);
            } else if (league.equalsIgnoreCase("LevelFlags8")) {
                PreferencesHelper.putInt(pref, "LevelFlags8", 1);
            } else if (league.equalsIgnoreCase("LevelFlags9")) {
                PreferencesHelper.putInt(pref, "LevelFlags9", 1);
            } else if (league.equalsIgnoreCase("LevelFlags10")) {
                PreferencesHelper.putInt(pref, "LevelFlags10", 1);


            } else if (league.equalsIgnoreCase("LevelCities1")) {
                PreferencesHelper.putInt(pref, "LevelCities1", 1);
            } else if (league.equalsIgnoreCase("LevelCities2")) {
                PreferencesHelper.putInt(pref, "LevelCities2", 1);
            } else if (league.equalsIgnoreCase("LevelCities3")) {
                PreferencesHelper.putInt(pref, "LevelCities3", 1);
            } else if (league.equalsIgnoreCase("LevelCities4")) {
                PreferencesHelper.putInt(pref, "LevelCities4", 1);
            } else if (league.equalsIgnoreCase("LevelCities5")) {
                PreferencesHelper.putInt(pref, "LevelCities5", 1);
            } else if (league.equalsIgnoreCase("LevelCities6")) {
                PreferencesHelper.putInt(pref, "LevelCities6", 1);
            } else if (league.equalsIgnoreCase("LevelCities7")) {
                PreferencesHelper.putInt(pref, "LevelCities7", 1);
            } else if (league.equalsIgnoreCase("LevelCities8")) {
                PreferencesHelper.putInt(pref, "LevelCities8", 1);
            } else if (league.equalsIgnoreCase("LevelCities9")) {
                PreferencesHelper.putInt(pref, "LevelCities9", 1);
            } else if (league.equalsIgnoreCase("LevelCities10")) {
                PreferencesHelper.putInt(pref, "LevelCities10", 1);
            }

            // %.2f uses the default locale, so 87.5 shows as 87.50%, and as 87,50% where a comma
            // is the decimal mark.
            percentTV.setText(String.format("%.2f", percent) + "%");
            answersTV.setText(correctAnswers + " / " + totalAnswers);
        } else {
            // Any score below total lands here with the same percentage and score text, differing
            // only in the grade label.
            gradeTV.setText(R.string.completed);

            percentTV.setText(String.format("%.2f", percent) + "%");

            answersTV.setText(correctAnswers + " / " + totalAnswers);
        }

        // The league label is chosen independently of the score branch above, so it is set for
        // unlimited, perfect and partial results alike; a name matching none of these leaves
        // leagueTV unchanged.
        if (league.equalsIgnoreCase("Play Time")) {
            leagueTV.setText(R.string.timed);
        } else if (league.equalsIgnoreCase("Play No Mistakes")) {
            leagueTV.setText(R.string.noMistakes);
        } else if (league.equalsIgnoreCase("Free Play")) {
            leagueTV.setText(R.string.distraction_free);
        } else if (league.equalsIgnoreCase("Unlimited")) {
            leagueTV.setText(getResources().getString(R.string.unlimited));
        } else if (league.equalsIgnoreCase("Fun Facts")) {
            leagueTV.setText(R.string.fun_facts);
        } else if (league.equalsIgnoreCase("Questions")) {
            leagueTV.setText(R.string.questions_theme);
        } else if (league.equalsIgnoreCase("Population")) {
            leagueTV.setText(R.string.population_theme);
        } else if (league.equalsIgnoreCase("Map Answers")) {
            leagueTV.setText(R.string.map_answers_theme);
        } else if (league.equalsIgnoreCase("Map Flags")) {
            leagueTV.setText(R.string.map_flags_theme);
        } else if (league.equalsIgnoreCase("Oceans and Sea")) {
            leagueTV.setText(R.string.oceans_and_sea);
        } else if (league.equalsIgnoreCase("Six Flags")) {
            leagueTV.setText(R.string.six_flags_theme);
        } else if (league.equalsIgnoreCase("SurfaceArea")) {
            leagueTV.setText(R.string.surface_area_theme);


        } else if (league.equalsIgnoreCase("LevelFlags1")) {
            leagueTV.setText(R.string.flags1);
        } else if (league.equalsIgnoreCase("LevelFlags2")) {
            leagueTV.setText(R.string.flags2);
        } else if (league.equalsIgnoreCase("LevelFlags3")) {
            leagueTV.setText(R.string.flags3);
        } else if (league.equalsIgnoreCase("LevelFlags4")) {
            leagueTV.setText(R.string.flags4);
        } else if (league.equalsIgnoreCase("LevelFlags5")) {
            leagueTV.setText(R.string.flags5);
        } else if (league.equalsIgnoreCase("LevelFlags6")) {
            leagueTV.setText(R.string.flags6);
        } else if (league.equalsIgnoreCase("LevelFlags7")) {
            leagueTV.setText(R.string.flags7);
        } else if (league.equalsIgnoreCase("LevelFlags8")) {
            leagueTV.setText(R.string.flags8);
        } else if (league.equalsIgnoreCase("LevelFlags9")) {
            leagueTV.setText(R.string.flags9);
        } else if (league.equalsIgnoreCase("LevelFlags10")) {
            leagueTV.setText(R.string.flags10);

        } else if (league.equalsIgnoreCase("LevelCities1")) {
            leagueTV.setText(R.string.flags1);
        } else if (league.equalsIgnoreCase("LevelCities2")) {
            leagueTV.setText(R.string.flags2);
        } else if (league.equalsIgnoreCase("LevelCities3")) {
            leagueTV.setText(R.string.flags3);
        } else if (league.equalsIgnoreCase("LevelCities4")) {
            leagueTV.setText(R.string.flags4);
        } else if (league.equalsIgnoreCase("LevelCities5")) {
            leagueTV.setText(R.string.flags5);
        } else if (league.equalsIgnoreCase("LevelCities6")) {
            leagueTV.setText(R.string.flags6);
        } else if (league.equalsIgnoreCase("LevelCities7")) {
            leagueTV.setText(R.string.flags7);
        } else if (league.equalsIgnoreCase("LevelCities8")) {
            leagueTV.setText(R.string.flags8);
        } else if (league.equalsIgnoreCase("LevelCities9")) {
            leagueTV.setText(R.string.flags9);
        } else if (league.equalsIgnoreCase("LevelCities10")) {
            leagueTV.setText(R.string.flags10);

        } else if (league.equalsIgnoreCase("North AmericaFlags")) {
            leagueTV.setText(R.string.flags_northAmerica);
        } else if (league.equalsIgnoreCase("South AmericaFlags")) {
            leagueTV.setText(R.string.flags_sourthAmerica);
        } else if (league.equalsIgnoreCase("AsiaFlags")) {
            leagueTV.setText(R.string.flags_asia);
        } else if (league.equalsIgnoreCase("AfricaFlags")) {
            leagueTV.setText(R.string.flags_africa);
        } else if (league.equalsIgnoreCase("AustraliaFlags")) {
            leagueTV.setText(R.string.flags_australia);
        } else if (league.equalsIgnoreCase("EuropaFlags")) {
            leagueTV.setText(R.string.flags_europa);


        } else if (league.equalsIgnoreCase("North AmericaCities")) {
            leagueTV.setText(R.string.flags_northAmerica);
        } else if (league.equalsIgnoreCase("South AmericaCities")) {
            leagueTV.setText(R.string.flags_sourthAmerica);
        } else if (league.equalsIgnoreCase("AsiaCities")) {
            leagueTV.setText(R.string.flags_asia);
        } else if (league.equalsIgnoreCase("AfricaCities")) {
            leagueTV.setText(R.string.flags_africa);
        } else if (league.equalsIgnoreCase("AustraliaCities")) {
            leagueTV.setText(R.string.flags_australia);
        } else if (league.equalsIgnoreCase("EuropaCities")) {
            leagueTV.setText(R.string.flags_europa);
        }

        // A base of now minus time makes the unstarted chronometer show time: 754000 ms gives
        // 12:34, displayed as 00:12:34 with the padded format set above.
        timerTV.setBase(SystemClock.elapsedRealtime() - (time));

        // Counts are rebuilt from the stored flags each time this screen opens rather than
        // incremented, so finishing an already solved league again does not raise them.
        int numberOfSolvedCountryFlags = 0, numberOfSolvedCapitalCities = 0;
        int numberOfSolvedCountryFlagsLevels = 0, numberOfSolvedCapitalCitiesLevels = 0;


        // Setting the first counter to 1 is the same as incrementing it from 0. Each flag region
        // adds one, so with North AmericaFlags and AsiaFlags stored the count is 2, out of a
        // maximum of 6.
        if (pref.getInt("North AmericaFlags", 0) == 1) {
            numberOfSolvedCountryFlags = 1;
        }
        if (pref.getInt("South AmericaFlags", 0) == 1) {
            numberOfSolvedCountryFlags++;
        }
        if (pref.getInt("AsiaFlags", 0) == 1) {
            numberOfSolvedCountryFlags++;
        }
        if (pref.getInt("AfricaFlags", 0) == 1) {
            numberOfSolvedCountryFlags++;
        }
        if (pref.getInt("AustraliaFlags", 0) == 1) {
            numberOfSolvedCountryFlags++;
        }
        if (pref.getInt("EuropaFlags", 0) == 1) {
            numberOfSolvedCountryFlags++;
        }


        // The same tally for the six city regions, read from the keys written in the perfect-score
        // chain.
        if (pref.getInt("North AmericaCities", 0) == 1) {
            numberOfSolvedCapitalCities = 1;
        }
        if (pref.getInt("South AmericaCities", 0) == 1) {
            numberOfSolvedCapitalCities++;
        }
        if (pref.getInt("AsiaCities", 0) == 1) {
            numberOfSolvedCapitalCities++;
        }
        if (pref.getInt("AfricaCities", 0) == 1) {
            numberOfSolvedCapitalCities++;
        }
        if (pref.getInt("AustraliaCities", 0) == 1) {
            numberOfSolvedCapitalCities++;
        }
        if (pref.getInt("EuropaCities", 0) == 1) {
            numberOfSolvedCapitalCities++;
        }


        // Ten flag levels give a range of 0 to 10; a level counts only when its stored value is
        // exactly 1.
        if (pref.getInt("LevelFlags1", 0) == 1) {
            numberOfSolvedCountryFlagsLevels = 1;
        }
        if (pref.getInt("LevelFlags2", 0) == 1) {
            numberOfSolvedCountryFlagsLevels++;
        }
        if (pref.getInt("LevelFlags3", 0) == 1) {
            numberOfSolvedCountryFlagsLevels++;
        }
        if (pref.getInt("LevelFlags4", 0) == 1) {
            numberOfSolvedCountryFlagsLevels++;
        }
        if (pref.getInt("LevelFlags5", 0) == 1) {
            numberOfSolvedCountryFlagsLevels++;
        }
        if (pref.getInt("LevelFlags6", 0) == 1) {
            numberOfSolvedCountryFlagsLevels++;
        }
        if (pref.getInt("LevelFlags7", 0) == 1) {
            numberOfSolvedCountryFlagsLevels++;
        }
        if (pref.getInt("LevelFlags8", 0) == 1) {
            numberOfSolvedCountryFlagsLevels++;
        }
        if (pref.getInt("LevelFlags9", 0) == 1) {
            numberOfSolvedCountryFlagsLevels++;
        }
        if (pref.getInt("LevelFlags10", 0) == 1) {
            numberOfSolvedCountryFlagsLevels++;
        }


        // City levels are counted the same way, from 0 to 10.
        if (pref.getInt("LevelCities1", 0) == 1) {
            numberOfSolvedCapitalCitiesLevels = 1;

        }
        if (pref.getInt("LevelCities2", 0) == 1) {
            numberOfSolvedCapitalCitiesLevels++;
        }
        if (pref.getInt("LevelCities3", 0) == 1) {
            numberOfSolvedCapitalCitiesLevels++;
        }
        if (pref.getInt("LevelCities4", 0) == 1) {
            numberOfSolvedCapitalCitiesLevels++;
        }
        if (pref.getInt("LevelCities5", 0) == 1) {
            numberOfSolvedCapitalCitiesLevels++;
        }
        if (pref.getInt("LevelCities6", 0) == 1) {
            numberOfSolvedCapitalCitiesLevels++;
        }
        if (pref.getInt("LevelCities7", 0) == 1) {
            numberOfSolvedCapitalCitiesLevels++;
        }
        if (pref.getInt("LevelCities8", 0) == 1) {
            numberOfSolvedCapitalCitiesLevels++;
        }
        if (pref.getInt("LevelCities9", 0) == 1) {
            numberOfSolvedCapitalCitiesLevels++;
        }
        if (pref.getInt("LevelCities10", 0) == 1) {
            numberOfSolvedCapitalCitiesLevels++;

        }

        // These are plain copies of the four tallies; the stored values are these numbers
        // unchanged.
        int numberOfSolvedCountryFlags1 = numberOfSolvedCountryFlags;
        int numberOfSolvedCapitalCities1 = numberOfSolvedCapitalCities;
        int numberOfSolvedCountryFlags1Levels = numberOfSolvedCountryFlagsLevels;
        int numberOfSolvedCapitalCities1Levels = numberOfSolvedCapitalCitiesLevels;

        // The four totals are written each time this screen opens, even when no new flag was set,
        // so the stored totals always match the flags as of this result.
        PreferencesHelper.putInt(pref, "numberOfSolvedCountryFlags", numberOfSolvedCountryFlags1);
        PreferencesHelper.putInt(pref, "numberOfSolvedCapitalCities", numberOfSolvedCapitalCities1);

        PreferencesHelper.putInt(pref, "numberOfSolvedCountryFlagsLevels", numberOfSolvedCountryFlags1Levels);
        PreferencesHelper.putInt(pref, "numberOfSolvedCapitalCitiesLevels", numberOfSolvedCapitalCities1Levels);

    }
}
