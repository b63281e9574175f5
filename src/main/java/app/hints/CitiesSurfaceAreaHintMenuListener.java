package app.hints;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesSurfaceArea;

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
        View dialogLayout = game.getLayoutInflater().inflate(2131492939, null);
        builder.setView(dialogLayout);
        ((RelativeLayout) dialogLayout.findViewById(2131296300)).setOnClickListener(new CitiesSurfaceAreaMenuOptionListener(this, 0));
        ((RelativeLayout) dialogLayout.findViewById(2131296307)).setOnClickListener(new CitiesSurfaceAreaTwoHintsListener(this));
        ((RelativeLayout) dialogLayout.findViewById(2131296309)).setOnClickListener(new CitiesSurfaceAreaFiveHintsListener(this));
        ((LinearLayout) dialogLayout.findViewById(2131296314)).setOnClickListener(new CitiesSurfaceAreaMenuOptionListener(this, 1));
        ((Button) dialogLayout.findViewById(2131296259)).setOnClickListener(new CitiesSurfaceAreaMenuOptionListener(this, 2));
        // Stored on the activity so the option listeners can dismiss it.
        game.dialog = builder.create();
        game.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        game.dialog.show();
    }
}
