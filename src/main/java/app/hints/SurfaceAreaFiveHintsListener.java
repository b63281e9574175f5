/*
 * Turns a tap on the surface-area game's five-hint menu row into one of two dialogs, using the
 * activity held by owner. When the activity holds at least 5 hints, it builds a confirmation: No
 * only closes it, and OK hands the choice on to HintDialogClickListener. Otherwise the game's
 * static no-hints dialog is shown. The menu held in the activity's dialog field is closed after
 * either dialog appears.
 */
package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayCountriesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.R;

/**
 * Handles the surface-area menu row that needs at least 5 hints. With fewer, only the no-hints
 * dialog appears.
 */
public final class SurfaceAreaFiveHintsListener implements View.OnClickListener {
    public final SurfaceAreaMenuDialogListener owner;

    public SurfaceAreaFiveHintsListener(SurfaceAreaMenuDialogListener areaMenuDialogListener) {
        this.owner = areaMenuDialogListener;
    }

    @Override
    public final void onClick(View view) {
        PlayCountriesSurfaceArea playCountriesSurfaceArea = this.owner.activity;
        // The tap only reads the count; it never spends a hint by itself.
        if (playCountriesSurfaceArea.hints >= 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(playCountriesSurfaceArea);
            builder.setIcon(R.mipmap.logo);
            builder.setTitle(R.string.hints_use);
            builder.setMessage(playCountriesSurfaceArea.getString(R.string.hints_ok));
            builder.setNegativeButton(R.string.no, null);
            // Code 8 and this listener go to the confirm button. The sibling rows pass 5, 6 and 7,
            // so each row keeps its own code.
            builder.setPositiveButton(R.string.ok, new HintDialogClickListener(8, this));
            builder.show();
        } else {
            PlayCountriesSurfaceArea.showNoHintsDialog(playCountriesSurfaceArea);
        }
        // The menu is dismissed in both branches.
        playCountriesSurfaceArea.dialog.dismiss();
    }
}
