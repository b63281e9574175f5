package com.facebook.ads.internal.api;

import android.content.res.Configuration;

/** Stand-in for Facebook Audience Network's AdViewParentApi. */
public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
