package app.hints;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayOceansSea;

/**
 * Builds and shows the hint menu for the oceans game, the same menu as the questions game.
 */
public final class OceansSeaHintMenuListener implements View.OnClickListener {
    public final PlayOceansSea game;

    public OceansSeaHintMenuListener(PlayOceansSea playOceansSea) {
        this.game = playOceansSea;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(game);
        View dialogLayout = game.getLayoutInflater().inflate(2131492939, null);
        builder.setView(dialogLayout);
        ((RelativeLayout) dialogLayout.findViewById(2131296300)).setOnClickListener(new OceansSeaMenuOptionListener(this, 0));
        ((RelativeLayout) dialogLayout.findViewById(2131296307)).setOnClickListener(new OceansSeaTwoHintsListener(this));
        ((RelativeLayout) dialogLayout.findViewById(2131296309)).setOnClickListener(new OceansSeaFiveHintsListener(this));
        ((LinearLayout) dialogLayout.findViewById(2131296314)).setOnClickListener(new OceansSeaMenuOptionListener(this, 1));
        ((Button) dialogLayout.findViewById(2131296259)).setOnClickListener(new OceansSeaMenuOptionListener(this, 2));
        // Stored on the activity so the option listeners can dismiss it.
        game.alertDialog = builder.create();
        game.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        game.alertDialog.show();
    }
}
