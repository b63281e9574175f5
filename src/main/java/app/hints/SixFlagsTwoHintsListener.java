package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlaySixFlags;

/**
 * Shows a confirmation dialog for the six-flag two-hint option only when at least two hints are
 * held. No hints are spent here.
 */
public final class SixFlagsTwoHintsListener implements View.OnClickListener {
    public final SixFlagsMenuListener menuListener;

    public SixFlagsTwoHintsListener(SixFlagsMenuListener sixFlagsMenuListener) {
        this.menuListener = sixFlagsMenuListener;
    }

    @Override
    public final void onClick(View view) {
        SixFlagsMenuListener sixFlagsMenuListener = this.menuListener;
        PlaySixFlags playSixFlags = sixFlagsMenuListener.activity;
        if (playSixFlags.hints >= 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(playSixFlags);
            builder.setIcon(2131689837);
            builder.setTitle(2131886293);
            builder.setMessage(sixFlagsMenuListener.activity.getString(2131886619));
            builder.setNegativeButton(2131886200, null);
            builder.setPositiveButton(2131886443, new HintDialogClickListener(17, this));
            builder.show();
        } else {
            PlaySixFlags.showNoHintsDialog(playSixFlags);
        }
        // The menu closes in both branches, whichever dialog appears.
        sixFlagsMenuListener.activity.dialog.dismiss();
    }
}
