package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayQuestions;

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
            builder.setIcon(2131689837);
            builder.setTitle(2131886293);
            builder.setMessage(activity.getString(2131886619));
            builder.setNegativeButton(2131886200, null);
            builder.setPositiveButton(2131886443, new HintDialogClickListener(15, this));
            builder.show();
        } else {
            PlayQuestions.showNoHintsDialog(activity);
        }
        // The hints dialog is dismissed in both branches, after the next dialog is shown.
        activity.dialog.dismiss();
    }
}
