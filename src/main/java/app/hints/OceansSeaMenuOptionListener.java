package app.hints;

import android.content.Intent;
import android.view.View;

import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.PlayOceansSea;

/**
 * Handles one row of the oceans hint menu: 0 opens GetHints, 1 offers hints for a video, and any
 * other value only closes the menu.
 */
public final class OceansSeaMenuOptionListener implements View.OnClickListener {
    public final int action;
    public final OceansSeaHintMenuListener holder;

    public OceansSeaMenuOptionListener(OceansSeaHintMenuListener holder, int i) {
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
                PlayOceansSea.showFreeHintsDialog(holder.game);
                holder.game.alertDialog.dismiss();
                return;
            default:
                holder.game.alertDialog.dismiss();
        }
    }
}
