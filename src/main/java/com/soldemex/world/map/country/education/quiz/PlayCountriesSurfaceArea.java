/*
 * Runs the country surface-area quiz on top of ComparisonQuiz. onCreate fills three parallel lists
 * (names, links, areas) in one fixed order and hands them to askForTheLargest. It then wires the
 * menu button and calls begin. After that, loadNextQuestion shows the entry of questions at
 * currentIndex against decoys that pickDecoys takes from areas. Result dialogs get their click
 * listeners from dialogListener, and the hint count is shown in the TextView that setUp returned.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.hints.SurfaceAreaResultDialogListener;
import app.hints.SurfaceAreaMenuDialogListener;

/**
 * Surface area quiz: each question shows four countries, the one at currentIndex being the right
 * answer to "largest surface area", and three smaller decoys.
 */
public class PlayCountriesSurfaceArea extends ComparisonQuiz {
    public TextView hintsText;
    public AlertDialog dialog;
    /**
     * Kept index-aligned with areas: entry i of each list is the same country, as fixed by the
     * order of the addCountry calls.
     */
    public ArrayList<String> countryNames, countryUrls;
    /** Surface area in km2, in the order of countryNames. */
    private ArrayList<Integer> areas;

    public PlayCountriesSurfaceArea() {
        super(5, 3);
    }

    /** "Not enough hints". */
    public static void showNoHintsDialog(PlayCountriesSurfaceArea screen) {
        screen.tellNotEnoughHints();
    }

    /** The free-hints offer. */
    public static void showFreeHintsDialog(PlayCountriesSurfaceArea screen) {
        screen.offerFreeHints();
    }

    @Override
    DialogInterface.OnClickListener dialogListener(int code) {
        return new SurfaceAreaResultDialogListener(this, code);
    }

    @Override
    TextView hintCounter() {
        return hintsText;
    }

    @Override
    public final void loadNextQuestion() {
        showChoices(questions.get(currentIndex), countryNames, pickDecoys(areas));
    }

    /**
     * Appends to all three lists at once, which keeps them the same length; the lists must already
     * exist, so it is only called after onCreate creates them.
     */
    private void addCountry(int name, String link, int area) {
        countryNames.add(getString(name));
        countryUrls.add(link);
        areas.add(area);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CountriesGamesTest reads the play time under the first key and the best time under the
        // second.
        hintsText = setUp("playCountriesSurfaceArea", "surfaceAreaCountryBestTime");
        countryNames = new ArrayList<>();
        countryUrls = new ArrayList<>();
        areas = new ArrayList<>();
        // Total areas in km2 (land and inland water), largest first; each is at least 12% above the next
        addCountry(R.string.russia, "https://en.wikipedia.org/wiki/Russia", 17098246);
        addCountry(R.string.canada, "https://en.wikipedia.org/wiki/Canada", 9984670);
        addCountry(R.string.brazil, "https://en.wikipedia.org/wiki/Brazil", 8515767);
        addCountry(R.string.india, "https://en.wikipedia.org/wiki/India", 3287263);
        addCountry(R.string.argentina, "https://en.wikipedia.org/wiki/Argentina", 2780400);
        addCountry(R.string.algeria, "https://en.wikipedia.org/wiki/Algeria", 2381741);
        addCountry(R.string.mexico, "https://en.wikipedia.org/wiki/Mexico", 1964375);
        addCountry(R.string.iran, "https://en.wikipedia.org/wiki/Iran", 1648195);
        addCountry(R.string.peru, "https://en.wikipedia.org/wiki/Peru", 1285216);
        addCountry(R.string.colombia, "https://en.wikipedia.org/wiki/Colombia", 1141748);
        addCountry(R.string.egypt, "https://en.wikipedia.org/wiki/Egypt", 1001450);
        addCountry(R.string.turkey, "https://en.wikipedia.org/wiki/Turkey", 783562);
        addCountry(R.string.afghanistan, "https://en.wikipedia.org/wiki/Afghanistan", 652867);
        addCountry(R.string.spain, "https://en.wikipedia.org/wiki/Spain", 505990);
        addCountry(R.string.sweden, "https://en.wikipedia.org/wiki/Sweden", 450295);
        addCountry(R.string.japan, "https://en.wikipedia.org/wiki/Japan", 377975);
        addCountry(R.string.italy, "https://en.wikipedia.org/wiki/Italy", 301340);
        addCountry(R.string.united_kingdom, "https://en.wikipedia.org/wiki/United_Kingdom", 242495);
        addCountry(R.string.uruguay, "https://en.wikipedia.org/wiki/Uruguay", 176215);
        addCountry(R.string.greece, "https://en.wikipedia.org/wiki/Greece", 131957);
        addCountry(R.string.portugal, "https://en.wikipedia.org/wiki/Portugal", 92230);
        addCountry(R.string.ireland, "https://en.wikipedia.org/wiki/Ireland", 70273);
        addCountry(R.string.denmark, "https://en.wikipedia.org/wiki/Denmark", 42933);
        addCountry(R.string.belgium, "https://en.wikipedia.org/wiki/Belgium", 30689);
        addCountry(R.string.jamaica, "https://en.wikipedia.org/wiki/Jamaica", 10991);

        // Runs only after all 25 countries are added, since it receives the filled lists.
        askForTheLargest(R.string.area_largest_question, countryNames, countryUrls, areas);

        findViewById(R.id.menuButton).setOnClickListener(new SurfaceAreaMenuDialogListener(this));
        // Starts the quiz last, once the lists, the menu listener and the hint counter are in
        // place.
        begin();
    }
}
