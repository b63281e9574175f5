package app.hints;

import android.content.Intent;
import android.view.View;

import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesSurfaceArea;

/**
 * Handles one row of the capital-cities surface-area hint menu: 0 opens GetHints, 1 offers hints
 * for a video, and any other value only closes the menu.
 */
public final class CitiesSurfaceAreaMenuOptionListener implements View.OnClickListener {
    public final int action;
    public final CitiesSurfaceAreaHintMenuListener holder;

    public CitiesSurfaceAreaMenuOptionListener(CitiesSurfaceAreaHintMenuListener holder, int i) {
        this.action = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HintOptionListener.safeStartActivity(holder.game, new Intent(holder.game, GetHints.class));
                return;
            case 1:
                PlayCapitalCitiesSurfaceArea.showFreeHintsDialog(holder.game);
                holder.game.dialog.dismiss();
                return;
            default:
                holder.game.dialog.dismiss();
        }
    }
}
