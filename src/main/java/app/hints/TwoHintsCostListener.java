package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayMapAnswers;
import com.soldemex.world.map.country.education.quiz.R;

/**
 * Handles the two-hint option. No hints are spent here. Only a confirmation dialog opens, and its
 * OK button passes index 9 to HintDialogClickListener.
 */
public final class TwoHintsCostListener implements View.OnClickListener {
    public final PlayMapAnswersOptionsDialogListener menuListener;

    public TwoHintsCostListener(PlayMapAnswersOptionsDialogListener owner){
        this.menuListener = owner;
    }

    @Override
    public void onClick(View view) {
        PlayMapAnswers activity = menuListener.activity;
        if(activity.hints >= 2){
            AlertDialog.Builder alertDialog= new AlertDialog.Builder(activity);
            alertDialog.setIcon(R.drawable.logo);
            alertDialog.setTitle(R.string.hints_use);
            alertDialog.setMessage(activity.getString(R.string.hints_ok));
            alertDialog.setNegativeButton(R.string.no,null);
            alertDialog.setPositiveButton(R.string.ok,new HintDialogClickListener(9, this));

            alertDialog.show();
        }
        else{
            // With fewer than two hints, the no-hints dialog appears instead of the confirmation.
            PlayMapAnswers.showNoHintsDialog(activity);
        }

        // The options dialog is dismissed on both branches.
        activity.dialog.dismiss();

        }
    }
