package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayQuestions;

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
            dialog.setIcon(2131689837);
            dialog.setTitle(2131886293);
            dialog.setMessage(activity.getString(2131886619));
            dialog.setNegativeButton(2131886200, null);
            dialog.setPositiveButton(2131886443, new HintDialogClickListener(16, this));
            dialog.show();
        } else {
            PlayQuestions.showNoHintsDialog(activity);
        }
        // The hint menu is dismissed on both paths, so it is closed even when no dialog follows.
        activity.dialog.dismiss();
    }
}
