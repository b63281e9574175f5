/*
 * Shows the population menu edge to edge and wires its three rows to
 * ChoosePopulationClickListener, passing each row's array index as its code.
 */
package com.soldemex.world.map.country.education.quiz;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.hints.ChoosePopulationClickListener;

/**
 * Population games; the row codes follow ChoosePopulationClickListener.
 */
public class ChoosePopulation extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_population);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.choosePopulationLayout), new SystemBarsPaddingListener());
        // Codes are backbutton 0, countriesPopulation 1 and capitalsPopulation 2; the array order
        // is the mapping.
        int[] rows = {R.id.backbutton, R.id.countriesPopulation, R.id.capitalsPopulation};
        for (int i = 0; i < rows.length; i++) {
            findViewById(rows[i]).setOnClickListener(new ChoosePopulationClickListener(this, i));
        }
    }
}
