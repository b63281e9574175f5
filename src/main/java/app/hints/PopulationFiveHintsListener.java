/*
 * Guards one row of the population menu. With at least 5 hints, it shows a confirmation whose OK
 * button goes to HintDialogClickListener with code 6 and this listener. Otherwise it shows the
 * activity's no-hints dialog, and in both cases it then closes the menu dialog.
 */
package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayCountriesPopulation;
import com.soldemex.world.map.country.education.quiz.R;

/**
 * Handles the menu row that needs at least 5 hints. With fewer, only the no-hints dialog appears.
 */
public final class PopulationFiveHintsListener implements View.OnClickListener {
    public final PopulationMenuDialogListener owner;

    public PopulationFiveHintsListener(PopulationMenuDialogListener populationMenuDialogListener) {
        this.owner = populationMenuDialogListener;
    }

    @Override
    public final void onClick(View view) {
        PlayCountriesPopulation playCountriesPopulation = this.owner.activity;
        // No hints are spent here. The check only decides which dialog appears.
        if (playCountriesPopulation.hints >= 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(playCountriesPopulation);
            builder.setIcon(R.mipmap.logo);
            builder.setTitle(R.string.hints_use);
            builder.setMessage(playCountriesPopulation.getString(R.string.hints_ok));
            builder.setNegativeButton(R.string.no, null);
            builder.setPositiveButton(R.string.ok, new HintDialogClickListener(6, this));
            builder.show();
        } else {
            PlayCountriesPopulation.showNoHintsDialog(playCountriesPopulation);
        }
        // This runs on both branches and relies on the dialog field that
        // PopulationMenuDialogListener sets before the menu's rows can be clicked.
        playCountriesPopulation.dialog.dismiss();
    }
}
