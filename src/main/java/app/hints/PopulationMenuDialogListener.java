/*
 * Opens the population game's menu. It inflates the menu layout, wires each row to a handler that
 * holds this listener as its owner, and reaches the activity through it. The hints row, the
 * Wikipedia row and the reset_record row use PopulationMenuClickListener with codes 0, 1 and 2.
 * The two buy rows get PopulationTwoHintsListener and PopulationFiveHintsListener.
 */
package app.hints;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayCountriesPopulation;
import com.soldemex.world.map.country.education.quiz.R;

public final class PopulationMenuDialogListener implements View.OnClickListener {
    public final PlayCountriesPopulation activity;

    public PopulationMenuDialogListener(PlayCountriesPopulation playCountriesPopulation) {
        this.activity = playCountriesPopulation;
    }

    @Override
    public final void onClick(View view) {
        PlayCountriesPopulation playCountriesPopulation = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(playCountriesPopulation);
        // The views found below are cast and used with no null checks, so this layout has to hold
        // every id here with the matching view type.
        View inflate = playCountriesPopulation.getLayoutInflater().inflate(2131492937, null);
        builder.setView(inflate);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.buy_4_hints);
        RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.buy_10_hints);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.reset_record);
        RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.get_hints);
        RelativeLayout relativeLayout4 = (RelativeLayout) inflate.findViewById(R.id.open_wikipedia);
        Button button = (Button) inflate.findViewById(R.id.btn_close);
        relativeLayout3.setOnClickListener(new PopulationMenuClickListener(this, 0));
        relativeLayout.setOnClickListener(new PopulationTwoHintsListener(this));
        relativeLayout2.setOnClickListener(new PopulationFiveHintsListener(this));
        relativeLayout4.setOnClickListener(new PopulationMenuClickListener(this, 1));
        linearLayout.setOnClickListener(new PopulationMenuClickListener(this, 2));
        // Code 3 falls through to the default branch of PopulationMenuClickListener, which only
        // closes the menu.
        button.setOnClickListener(new PopulationMenuClickListener(this, 3));
        // The dialog is kept on the activity because every row handler closes it through
        // its dialog field. Each new open replaces the earlier reference.
        playCountriesPopulation.dialog = builder.create();
        // A ColorDrawable of color 0 is fully transparent, so the window's default background is
        // not drawn behind the inflated layout.
        playCountriesPopulation.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        playCountriesPopulation.dialog.show();
    }
}
