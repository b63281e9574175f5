package com.applovin.mediation;

/** Stand-in for the AppLovin MAX ads SDK: ads never become ready. */
public interface MaxReward {
}
