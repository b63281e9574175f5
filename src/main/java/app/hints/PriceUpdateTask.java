/*
 * Fills one hint-pack row of the GetHints screen on behalf of a PurchaseHandler. It follows
 * handler.owner, which must be a GetHintsSetupRunnable, to that runnable's owner and its
 * hintsScreen. It then writes the pack's label and stored price into the matching TextView and
 * sets that pack's enabled flag.
 */
package app.hints;

import android.widget.TextView;

import app.billing.PurchaseHandler;

import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.R;

/**
 * Shows the price that PurchaseHandler type 17 stored for one pack (0 for 50, 1 for 120, 2 for
 * 300, 3 for 800 hints) and makes that pack buyable.
 */
public final class PriceUpdateTask implements Runnable {
    public final PurchaseHandler handler;
    public final int pack;

    public PriceUpdateTask(PurchaseHandler handler, int pack) {
        this.handler = handler;
        this.pack = pack;
    }

    @Override
    public final void run() {
        GetHints g = ((GetHintsSetupRunnable) handler.owner).owner.hintsScreen;
        // Any pack other than 0, 1 or 2, negatives included, falls through to the fourth pack.
        switch (pack) {
            case 0:
                show(g.hintOneView, g.getString(R.string.hints_50), g.hintOnePrice);
                g.hintOneEnabled = true;
                return;
            case 1:
                show(g.hintTwoView, g.getString(R.string.hints_120), g.hintTwoPrice);
                g.hintTwoEnabled = true;
                return;
            case 2:
                show(g.hintThreeView, g.getString(R.string.hints_300), g.hintThreePrice);
                g.hintThreeEnabled = true;
                return;
            default:
                show(g.hintFourView, g.getString(R.string.hints_800), g.hintFourPrice);
                g.hintFourEnabled = true;
        }
    }

    private static void show(TextView view, String label, String price) {
        // Joins label and price with a colon and a space, so "A" and "B" become "A: B".
        view.setText(label + ": " + price);
    }
}
