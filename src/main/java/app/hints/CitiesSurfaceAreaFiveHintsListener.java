package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.R;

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
            builder.setIcon(R.mipmap.logo);
            builder.setTitle(R.string.hints_use);
            builder.setMessage(game.getString(R.string.hints_ok));
            builder.setNegativeButton(R.string.no, null);
            builder.setPositiveButton(R.string.ok, new HintDialogClickListener(4, this));
            builder.show();
        } else {
            PlayCapitalCitiesSurfaceArea.showNoHintsDialog(game);
        }
        game.dialog.dismiss();
    }
}
