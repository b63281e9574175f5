/*
 * Quiz screen for country populations, built on ComparisonQuiz. onCreate fills three aligned lists
 * through addCountry, which appends the name, link and count together so their positions cannot
 * drift apart. It then hands the lists with the question to askForTheLargest and calls begin. For
 * each question, loadNextQuestion passes the entry at currentIndex, the names and the decoys
 * picked over populations to showChoices. Dialog buttons go through
 * PopulationCountriesDialogListener, and the menu button through PopulationMenuDialogListener.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.hints.PopulationCountriesDialogListener;
import app.hints.PopulationMenuDialogListener;

/**
 * Population quiz: each question shows four countries, the one at currentIndex being the right
 * answer to "largest population", and three smaller decoys.
 */
public class PlayCountriesPopulation extends ComparisonQuiz {
    public TextView hintsText;
    public AlertDialog dialog;
    /**
     * Filled only through addCountry, so each index always matches in both lists and in
     * populations.
     */
    public ArrayList<String> countryNames, countryUrls;
    /** Population in thousands, in the order of countryNames. */
    private ArrayList<Integer> populations;

    public PlayCountriesPopulation() {
        super(4, 2);
    }

    /** "Not enough hints". */
    public static void showNoHintsDialog(PlayCountriesPopulation screen) {
        // Static forwarder that calls the inherited tellNotEnoughHints on the given screen.
        screen.tellNotEnoughHints();
    }

    /** The free-hints offer. */
    public static void showFreeHintsDialog(PlayCountriesPopulation screen) {
        // Static forwarder that calls the inherited offerFreeHints on the given screen.
        screen.offerFreeHints();
    }

    @Override
    DialogInterface.OnClickListener dialogListener(int code) {
        // A new PopulationCountriesDialogListener is made for each dialog code requested.
        return new PopulationCountriesDialogListener(this, code);
    }

    @Override
    TextView hintCounter() {
        // Null until onCreate stores the result of setUp.
        return hintsText;
    }

    @Override
    public final void loadNextQuestion() {
        // Decoys are drawn from populations and labelled from countryNames, matched by index.
        showChoices(questions.get(currentIndex), countryNames, pickDecoys(populations));
    }

    /**
     * Resolves the name resource when called, so it runs only inside onCreate. All three appends
     * happen together, which gives each country one shared index.
     */
    private void addCountry(int name, String link, int population) {
        countryNames.add(getString(name));
        countryUrls.add(link);
        populations.add(population);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp gets this screen's two preference keys and returns the hint counter view.
        hintsText = setUp("playCountriesPopulation", "populationCountryBestTime");
        // The three lists must exist before the first addCountry call, which appends to them.
        countryNames = new ArrayList<>();
        countryUrls = new ArrayList<>();
        populations = new ArrayList<>();
        // 2023 estimates in thousands, largest first; each is at least 12% above the next
        addCountry(R.string.china, "https://en.wikipedia.org/wiki/China", 1410000);
        // Counts are in thousands: China at 1410000 is 1.41 billion people, and Iceland at 390 is
        // 390,000. New rows go where they keep the list descending.
        addCountry(R.string.united_states, "https://en.wikipedia.org/wiki/United_States", 335000);
        addCountry(R.string.indonesia, "https://en.wikipedia.org/wiki/Indonesia", 279000);
        addCountry(R.string.pakistan, "https://en.wikipedia.org/wiki/Pakistan", 241000);
        addCountry(R.string.brazil, "https://en.wikipedia.org/wiki/Brazil", 203000);
        addCountry(R.string.russia, "https://en.wikipedia.org/wiki/Russia", 146000);
        addCountry(R.string.japan, "https://en.wikipedia.org/wiki/Japan", 124400);
        addCountry(R.string.germany, "https://en.wikipedia.org/wiki/Germany", 84500);
        addCountry(R.string.united_kingdom, "https://en.wikipedia.org/wiki/United_Kingdom", 68300);
        addCountry(R.string.italy, "https://en.wikipedia.org/wiki/Italy", 59000);
        addCountry(R.string.colombia, "https://en.wikipedia.org/wiki/Colombia", 52200);
        addCountry(R.string.argentina, "https://en.wikipedia.org/wiki/Argentina", 46000);
        addCountry(R.string.canada, "https://en.wikipedia.org/wiki/Canada", 40100);
        addCountry(R.string.saudi_arabia, "https://en.wikipedia.org/wiki/Saudi_Arabia", 32200);
        addCountry(R.string.australia, "https://en.wikipedia.org/wiki/Australia", 26600);
        addCountry(R.string.chile, "https://en.wikipedia.org/wiki/Chile", 19600);
        addCountry(R.string.sweden, "https://en.wikipedia.org/wiki/Sweden", 10550);
        addCountry(R.string.switzerland, "https://en.wikipedia.org/wiki/Switzerland", 8960);
        addCountry(R.string.denmark, "https://en.wikipedia.org/wiki/Denmark", 5940);
        addCountry(R.string.ireland, "https://en.wikipedia.org/wiki/Ireland", 5280);
        addCountry(R.string.uruguay, "https://en.wikipedia.org/wiki/Uruguay", 3440);
        addCountry(R.string.jamaica, "https://en.wikipedia.org/wiki/Jamaica", 2830);
        addCountry(R.string.estonia, "https://en.wikipedia.org/wiki/Estonia", 1370);
        addCountry(R.string.montenegro, "https://en.wikipedia.org/wiki/Montenegro", 620);
        addCountry(R.string.iceland, "https://en.wikipedia.org/wiki/Iceland", 390);

        // The argument order here is names, links, populations.
        askForTheLargest(R.string.population_largest_question, countryNames, countryUrls, populations);

        findViewById(R.id.menuButton).setOnClickListener(new PopulationMenuDialogListener(this));
        // begin runs last, once the lists and the menu listener are in place.
        begin();
    }
}
