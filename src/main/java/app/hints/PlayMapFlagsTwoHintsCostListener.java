package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayMapFlags;
import com.soldemex.world.map.country.education.quiz.R;

/**
 * Two-hint option for PlayMapFlags. No hints are spent here; the confirmation dialog's OK passes
 * index 11 to HintDialogClickListener.
 */
public final class PlayMapFlagsTwoHintsCostListener implements View.OnClickListener {

    public final HintMenuClickListener menuListener;

    public PlayMapFlagsTwoHintsCostListener(HintMenuClickListener owner){
        this.menuListener = owner;
    }

    @Override
    public void onClick(View view) {
        PlayMapFlags flags = menuListener.quiz;
        if(flags.hints >= 2){
            AlertDialog.Builder alertDialog= new AlertDialog.Builder(flags);
            alertDialog.setIcon(R.drawable.logo);
            alertDialog.setTitle(R.string.hints_use);
            alertDialog.setMessage(flags.getString(R.string.hints_ok));
            alertDialog.setNegativeButton(R.string.no,null);
            alertDialog.setPositiveButton(R.string.ok,new HintDialogClickListener(11, this));
            alertDialog.show();
        }
        else{
            // With fewer than two hints, the no-hints dialog appears instead.
            PlayMapFlags.showNoHintsDialog(flags);
        }

        // The options dialog closes on both branches.
        flags.alertDialog.dismiss();

    }

}
