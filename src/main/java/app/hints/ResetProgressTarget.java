/*
 * Asks for a yes/no answer on the Settings screen before progress is reset. Only the yes button
 * acts, handing code 19 and this object to HintDialogClickListener.
 */
package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.R;
import com.soldemex.world.map.country.education.quiz.Settings;

/**
 * Asks before resetting all progress. The OK button reaches the reset branch of
 * HintDialogClickListener, which any action outside 0 to 18 selects.
 */
public final class ResetProgressTarget implements View.OnClickListener {
    public final Settings settings;

    public ResetProgressTarget(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        // settings is the dialog's context, so the dialog appears over that screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(settings);
        builder.setIcon(R.drawable.logo);
        builder.setTitle(R.string.reset_progress);
        builder.setMessage(settings.getString(R.string.reset_progress_message));
        // A null listener makes No simply close the dialog, leaving everything unchanged.
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes, new HintDialogClickListener(19, this));
        builder.show();
    }
}
