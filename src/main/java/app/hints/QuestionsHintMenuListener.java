/*
 * Opens the questions game's hint menu as a custom AlertDialog and wires each row to a listener
 * that holds this object. The rows reach the activity through holder and close the menu through
 * activity.dialog. That field is set here before the dialog is shown, so it already holds the menu
 * when any row is tapped. Every tap on the menu button builds a new dialog and replaces the stored
 * one.
 */
package app.hints;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayQuestions;
import com.soldemex.world.map.country.education.quiz.R;

public final class QuestionsHintMenuListener implements View.OnClickListener {

    public final PlayQuestions activity;

    public QuestionsHintMenuListener(PlayQuestions caller) {
        activity = caller;
    }

    @Override
    public final void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.hints_menu_dialog_questions, null);
        // The custom layout is attached to the builder before the dialog is created, so the dialog
        // shows it.
        builder.setView(dialogLayout);
        RelativeLayout coins = (RelativeLayout) dialogLayout.findViewById(R.id.hint_two_options_cost);
        RelativeLayout buy = (RelativeLayout) dialogLayout.findViewById(R.id.hint_five_options_cost);
        LinearLayout back = (LinearLayout) dialogLayout.findViewById(R.id.premium_hint_layout);
        RelativeLayout bright = (RelativeLayout) dialogLayout.findViewById(R.id.hint_two_options);
        Button cancel = (Button) dialogLayout.findViewById(R.id.cancel_button_six_hint_dialog);
        // Each listener receives this object so it can reach activity and its dialog.
        bright.setOnClickListener(new QuestionsMenuOptionListener(this, 0));
        // hint_two_options_cost leads to the two-hint confirmation and hint_five_options_cost to
        // the five-hint one.
        coins.setOnClickListener(new QuestionsTwoHintsListener(this));
        buy.setOnClickListener(new QuestionsFiveHintsListener(this));
        back.setOnClickListener(new QuestionsMenuOptionListener(this, 1));
        cancel.setOnClickListener(new QuestionsMenuOptionListener(this, 2));
        AlertDialog fifty = builder.create();
        // Stored on the activity so option listeners can dismiss it; QuestionsFiveHintsListener
        // closes it through this field.
        activity.dialog = fifty;
        Window window = fifty.getWindow();
        // Colour 0 is fully transparent, so only the inflated layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        fifty.show();
    }
}
