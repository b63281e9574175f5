/*
 * Quiz screen for capital city populations, built on ComparisonQuiz. onCreate fills three
 * position-aligned lists of names, head counts and article links, hands them with the question
 * text to askForTheLargest, and then calls begin. For each question, loadNextQuestion passes the
 * entry at currentIndex, the names and the decoys from pickDecoys to showChoices. The
 * dialogListener and hintCounter overrides supply the base class with dialog buttons and the hint
 * counter. The menu button goes to HintMenuListener.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.hints.HintMenuListener;
import app.hints.PopulationResultClickListener;

/**
 * Quiz screen that shows four capital cities; the player taps the one with the largest population.
 * The city at currentIndex is the right answer, the three others are smaller.
 */
public class PlayCapitalCitiesPopulation extends ComparisonQuiz {
    public TextView hintsView;
    public AlertDialog dialog;
    /**
     * Kept in step by position with populations: entry i of names, urls and populations describe
     * the same city.
     */
    public ArrayList<String> names, urls;
    /**
     * Whole head counts, not thousands. The largest value, 21890000, fits easily within int range.
     */
    public ArrayList<Integer> populations;

    public PlayCapitalCitiesPopulation() {
        super(2, 0);
    }

    /** The free-hints offer. */
    public static void showFreeHintsDialog(PlayCapitalCitiesPopulation game) {
        // Static forwarder that calls the inherited offerFreeHints on the given screen.
        game.offerFreeHints();
    }

    public static void showNoHintsDialog(PlayCapitalCitiesPopulation game) {
        // Static forwarder that calls the inherited tellNotEnoughHints on the given screen.
        game.tellNotEnoughHints();
    }

    @Override
    DialogInterface.OnClickListener dialogListener(int code) {
        // A new PopulationResultClickListener is made for each request, carrying this screen and
        // the code the base class passes in.
        return new PopulationResultClickListener(this, code);
    }

    @Override
    TextView hintCounter() {
        // Null until onCreate stores the result of setUp, so it must not be read before then.
        return hintsView;
    }

    @Override
    public final void loadNextQuestion() {
        // Decoys are picked from populations, while names supplies only the labels. Both are read
        // by position, so a city's name and count must sit at the same index.
        showChoices(questions.get(currentIndex), names, pickDecoys(populations));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp gets the two preference keys and returns the hint counter view. It runs after
        // super.onCreate and before the lists are built.
        hintsView = setUp("playCapitalCitiesPopulation", "populationCitiesBestTime");

        // Largest first. City proper, census or official estimate of about 2020-2023, rounded;
        // each city has at least 10% more people than the next one.
        names = new ArrayList<>();
        // Index 0 is Beijing, with 21890000 and the Beijing article; index 24 is Vatican City,
        // with 800. A new city must be inserted at the same index in all three lists, at the point
        // that keeps the counts descending.
        names.add(getString(R.string.capital_beijing));
        names.add(getString(R.string.capital_moscow));
        names.add(getString(R.string.capital_jakarta));
        names.add(getString(R.string.capital_mexico_city));
        names.add(getString(R.string.capital_bogota));
        names.add(getString(R.string.capital_singapore));
        names.add(getString(R.string.capital_nairobi));
        names.add(getString(R.string.capital_berlin));
        names.add(getString(R.string.capital_buenos_aires));
        names.add(getString(R.string.capital_rome));
        names.add(getString(R.string.capital_paris));
        names.add(getString(R.string.capital_bucharest));
        names.add(getString(R.string.capital_prague));
        names.add(getString(R.string.capital_ottawa));
        names.add(getString(R.string.capital_amsterdam));
        names.add(getString(R.string.capital_washington));
        names.add(getString(R.string.capital_lisbon));
        names.add(getString(R.string.capital_canberra));
        names.add(getString(R.string.capital_ljubljana));
        names.add(getString(R.string.capital_wellington));
        names.add(getString(R.string.capital_reykjavik));
        names.add(getString(R.string.capital_monaco));
        names.add(getString(R.string.capital_andorra_la_vella));
        names.add(getString(R.string.capital_vaduz));
        names.add(getString(R.string.capital_vatican_city));

        // Holds the same 25 positions as names.
        populations = new ArrayList<>();
        populations.add(21890000);
        populations.add(13010000);
        populations.add(10560000);
        populations.add(9210000);
        populations.add(7410000);
        populations.add(5920000);
        populations.add(4400000);
        populations.add(3700000);
        populations.add(3120000);
        populations.add(2750000);
        populations.add(2100000);
        populations.add(1720000);
        populations.add(1360000);
        populations.add(1020000);
        populations.add(900000);
        populations.add(690000);
        populations.add(550000);
        populations.add(450000);
        populations.add(290000);
        populations.add(215000);
        populations.add(140000);
        populations.add(38000);
        populations.add(23000);
        populations.add(5700);
        populations.add(800);

        // Holds 25 links in the same order. Two page titles use Unicode escapes for accented
        // letters.
        urls = new ArrayList<>();
        urls.add("https://en.wikipedia.org/wiki/Beijing");
        urls.add("https://en.wikipedia.org/wiki/Moscow");
        urls.add("https://en.wikipedia.org/wiki/Jakarta");
        urls.add("https://en.wikipedia.org/wiki/Mexico_City");
        urls.add("https://en.wikipedia.org/wiki/Bogot\u00e1");
        urls.add("https://en.wikipedia.org/wiki/Singapore");
        urls.add("https://en.wikipedia.org/wiki/Nairobi");
        urls.add("https://en.wikipedia.org/wiki/Berlin");
        urls.add("https://en.wikipedia.org/wiki/Buenos_Aires");
        urls.add("https://en.wikipedia.org/wiki/Rome");
        urls.add("https://en.wikipedia.org/wiki/Paris");
        urls.add("https://en.wikipedia.org/wiki/Bucharest");
        urls.add("https://en.wikipedia.org/wiki/Prague");
        urls.add("https://en.wikipedia.org/wiki/Ottawa");
        urls.add("https://en.wikipedia.org/wiki/Amsterdam");
        urls.add("https://en.wikipedia.org/wiki/Washington,_D.C.");
        urls.add("https://en.wikipedia.org/wiki/Lisbon");
        urls.add("https://en.wikipedia.org/wiki/Canberra");
        urls.add("https://en.wikipedia.org/wiki/Ljubljana");
        urls.add("https://en.wikipedia.org/wiki/Wellington");
        urls.add("https://en.wikipedia.org/wiki/Reykjav\u00edk");
        urls.add("https://en.wikipedia.org/wiki/Monaco");
        urls.add("https://en.wikipedia.org/wiki/Andorra_la_Vella");
        urls.add("https://en.wikipedia.org/wiki/Vaduz");
        urls.add("https://en.wikipedia.org/wiki/Vatican_City");

        // Called only after all three lists hold their 25 entries. The argument order here is
        // names, populations, urls.
        askForTheLargest(R.string.capitals_population_question, names, populations, urls);

        findViewById(R.id.menuButton).setOnClickListener(new HintMenuListener(this));
        // begin runs last, once the lists, the question and the menu listener are in place.
        begin();
    }
}
