package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesPopulation;

/**
 * Shows a confirmation dialog for the five-hint option only when at least five hints are held.
 * Holding four or fewer shows the no-hints dialog.
 */
public final class CitiesPopulationFiveHintsListener implements View.OnClickListener {
    public final HintMenuListener menuListener;

    public CitiesPopulationFiveHintsListener(HintMenuListener hintMenuListener) {
        this.menuListener = hintMenuListener;
    }

    @Override
    public final void onClick(View view) {
        HintMenuListener hintMenuListener = this.menuListener;
        PlayCapitalCitiesPopulation playCapitalCitiesPopulation = hintMenuListener.activity;
        if (playCapitalCitiesPopulation.hints >= 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(playCapitalCitiesPopulation);
            builder.setIcon(2131689837);
            builder.setTitle(2131886293);
            builder.setMessage(hintMenuListener.activity.getString(2131886619));
            builder.setNegativeButton(2131886200, null);
            builder.setPositiveButton(2131886443, new HintDialogClickListener(2, this));
            builder.show();
        } else {
            PlayCapitalCitiesPopulation.showNoHintsDialog(playCapitalCitiesPopulation);
        }
        // The menu closes in both branches, whichever dialog appears.
        hintMenuListener.activity.dialog.dismiss();
    }
}
