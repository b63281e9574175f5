package com.facebook.ads;

import android.content.res.Configuration;

/**
 * Stand-in for Facebook Audience Network's AdView. Only the accessor that
 * the library callback merged into PurchaseHandler names; no screen reaches it.
 */
public class AdView {
    public static void access$001(AdView adView, Configuration configuration) {
    }
}
