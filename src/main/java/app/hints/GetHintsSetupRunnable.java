package app.hints;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

import app.billing.PurchaseHandler;

/**
 * The two steps of the GetHints billing setup: 0 asks for the prices of the four packs, and 1
 * starts the three-second fallback (QuizFeedbackTimer mode 0).
 */
public final class GetHintsSetupRunnable implements Runnable {
    public final GetHintsSetupListener owner;
    public final int step;

    public GetHintsSetupRunnable(GetHintsSetupListener owner, int step) {
        this.owner = owner;
        this.step = step;
    }

    @Override
    public final void run() {
        if (step == 0) {
            ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
            for (String id : new String[]{"buy_50_hints", "buy_120_hints", "buy_300_hints", "buy_800_hints"}) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                        .setProductType(BillingClient.ProductType.INAPP).build());
            }
            QueryProductDetailsParams query = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            owner.hintsScreen.billingClient.queryProductDetailsAsync(query, new PurchaseHandler(17, this));
        } else {
            new QuizFeedbackTimer(this, 0).start();
        }
    }
}
