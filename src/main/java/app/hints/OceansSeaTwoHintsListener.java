package app.hints;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayOceansSea;

public final class OceansSeaTwoHintsListener implements View.OnClickListener {
    public final OceansSeaHintMenuListener holder;

    public OceansSeaTwoHintsListener(OceansSeaHintMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlayOceansSea game = this.holder.game;
        // Needs at least 2 hints; with fewer, the no-hints dialog shows instead.
        if (game.hintCount >= 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(game);
            builder.setIcon(2131689837);
            builder.setTitle(2131886293);
            builder.setMessage(game.getString(2131886619));
            builder.setNegativeButton(2131886200, null);
            builder.setPositiveButton(2131886443, new HintDialogClickListener(13, this));
            builder.show();
        } else {
            PlayOceansSea.showNoHintsDialog(game);
        }
        game.alertDialog.dismiss();
    }
}
