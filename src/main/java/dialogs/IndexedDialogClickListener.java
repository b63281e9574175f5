/*
 * Logs the response code of a purchase acknowledgement at error level under the tag "test". It
 * changes no state, so a failed acknowledgement has no other effect here.
 */
package dialogs;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Receives the answer to a remove-ads purchase acknowledgement; nothing reads it but the log.
 */
public final class IndexedDialogClickListener implements AcknowledgePurchaseResponseListener {
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.e("test", "onAcknowledgePurchaseResponse " + billingResult.getResponseCode());
    }
}
