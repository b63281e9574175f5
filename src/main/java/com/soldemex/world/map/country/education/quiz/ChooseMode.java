/*
 * Shows the game menu edge to edge and gives each row a ChooseModeClickListener. Each row's code
 * is its position in the id array.
 */
package com.soldemex.world.map.country.education.quiz;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.hints.ChooseModeClickListener;

/**
 * Game menu; the row codes follow ChooseModeClickListener.
 */
public class ChooseMode extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_mode);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.chooseModeLayout), new SystemBarsPaddingListener());
        // backbutton gets 0 and surfaceArea 8; inserting a row shifts every later code, and every
        // id must be found in choose_mode or the loop fails on null.
        int[] rows = {R.id.backbutton, R.id.mapAnswers, R.id.mapFlags, R.id.oceansSea, R.id.sixFlags, R.id.funFacts, R.id.questions, R.id.population, R.id.surfaceArea};
        for (int i = 0; i < rows.length; i++) {
            findViewById(rows[i]).setOnClickListener(new ChooseModeClickListener(this, i));
        }
    }
}
