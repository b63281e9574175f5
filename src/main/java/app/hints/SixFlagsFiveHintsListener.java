/*
 * Handles the five-hint row of the six-flags hint menu, reaching the game through
 * menuListener.activity. With enough hints, the confirmation's OK button passes code 18 and this
 * listener to HintDialogClickListener. With fewer, PlaySixFlags shows its no-hints dialog. Either
 * way the menu in activity.dialog is dismissed afterwards, so that field must already hold it.
 */
package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlaySixFlags;
import com.soldemex.world.map.country.education.quiz.R;

/**
 * Shows a confirmation dialog for the six-flag five-hint option only when at least five hints are
 * held.
 */
public final class SixFlagsFiveHintsListener implements View.OnClickListener {
    public final SixFlagsMenuListener menuListener;

    public SixFlagsFiveHintsListener(SixFlagsMenuListener sixFlagsMenuListener) {
        this.menuListener = sixFlagsMenuListener;
    }

    @Override
    public final void onClick(View view) {
        SixFlagsMenuListener sixFlagsMenuListener = this.menuListener;
        PlaySixFlags playSixFlags = sixFlagsMenuListener.activity;
        // Exactly 5 hints is enough; 4 goes to the no-hints dialog.
        if (playSixFlags.hints >= 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(playSixFlags);
            builder.setIcon(R.mipmap.logo);
            builder.setTitle(R.string.hints_use);
            builder.setMessage(sixFlagsMenuListener.activity.getString(R.string.hints_ok));
            builder.setNegativeButton(R.string.no, null);
            // 18 tells this row apart from the two-hint row, which passes 17.
            builder.setPositiveButton(R.string.ok, new HintDialogClickListener(18, this));
            builder.show();
        } else {
            PlaySixFlags.showNoHintsDialog(playSixFlags);
        }
        // The menu closes in both branches, whichever dialog appears.
        sixFlagsMenuListener.activity.dialog.dismiss();
    }
}
