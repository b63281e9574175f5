package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesPopulation;

/**
 * Shows a confirmation dialog for the two-hint option only when at least two hints are held. No
 * hints are spent in this method.
 */
public final class CitiesPopulationTwoHintsListener implements View.OnClickListener {
    public final HintMenuListener menuListener;

    public CitiesPopulationTwoHintsListener(HintMenuListener hintMenuListener) {
        this.menuListener = hintMenuListener;
    }

    @Override
    public final void onClick(View view) {
        HintMenuListener hintMenuListener = this.menuListener;
        PlayCapitalCitiesPopulation playCapitalCitiesPopulation = hintMenuListener.activity;
        if (playCapitalCitiesPopulation.hints >= 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(playCapitalCitiesPopulation);
            builder.setIcon(2131689837);
            builder.setTitle(2131886293);
            builder.setMessage(hintMenuListener.activity.getString(2131886619));
            builder.setNegativeButton(2131886200, null);
            builder.setPositiveButton(2131886443, new HintDialogClickListener(1, this));
            builder.show();
        } else {
            PlayCapitalCitiesPopulation.showNoHintsDialog(playCapitalCitiesPopulation);
        }
        // The menu closes in both branches, after either the confirmation or the no-hints dialog.
        hintMenuListener.activity.dialog.dismiss();
    }
}
