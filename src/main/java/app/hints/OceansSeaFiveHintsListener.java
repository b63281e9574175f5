package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayOceansSea;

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
            builder.setIcon(2131689837);
            builder.setTitle(2131886293);
            builder.setMessage(game.getString(2131886619));
            builder.setNegativeButton(2131886200, null);
            builder.setPositiveButton(2131886443, new HintDialogClickListener(14, this));
            builder.show();
        } else {
            PlayOceansSea.showNoHintsDialog(game);
        }
        game.alertDialog.dismiss();
    }
}
