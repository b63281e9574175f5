package app.hints;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.soldemex.world.map.country.education.quiz.GetHints;

import java.util.concurrent.Executors;

/**
 * Billing setup listener of GetHints. A connected client asks for the four prices; whatever the
 * answer, the three-second fallback then marks the packs that got no price.
 */
public final class GetHintsSetupListener implements BillingClientStateListener {
    public final GetHints hintsScreen;

    public GetHintsSetupListener(GetHints getHints) {
        this.hintsScreen = getHints;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.e("test", "billingResult.getResponseCode() = " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == 0) {
            Executors.newSingleThreadExecutor().execute(new GetHintsSetupRunnable(this, 0));
        }
        hintsScreen.runOnUiThread(new GetHintsSetupRunnable(this, 1));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
