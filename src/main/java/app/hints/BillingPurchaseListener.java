/*
 * Handles Google Play Billing callbacks for the RemoveAds screen, reading and writing that
 * activity's fields (infoText, priceText, purchased, billingClient, billingHelper) as shared
 * state. When setup succeeds it starts one BillingSetupRunnable on a fresh single-thread executor
 * and another on the UI thread. When setup fails it shows an error string and clears the purchased
 * flag. Purchase updates turn each non-OK response code into a status text, or check the state of
 * every returned purchase. A purchased item must pass signature verification before ads are hidden
 * and the purchase is acknowledged.
 */
package app.hints;

import android.util.Log;
import android.widget.Toast;

import app.security.PurchaseSignatureVerifier;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.soldemex.world.map.country.education.quiz.RemoveAds;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;

public final class BillingPurchaseListener implements PurchasesUpdatedListener, BillingClientStateListener {
    public final RemoveAds ads;

    @Override
    public void onBillingSetupFinished(BillingResult billingResponse) {
        Log.e("test", "onBillingSetupFinished");
        Log.e("test", "billingResult.getResponseCode() = " + billingResponse.getResponseCode());
        int n2 = billingResponse.getResponseCode();
        // Code 0 is BillingResponseCode.OK, as the log line below also shows; any other code falls
        // through to the failure branch.
        if (n2 == 0) {
            Log.e("test", "BillingResponseCode.OK");
            // Variant 0 runs on a new background thread and variant 1 runs on the activity's UI
            // thread, so the two variants may run in either order relative to each other.
            Executors.newSingleThreadExecutor().execute(new BillingSetupRunnable(this, 0));
            this.ads.runOnUiThread(new BillingSetupRunnable(this, 1));
            return;
        }
        this.ads.infoText.setText(this.ads.getResources().getString(2131886250));
        // Clearing purchased makes RemoveAdsClickListener show an error toast instead of calling
        // startConnection, until a later setup succeeds.
        this.ads.purchased = false;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResponse, List<Purchase> list) {
        // An OK code with a null list also enters this branch, and because 0 matches none of the
        // codes below, it ends at the generic toast. The checks test the library's codes in order:
        // 7 item already owned, -2 feature not supported, 3 billing unavailable, 1 user canceled,
        // 5 developer error, 4 item unavailable, 12 network error, -1 service disconnected.
        if (billingResponse.getResponseCode() != 0 || list == null) {
            if (billingResponse.getResponseCode() != 7) {
                if (billingResponse.getResponseCode() != -2) {
                    if (billingResponse.getResponseCode() != 3) {
                        if (billingResponse.getResponseCode() != 1) {
                            if (billingResponse.getResponseCode() != 5) {
                                if (billingResponse.getResponseCode() != 4) {
                                    if (billingResponse.getResponseCode() != 12) {
                                        if (billingResponse.getResponseCode() != -1) {
                                            // Any code not listed above shows a long toast
                                            // (duration 1) holding the error string plus the
                                            // library's debug message.
                                            Toast.makeText(this.ads.getApplicationContext(), this.ads.getResources().getString(2131886250) + " " + billingResponse.getDebugMessage(), 1).show();
                                            return;
                                        }
                                        this.ads.priceText.setText(this.ads.getResources().getString(2131886518));
                                        return;
                                    }
                                    this.ads.priceText.setText(this.ads.getResources().getString(2131886414));
                                    return;
                                }
                                this.ads.priceText.setText(this.ads.getResources().getString(2131886299));
                                return;
                            }
                            this.ads.priceText.setText(this.ads.getResources().getString(2131886227));
                            return;
                        }
                        this.ads.priceText.setText(this.ads.getResources().getString(2131886607));
                        return;
                    }
                    this.ads.priceText.setText(this.ads.getResources().getString(2131886113));
                    return;
                }
                this.ads.priceText.setText(this.ads.getResources().getString(2131886258));
                return;
            }
            // An already owned item is handled like a completed purchase, so ads are hidden
            // without verification or acknowledgement.
            this.ads.priceText.setText(this.ads.getResources().getString(2131886564));
            this.ads.hideAds();
            return;
        }
        // Every purchase in the list is processed, and each one rewrites priceText, so the state
        // of the last purchase decides the final text. State 1 is purchased, 2 is pending and 0 is
        // unspecified.
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() == 1) {
                String originalJson = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                boolean valid = false;
                try {
                    // Verification runs over the raw JSON and signature exactly as the library
                    // returned them, and an IOException leaves valid false.
                    valid = PurchaseSignatureVerifier.verifyPurchase(originalJson, signature);
                }
                catch (IOException e) {
                    // a purchase that cannot be verified counts as invalid
                }
                if (!valid) {
                    Toast.makeText(this.ads.getApplicationContext(), "Error: Invalid Purchase", 1).show();
                    // A purchase that fails verification is skipped, so it neither hides ads nor
                    // gets acknowledged.
                    continue;
                }
                Log.e("test", "== BillingClient.BillingResponseCode.OK 1");
                this.ads.priceText.setText(this.ads.getResources().getString(2131886085));
                Log.e("test", "== BillingClient.BillingResponseCode.OK 2");
                this.ads.hideAds();
                Log.e("test", "== BillingClient.BillingResponseCode.OK 3");
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgeRequest = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build();
                    // Only unacknowledged purchases get an acknowledge request, and the activity's
                    // billingHelper receives its result.
                    this.ads.billingClient.acknowledgePurchase(acknowledgeRequest, this.ads.billingHelper);
                    continue;
                }
                // An already acknowledged purchase gets a different status text and hides ads
                // again.
                this.ads.priceText.setText(this.ads.getResources().getString(2131886091));
                this.ads.hideAds();
                continue;
            }
            if (purchase.getPurchaseState() == 2) {
                this.ads.priceText.setText(this.ads.getResources().getString(2131886489));
                continue;
            }
            // Any state other than 1, 2 or 0 leaves priceText as it is.
            if (purchase.getPurchaseState() != 0) continue;
            this.ads.priceText.setText(this.ads.getResources().getString(2131886490));
        }
    }

    /**
     * Keeps the RemoveAds activity whose fields every callback reads and writes.
     */
    public BillingPurchaseListener(RemoveAds removeAds) {
        this.ads = removeAds;
    }
}
