/*
 * Handles the five-hint item of the capital-cities hint menu: with at least five hints it asks for
 * confirmation, otherwise it shows the no-hints dialog, and either way it then closes the menu.
 */
package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesPopulation;
import com.soldemex.world.map.country.education.quiz.R;

public final class CitiesPopulationFiveHintsListener implements View.OnClickListener {
    public final HintMenuListener menuListener;

    public CitiesPopulationFiveHintsListener(HintMenuListener hintMenuListener) {
        this.menuListener = hintMenuListener;
    }

    @Override
    public final void onClick(View view) {
        HintMenuListener hintMenuListener = this.menuListener;
        PlayCapitalCitiesPopulation playCapitalCitiesPopulation = hintMenuListener.activity;
        // A count of exactly five is enough; with four or fewer the else branch runs.
        if (playCapitalCitiesPopulation.hints >= 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(playCapitalCitiesPopulation);
            builder.setIcon(R.mipmap.logo);
            builder.setTitle(R.string.hints_use);
            builder.setMessage(hintMenuListener.activity.getString(R.string.hints_ok));
            builder.setNegativeButton(R.string.no, null);
            // Only the positive button gets a handler, built with code 2 and this listener, while
            // choosing no just closes the confirmation.
            builder.setPositiveButton(R.string.ok, new HintDialogClickListener(2, this));
            builder.show();
        } else {
            PlayCapitalCitiesPopulation.showNoHintsDialog(playCapitalCitiesPopulation);
        }
        // The menu closes after the new dialog is shown, leaving that dialog on screen by itself.
        hintMenuListener.activity.dialog.dismiss();
    }
}
