/*
 * Routes the questions hint menu's rows that spend nothing, chosen by which. 0 opens GetHints
 * through safeStartActivity, 1 shows the free-hints dialog and closes the menu, and any other
 * value only closes it. The menu is reached through holder.activity.dialog, which
 * QuestionsHintMenuListener sets before showing it.
 */
package app.hints;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.PlayQuestions;
import com.safedk.android.utils.Logger;

/**
 * The dialog's dismiss calls need holder.activity.dialog to be non-null.
 */
public final class QuestionsMenuOptionListener implements View.OnClickListener {
    /**
     * The row code given by QuestionsHintMenuListener, which uses 0, 1 and 2.
     */
    public final int which;
    public final QuestionsHintMenuListener holder;

    public QuestionsMenuOptionListener(QuestionsHintMenuListener holder, int which) {
        this.which = which;
        this.holder = holder;
    }

    /**
     * Logs every launch; a null intent is ignored instead of throwing.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        // The fixed log line is written before the null check, so a null intent is logged as well.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                QuestionsHintMenuListener holder = this.holder;
                // Opens GetHints but leaves the current dialog showing.
                Intent intent = new Intent(holder.activity, GetHints.class);
                safeStartActivity(holder.activity, intent);
                break;
            }
            case 1: {
                QuestionsHintMenuListener holder = this.holder;
                // The free-hints dialog is shown before the current dialog is dismissed.
                PlayQuestions.showFreeHintsDialog(holder.activity);
                holder.activity.dialog.dismiss();
                break;
            }
            // Code 2, and any code not matched above, lands here and only dismisses the menu.
            default: {
                this.holder.activity.dialog.dismiss();
                break;
            }
        }
    }
}
