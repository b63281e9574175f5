/*
 * Handles clicks on the RemoveAds screen: action 0 finishes the activity. Any other action starts
 * the purchase flow by connecting the billing client with a PurchaseHandler, but only while the
 * activity's purchased flag is set; otherwise it shows a long error toast.
 */
package app.hints;

import android.view.View;
import android.widget.Toast;

import app.billing.PurchaseHandler;

import com.soldemex.world.map.country.education.quiz.RemoveAds;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final int action;

    public final RemoveAds ads;

    @Override
    public final void onClick(View view) {
        RemoveAds removeAds;
        switch (this.action) {
            default: {
                removeAds = this.ads;
                // BillingPurchaseListener clears this flag when billing setup fails, so this
                // branch depends on an earlier successful setup.
                if (removeAds.purchased) {
                    removeAds.billingClient.startConnection(new PurchaseHandler(20, this));
                    return;
                }
                Toast.makeText(removeAds.getApplicationContext(), removeAds.getResources().getString(2131886250), 1).show();
                return;
            }
            // Case 0 has an empty body, so it falls out of the switch to the finish call below.
            case 0: 
        }
        removeAds = this.ads;
        removeAds.finish();
    }

    public RemoveAdsClickListener(RemoveAds removeAds, int n) {
        this.action = n;
        this.ads = removeAds;
    }

}
