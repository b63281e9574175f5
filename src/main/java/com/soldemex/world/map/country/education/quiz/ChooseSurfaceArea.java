/*
 * Shows the surface-area menu edge to edge and wires its three rows to
 * ChooseSurfaceAreaClickListener, passing each row's array index as its code.
 */
package com.soldemex.world.map.country.education.quiz;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.hints.ChooseSurfaceAreaClickListener;

/**
 * Surface-area games; the row codes follow ChooseSurfaceAreaClickListener.
 */
public class ChooseSurfaceArea extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_surface_area);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.chooseSurfaceAreaLayout), new SystemBarsPaddingListener());
        // Codes are backbutton 0, countriesArea 1 and capitalsArea 2; the array order is the
        // mapping.
        int[] rows = {R.id.backbutton, R.id.countriesArea, R.id.capitalsArea};
        for (int i = 0; i < rows.length; i++) {
            findViewById(rows[i]).setOnClickListener(new ChooseSurfaceAreaClickListener(this, i));
        }
    }
}
