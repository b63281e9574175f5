package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayOceansSea;
import com.soldemex.world.map.country.education.quiz.R;

public final class OceansSeaFiveHintsListener implements View.OnClickListener {
    public final OceansSeaHintMenuListener holder;

    public OceansSeaFiveHintsListener(OceansSeaHintMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlayOceansSea game = this.holder.game;
        // Needs at least 5 hints; with fewer, the no-hints dialog shows instead.
        if (game.hintCount >= 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(game);
            builder.setIcon(R.mipmap.logo);
            builder.setTitle(R.string.hints_use);
            builder.setMessage(game.getString(R.string.hints_ok));
            builder.setNegativeButton(R.string.no, null);
            builder.setPositiveButton(R.string.ok, new HintDialogClickListener(14, this));
            builder.show();
        } else {
            PlayOceansSea.showNoHintsDialog(game);
        }
        game.alertDialog.dismiss();
    }
}
