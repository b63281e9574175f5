/*
 * AppLovin SDK initialization callback that only logs an error-level line tagged test; the
 * configuration goes unused.
 */
package app.hints;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitLogger implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Log.e("test", "onSdkInitialized");
    }
}
