package app.hints;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.R;

/**
 * Builds and shows the hint menu for the capital-cities surface-area game, the same menu as the questions game.
 */
public final class CitiesSurfaceAreaHintMenuListener implements View.OnClickListener {
    public final PlayCapitalCitiesSurfaceArea game;

    public CitiesSurfaceAreaHintMenuListener(PlayCapitalCitiesSurfaceArea playCapitalCitiesSurfaceArea) {
        this.game = playCapitalCitiesSurfaceArea;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(game);
        View dialogLayout = game.getLayoutInflater().inflate(R.layout.hints_menu_dialog_questions, null);
        builder.setView(dialogLayout);
        ((RelativeLayout) dialogLayout.findViewById(R.id.hint_two_options)).setOnClickListener(new CitiesSurfaceAreaMenuOptionListener(this, 0));
        ((RelativeLayout) dialogLayout.findViewById(R.id.hint_two_options_cost)).setOnClickListener(new CitiesSurfaceAreaTwoHintsListener(this));
        ((RelativeLayout) dialogLayout.findViewById(R.id.hint_five_options_cost)).setOnClickListener(new CitiesSurfaceAreaFiveHintsListener(this));
        ((LinearLayout) dialogLayout.findViewById(R.id.premium_hint_layout)).setOnClickListener(new CitiesSurfaceAreaMenuOptionListener(this, 1));
        ((Button) dialogLayout.findViewById(R.id.cancel_button_six_hint_dialog)).setOnClickListener(new CitiesSurfaceAreaMenuOptionListener(this, 2));
        // Stored on the activity so the option listeners can dismiss it.
        game.dialog = builder.create();
        game.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        game.dialog.show();
    }
}
