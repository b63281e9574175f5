/*
 * Opens the capital-cities hint menu as a custom dialog and wires each of its six clickable views
 * to a listener that holds this object, so they reach the activity and its dialog through it. The
 * dialog is stored on the activity before it is shown, which is what lets each item close the menu
 * later.
 */
package app.hints;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesPopulation;

public final class HintMenuListener implements View.OnClickListener {
    public final PlayCapitalCitiesPopulation activity;

    public HintMenuListener(PlayCapitalCitiesPopulation playCapitalCitiesPopulation) {
        this.activity = playCapitalCitiesPopulation;
    }

    @Override
    public final void onClick(View view) {
        PlayCapitalCitiesPopulation playCapitalCitiesPopulation = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(playCapitalCitiesPopulation);
        View inflate = playCapitalCitiesPopulation.getLayoutInflater().inflate(2131492937, null);
        builder.setView(inflate);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(2131296307);
        RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(2131296309);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131296314);
        RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(2131296300);
        RelativeLayout relativeLayout4 = (RelativeLayout) inflate.findViewById(2131296312);
        Button button = (Button) inflate.findViewById(2131296259);
        // Action codes map as HintOptionListener reads them: 0 opens GetHints, 1 is the four-hint
        // Wikipedia lookup, 2 shows free hints, and 3 on the button only closes the menu.
        relativeLayout3.setOnClickListener(new HintOptionListener(this, 0));
        relativeLayout.setOnClickListener(new CitiesPopulationTwoHintsListener(this));
        relativeLayout2.setOnClickListener(new CitiesPopulationFiveHintsListener(this));
        relativeLayout4.setOnClickListener(new HintOptionListener(this, 1));
        linearLayout.setOnClickListener(new HintOptionListener(this, 2));
        button.setOnClickListener(new HintOptionListener(this, 3));
        playCapitalCitiesPopulation.dialog = builder.create();
        // Color 0 is fully transparent, so only the inflated layout's own drawing shows around the
        // content.
        playCapitalCitiesPopulation.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        playCapitalCitiesPopulation.dialog.show();
    }
}
