/*
 * Quiz screen for capital city areas, with the same flow as the population screens. onCreate
 * builds two aligned lists of names and areas in km², passes them with the question to
 * askForTheLargest, and calls begin. loadNextQuestion feeds showChoices with the entry at
 * currentIndex and decoys from pickDecoys over the areas. No article links are passed. Dialog
 * buttons go to SurfaceAreaDialogListener, and the menu button to
 * CitiesSurfaceAreaHintMenuListener.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.hints.CitiesSurfaceAreaHintMenuListener;
import app.hints.SurfaceAreaDialogListener;

/**
 * Quiz screen that shows four capital cities; the player taps the one with the largest area.
 * The city at currentIndex is the right answer, the three others are smaller.
 */
public class PlayCapitalCitiesSurfaceArea extends ComparisonQuiz {
    public TextView hintsView;
    public AlertDialog dialog;
    /**
     * Kept in step by position: entry i of names and areas describe the same city.
     */
    public ArrayList<String> names;
    /**
     * Doubles, because the smallest areas are fractions of a square kilometre, such as 0.61 and
     * 0.49.
     */
    public ArrayList<Double> areas;

    public PlayCapitalCitiesSurfaceArea() {
        super(3, 1);
    }

    /** The free-hints offer. */
    public static void showFreeHintsDialog(PlayCapitalCitiesSurfaceArea game) {
        // Static forwarder that calls the inherited offerFreeHints on the given screen.
        game.offerFreeHints();
    }

    public static void showNoHintsDialog(PlayCapitalCitiesSurfaceArea game) {
        // Static forwarder that calls the inherited tellNotEnoughHints on the given screen.
        game.tellNotEnoughHints();
    }

    @Override
    DialogInterface.OnClickListener dialogListener(int code) {
        // A new SurfaceAreaDialogListener is made for each dialog code the base class asks for.
        return new SurfaceAreaDialogListener(this, code);
    }

    @Override
    TextView hintCounter() {
        // Null until onCreate stores the result of setUp.
        return hintsView;
    }

    @Override
    public final void loadNextQuestion() {
        // Decoys come from areas and labels from names, both read by position.
        showChoices(questions.get(currentIndex), names, pickDecoys(areas));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp gets this screen's two preference keys and returns the hint counter view.
        hintsView = setUp("playCapitalCitiesSurfaceArea", "surfaceAreaCitiesBestTime");

        // Largest first. City proper (the city's own administrative area), in km², rounded; each
        // city is at least 10% larger than the next one.
        names = new ArrayList<>();
        // There are 24 entries. Index 0 is Beijing with 16411.0 and index 23 is Vatican City with
        // 0.49. A new city goes in at the same index in names and areas, keeping the areas
        // descending.
        names.add(getString(R.string.capital_beijing));
        names.add(getString(R.string.capital_kinshasa));
        names.add(getString(R.string.capital_hanoi));
        names.add(getString(R.string.capital_ottawa));
        names.add(getString(R.string.capital_mexico_city));
        names.add(getString(R.string.capital_rome));
        names.add(getString(R.string.capital_berlin));
        names.add(getString(R.string.capital_nairobi));
        names.add(getString(R.string.capital_madrid));
        names.add(getString(R.string.capital_prague));
        names.add(getString(R.string.capital_vienna));
        names.add(getString(R.string.capital_bratislava));
        names.add(getString(R.string.capital_reykjavik));
        names.add(getString(R.string.capital_buenos_aires));
        names.add(getString(R.string.capital_washington));
        names.add(getString(R.string.capital_paris));
        names.add(getString(R.string.capital_copenhagen));
        names.add(getString(R.string.capital_bern));
        names.add(getString(R.string.capital_athens));
        names.add(getString(R.string.capital_vaduz));
        names.add(getString(R.string.capital_san_marino));
        names.add(getString(R.string.capital_monaco));
        names.add(getString(R.string.capital_valletta));
        names.add(getString(R.string.capital_vatican_city));

        areas = new ArrayList<>();
        areas.add(16411.0);
        areas.add(9965.0);
        areas.add(3359.0);
        areas.add(2790.0);
        areas.add(1485.0);
        areas.add(1285.0);
        areas.add(891.0);
        areas.add(696.0);
        areas.add(604.0);
        areas.add(496.0);
        areas.add(415.0);
        areas.add(368.0);
        areas.add(273.0);
        areas.add(203.0);
        areas.add(177.0);
        areas.add(105.0);
        areas.add(86.0);
        areas.add(51.6);
        areas.add(39.0);
        areas.add(17.3);
        areas.add(7.1);
        areas.add(2.1);
        areas.add(0.61);
        areas.add(0.49);

        // Only names and areas are passed here, after both lists are full.
        askForTheLargest(R.string.capitals_area_question, names, areas);

        findViewById(R.id.menuButton).setOnClickListener(new CitiesSurfaceAreaHintMenuListener(this));
        // begin runs last, after the menu listener is set.
        begin();
    }
}
