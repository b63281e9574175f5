package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for the AppLovin MAX ads SDK: no ad is ever served here, so a
 * load reports failure to the listener on the main thread, as the SDK does when no ad fills.
 */
final class MaxAds {
    static final MaxError NO_FILL = new MaxError() {
    };

    static void failLoad(String adUnitId, MaxAdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, NO_FILL));
    }
}
