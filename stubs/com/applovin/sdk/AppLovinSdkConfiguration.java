package com.applovin.sdk;

/** Stand-in for the AppLovin SDK's configuration, which no registry serves. */
public final class AppLovinSdkConfiguration {
}
