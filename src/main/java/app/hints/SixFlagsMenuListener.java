/*
 * Builds the same hint menu as the capital-cities game, from the same layout and view ids, but for
 * the six-flag game: each view gets a six-flag listener holding this object, and the created
 * dialog goes into the activity's dialog field before it shows so those listeners can close it.
 */
package app.hints;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlaySixFlags;

public final class SixFlagsMenuListener implements View.OnClickListener {
    public final PlaySixFlags activity;

    public SixFlagsMenuListener(PlaySixFlags playSixFlags) {
        this.activity = playSixFlags;
    }

    @Override
    public final void onClick(View view) {
        PlaySixFlags playSixFlags = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(playSixFlags);
        View inflate = playSixFlags.getLayoutInflater().inflate(2131492937, null);
        builder.setView(inflate);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(2131296307);
        RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(2131296309);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131296314);
        RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(2131296300);
        RelativeLayout relativeLayout4 = (RelativeLayout) inflate.findViewById(2131296312);
        Button button = (Button) inflate.findViewById(2131296259);
        // The codes follow SixFlagsHintOptionListener: 0 opens GetHints, 1 spends four hints on
        // Wikipedia, 2 offers free hints, and 3 only dismisses.
        relativeLayout3.setOnClickListener(new SixFlagsHintOptionListener(this, 0));
        relativeLayout.setOnClickListener(new SixFlagsTwoHintsListener(this));
        relativeLayout2.setOnClickListener(new SixFlagsFiveHintsListener(this));
        relativeLayout4.setOnClickListener(new SixFlagsHintOptionListener(this, 1));
        linearLayout.setOnClickListener(new SixFlagsHintOptionListener(this, 2));
        button.setOnClickListener(new SixFlagsHintOptionListener(this, 3));
        // Each tap creates a new dialog and replaces the one stored earlier.
        playSixFlags.dialog = builder.create();
        // A transparent window background (color 0) keeps the default dialog background from
        // showing behind the layout.
        playSixFlags.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        playSixFlags.dialog.show();
    }
}
