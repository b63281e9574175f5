/*
 * Acts on a tap on one Settings row according to its action code: it ends the screen, opens
 * GetHints, or flips the sound or vibration flag. A flip writes the new value to
 * settings.preferences under "isSoundOn" or "isVibrationOn". It then redraws the toggles through
 * updateToggleViews, so the stored value and the screen agree.
 */
package app.hints;

import android.content.Intent;
import android.view.View;

import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.Settings;

/**
 * Handles the settings rows. 0 closes the screen, 1 opens GetHints, 2 and 3 switch the sound, and
 * any other value switches the vibration. Each switch is stored at once.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Settings settings;
    public final int action;

    public SettingsClickListener(Settings settings, int i) {
        this.settings = settings;
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                settings.finish();
                return;
            case 1:
                HintOptionListener.safeStartActivity(settings, new Intent(settings, GetHints.class));
                return;
            case 2:
            case 3:
                settings.soundOn = !settings.soundOn;
                // apply() stores the value without blocking the tap; the field already holds the
                // new value by then.
                settings.preferences.edit().putBoolean("isSoundOn", settings.soundOn).apply();
                settings.updateToggleViews();
                return;
            default:
                settings.vibrationOn = !settings.vibrationOn;
                settings.preferences.edit().putBoolean("isVibrationOn", settings.vibrationOn).apply();
                settings.updateToggleViews();
        }
    }
}
