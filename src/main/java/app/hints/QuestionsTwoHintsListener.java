/*
 * Handles the two-hint row of the questions game's hint menu. With at least two hints it shows a
 * confirmation whose OK button passes code 15 and this listener to HintDialogClickListener;
 * otherwise it shows the no-hints dialog. In both cases it then closes the menu held in
 * activity.dialog.
 */
package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayQuestions;
import com.soldemex.world.map.country.education.quiz.R;

public final class QuestionsTwoHintsListener implements View.OnClickListener {
    public final QuestionsHintMenuListener holder;

    public QuestionsTwoHintsListener(QuestionsHintMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlayQuestions activity = this.holder.activity;
        // Needs at least 2 hints; with fewer, the no-hints dialog shows instead.
        if (activity.hints >= 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setIcon(R.mipmap.logo);
            builder.setTitle(R.string.hints_use);
            builder.setMessage(activity.getString(R.string.hints_ok));
            builder.setNegativeButton(R.string.no, null);
            // No hint is taken off here; spending waits for the OK button.
            builder.setPositiveButton(R.string.ok, new HintDialogClickListener(15, this));
            builder.show();
        } else {
            PlayQuestions.showNoHintsDialog(activity);
        }
        // The hints dialog is dismissed in both branches, after the next dialog is shown.
        activity.dialog.dismiss();
    }
}
