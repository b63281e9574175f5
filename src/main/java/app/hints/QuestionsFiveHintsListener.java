/*
 * Handles the five-hint row of the questions game's hint menu. It checks the activity's hint count
 * and shows either a confirmation or the no-hints dialog. The confirmation's OK button passes code
 * 16 and this listener to HintDialogClickListener. Either way it then closes the menu stored in
 * activity.dialog.
 */
package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayQuestions;
import com.soldemex.world.map.country.education.quiz.R;

public final class QuestionsFiveHintsListener implements View.OnClickListener {

    public final QuestionsHintMenuListener holder;

    public QuestionsFiveHintsListener(QuestionsHintMenuListener caller) {
        holder = caller;
    }

    @Override
    public final void onClick(View v) {

        PlayQuestions activity = holder.activity;
        // The confirmation dialog needs at least 5 hints. Below that, showNoHintsDialog runs
        // instead.
        if (activity.hints >= 5) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setIcon(R.mipmap.logo);
            dialog.setTitle(R.string.hints_use);
            dialog.setMessage(activity.getString(R.string.hints_ok));
            dialog.setNegativeButton(R.string.no, null);
            // 16 identifies this row; the two-hint row of the same game passes 15.
            dialog.setPositiveButton(R.string.ok, new HintDialogClickListener(16, this));
            dialog.show();
        } else {
            PlayQuestions.showNoHintsDialog(activity);
        }
        // The hint menu is dismissed on both paths, so it is closed even when no dialog follows.
        activity.dialog.dismiss();
    }
}
