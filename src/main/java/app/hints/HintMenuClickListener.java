/*
 * Opens the hint menu for the map flags quiz when its hint button is tapped. It inflates the menu
 * layout into an AlertDialog and gives each tappable region its own listener, all built with a
 * reference back to this object. The created dialog is kept on the activity, and its window
 * background is made transparent so that only the inflated layout shows.
 */
package app.hints;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayMapFlags;
import com.soldemex.world.map.country.education.quiz.R;

public final class HintMenuClickListener implements View.OnClickListener {
    public final PlayMapFlags quiz;

    public HintMenuClickListener(PlayMapFlags playMapFlags) {
        this.quiz = playMapFlags;
    }

    @Override
    public final void onClick(View view) {
        final PlayMapFlags mapFlags = this.quiz;
        final AlertDialog.Builder hintDialog = new AlertDialog.Builder(mapFlags);
        // Inflated with a null parent, so the layout root's own layout parameters are not applied
        // until the dialog hosts it.
        final View dialogView = (View) mapFlags.getLayoutInflater().inflate(2131492937, (ViewGroup) null);
        hintDialog.setView(dialogView);
        final RelativeLayout pTwo = (RelativeLayout) dialogView.findViewById(R.id.hint_two_options_cost);
        final RelativeLayout pThree = (RelativeLayout) dialogView.findViewById(R.id.hint_five_options_cost);
        final LinearLayout pFour = (LinearLayout) dialogView.findViewById(R.id.premium_hint_layout);
        final RelativeLayout tapOne = (RelativeLayout) dialogView.findViewById(R.id.hint_two_options);
        final RelativeLayout tapTwo = (RelativeLayout) dialogView.findViewById(R.id.hint_five_options);
        final Button btnClose = (Button) dialogView.findViewById(R.id.cancel_button_six_hint_dialog);
        // PlayMapFlagsOptionListener takes codes 0 to 3 for the two option rows, the premium row
        // and the close button; the cost rows get separate listener classes.
        tapOne.setOnClickListener(new PlayMapFlagsOptionListener(this, 0));
        pTwo.setOnClickListener(new PlayMapFlagsTwoHintsCostListener(this));
        pThree.setOnClickListener(new PlayMapFlagsFiveHintsCostListener(this));
        tapTwo.setOnClickListener(new PlayMapFlagsOptionListener(this, 1));
        pFour.setOnClickListener(new PlayMapFlagsOptionListener(this, 2));
        btnClose.setOnClickListener(new PlayMapFlagsOptionListener(this, 3));
        // The dialog is stored on the activity, which every listener created above can reach
        // through quiz.
        mapFlags.alertDialog = hintDialog.create();
        // ColorDrawable(0) is fully transparent, so the default dialog frame is hidden behind the
        // inflated layout.
        mapFlags.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mapFlags.alertDialog.show();
    }
}
