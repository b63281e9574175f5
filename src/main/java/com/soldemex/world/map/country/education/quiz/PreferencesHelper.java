/*
 * Writes one int under a key and saves it asynchronously through apply.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.SharedPreferences;

/**
 * Stores one int preference.
 */
public final class PreferencesHelper {
    public static void putInt(SharedPreferences pref, String key, int value) {
        pref.edit().putInt(key, value).apply();
    }
}
