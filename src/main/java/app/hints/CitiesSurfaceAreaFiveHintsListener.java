package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesSurfaceArea;

public final class CitiesSurfaceAreaFiveHintsListener implements View.OnClickListener {
    public final CitiesSurfaceAreaHintMenuListener holder;

    public CitiesSurfaceAreaFiveHintsListener(CitiesSurfaceAreaHintMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlayCapitalCitiesSurfaceArea game = this.holder.game;
        // Needs at least 5 hints; with fewer, the no-hints dialog shows instead.
        if (game.hints >= 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(game);
            builder.setIcon(2131689837);
            builder.setTitle(2131886293);
            builder.setMessage(game.getString(2131886619));
            builder.setNegativeButton(2131886200, null);
            builder.setPositiveButton(2131886443, new HintDialogClickListener(4, this));
            builder.show();
        } else {
            PlayCapitalCitiesSurfaceArea.showNoHintsDialog(game);
        }
        game.dialog.dismiss();
    }
}
