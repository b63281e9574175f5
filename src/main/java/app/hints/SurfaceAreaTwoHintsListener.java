package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayCountriesSurfaceArea;

/**
 * Handles the surface-area menu row that needs at least 2 hints. With fewer, only the no-hints
 * dialog appears.
 */
public final class SurfaceAreaTwoHintsListener implements View.OnClickListener {
    public final SurfaceAreaMenuDialogListener owner;

    public SurfaceAreaTwoHintsListener(SurfaceAreaMenuDialogListener areaMenuDialogListener) {
        this.owner = areaMenuDialogListener;
    }

    @Override
    public final void onClick(View view) {
        PlayCountriesSurfaceArea playCountriesSurfaceArea = this.owner.activity;
        if (playCountriesSurfaceArea.hints >= 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(playCountriesSurfaceArea);
            builder.setIcon(2131689837);
            builder.setTitle(2131886293);
            builder.setMessage(playCountriesSurfaceArea.getString(2131886619));
            builder.setNegativeButton(2131886200, null);
            // Code 7 and this listener go to the confirm button. The sibling rows pass 5, 6 and 8,
            // so each row keeps its own code.
            builder.setPositiveButton(2131886443, new HintDialogClickListener(7, this));
            builder.show();
        } else {
            PlayCountriesSurfaceArea.showNoHintsDialog(playCountriesSurfaceArea);
        }
        // The menu is dismissed in both branches.
        playCountriesSurfaceArea.dialog.dismiss();
    }
}
