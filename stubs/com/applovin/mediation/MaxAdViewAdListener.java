package com.applovin.mediation;

/** Stand-in for the AppLovin MAX ads SDK: ads never become ready. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
