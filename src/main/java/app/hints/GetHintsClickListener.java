package app.hints;

import android.view.View;
import android.widget.Toast;

import app.billing.PurchaseHandler;

import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.R;

/**
 * One buy row of GetHints: 0 for 50, 1 for 120, 2 for 300 and 3 for 800 hints. A priced pack
 * connects to billing with the PurchaseHandler type that buys it (10, 12, 14, 16).
 */
public final class GetHintsClickListener implements View.OnClickListener {
    public final GetHints hintsScreen;
    public final int pack;

    public GetHintsClickListener(GetHints getHints, int pack) {
        this.hintsScreen = getHints;
        this.pack = pack;
    }

    @Override
    public final void onClick(View view) {
        boolean[] enabled = {hintsScreen.hintOneEnabled, hintsScreen.hintTwoEnabled, hintsScreen.hintThreeEnabled, hintsScreen.hintFourEnabled};
        if (enabled[pack]) {
            hintsScreen.billingClient.startConnection(new PurchaseHandler(10 + 2 * pack, this));
            return;
        }
        Toast.makeText(hintsScreen.getApplicationContext(), hintsScreen.getResources().getString(R.string.billing_error), Toast.LENGTH_LONG).show();
    }
}
