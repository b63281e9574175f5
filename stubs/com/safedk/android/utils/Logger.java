package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for SafeDK's Logger, which no registry serves: it only writes the message to the log.
 */
public final class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
