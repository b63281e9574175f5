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

public final class QuestionsHintMenuListener implements View.OnClickListener {

    public final PlayQuestions activity;

    public QuestionsHintMenuListener(PlayQuestions caller) {
        activity = caller;
    }

    @Override
    public final void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(2131492939, null);
        // The custom layout is attached to the builder before the dialog is created, so the dialog
        // shows it.
        builder.setView(dialogLayout);
        RelativeLayout coins = (RelativeLayout) dialogLayout.findViewById(2131296307);
        RelativeLayout buy = (RelativeLayout) dialogLayout.findViewById(2131296309);
        LinearLayout back = (LinearLayout) dialogLayout.findViewById(2131296314);
        RelativeLayout bright = (RelativeLayout) dialogLayout.findViewById(2131296300);
        Button cancel = (Button) dialogLayout.findViewById(2131296259);
        // Each listener receives this object so it can reach activity and its dialog.
        bright.setOnClickListener(new QuestionsMenuOptionListener(this, 0));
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
