package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Stand-in for the AppLovin MAX banner view: an empty view whose loads
 * always fail.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void startAutoRefresh() {
    }

    public void loadAd() {
        // Always reports a failed load; the real view requests an ad from the network.
        MaxAds.failLoad(adUnitId, listener);
    }

    public void destroy() {
        listener = null;
    }
}
