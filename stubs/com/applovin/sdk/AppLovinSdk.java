package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK: there is no ad server to reach, so
 * initialization completes at once with an empty configuration.
 */
public final class AppLovinSdk {
    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk();
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // Calls back at once here; the real SDK initializes asynchronously.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
