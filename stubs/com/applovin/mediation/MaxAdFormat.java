package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Stand-in for the AppLovin MAX ads SDK. The adaptive banner is the full
 * screen width, in dp, by the format's height.
 */
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    private final int heightDp;

    private MaxAdFormat(int heightDp) {
        this.heightDp = heightDp;
    }

    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        int widthDp = Math.round(activity.getResources().getDisplayMetrics().widthPixels / density);
        // Always 50 dp tall here; the real SDK adapts the banner's height to its width.
        return new AppLovinSdkUtils.Size(widthDp, heightDp);
    }
}
