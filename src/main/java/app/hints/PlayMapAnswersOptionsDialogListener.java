/*
 * Builds and shows the Map Answers hint menu when its button is clicked. It inflates the
 * hints_dialog layout, gives each option row a listener that holds this object, and stores the
 * created dialog on the activity so those listeners can reach both the game state and the dialog.
 * A new dialog and new child listeners are created on every click.
 */
package app.hints;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayMapAnswers;
import com.soldemex.world.map.country.education.quiz.R;

 public final class PlayMapAnswersOptionsDialogListener implements View.OnClickListener {
    
    /**
     * The game activity whose hints, prefs and dialog fields the child listeners read and change.
     */
    public final PlayMapAnswers activity;

    public PlayMapAnswersOptionsDialogListener(PlayMapAnswers activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        PlayMapAnswers activity = this.activity;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            View v = activity.getLayoutInflater().inflate(R.layout.hints_dialog, null);
            alertDialog.setView(v);
            RelativeLayout useTwoHints = v.findViewById(R.id.useTwoHints);
            RelativeLayout useFiveHints = v.findViewById(R.id.useFiveHints);
            LinearLayout openHintInfo = v.findViewById(R.id.openHintInfo);
            RelativeLayout openGetHints = v.findViewById(R.id.openGetHints);
            RelativeLayout useWikipedia = v.findViewById(R.id.useWikipedia);
            Button close = v.findViewById(R.id.close);
            // Codes 0 to 3 match the switch in PlayMapAnswersOptionListener: shop, Wikipedia,
            // free-hints info and close. The two-hint and five-hint rows use their own listeners,
            // which confirm before anything is spent.
            openGetHints.setOnClickListener(new PlayMapAnswersOptionListener(this, 0));
            useTwoHints.setOnClickListener(new TwoHintsCostListener(this));
            useFiveHints.setOnClickListener(new FiveHintsCostListener(this));
            useWikipedia.setOnClickListener(new PlayMapAnswersOptionListener(this, 1));
            openHintInfo.setOnClickListener(new PlayMapAnswersOptionListener(this, 2));
            close.setOnClickListener(new PlayMapAnswersOptionListener(this, 3));
            // Stored on the activity because every child listener dismisses it through
            // activity.dialog.
            activity.dialog = alertDialog.create();
            // Color 0 is fully transparent, so only the inflated layout's own background shows
            // instead of the default window background.
            activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            activity.dialog.show();
        }
    }
