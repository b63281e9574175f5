package androidx.activity.result;

import android.content.SharedPreferences;

/**
 * The app's own preference helper that the compiler placed here.
 */
public final class a_2 {
    public static void m(SharedPreferences pref, String key, int value) {
        pref.edit().putInt(key, value).apply();
    }
}
