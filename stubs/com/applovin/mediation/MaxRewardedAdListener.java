package com.applovin.mediation;

/** Stand-in for the AppLovin MAX ads SDK: ads never become ready. */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
