package app.hints;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;

import app.billing.PurchaseHandler;

/**
 * The two steps of the RemoveAds billing setup: 0 asks for the remove_ads_1 price, and 1 starts
 * the three-second fallback that marks the purchase unavailable when no price arrived.
 */
public final class BillingSetupRunnable implements Runnable {
    public final BillingPurchaseListener listener;
    public final int step;

    public BillingSetupRunnable(BillingPurchaseListener listener, int step) {
        this.listener = listener;
        this.step = step;
    }

    @Override
    public final void run() {
        if (step == 0) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("remove_ads_1").setProductType(BillingClient.ProductType.INAPP).build();
            QueryProductDetailsParams query = QueryProductDetailsParams.newBuilder()
                    .setProductList(Collections.singletonList(product)).build();
            // Type 21 lands in the price branch of PurchaseHandler.onProductDetailsResponse.
            listener.ads.billingClient.queryProductDetailsAsync(query, new PurchaseHandler(21, this));
        } else {
            new QuizFeedbackTimer(this, 11).start();
        }
    }
}
