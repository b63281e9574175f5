/*
 * Settings screen that loads the sound and vibration flags from the "gfrghtd" preferences, shows
 * each flag as a label plus an icon, and routes taps to listener objects. Each tappable view gets
 * a SettingsClickListener built with this activity and its own integer code, so one listener class
 * can tell the back button, the hints row, and the sound and vibration rows and labels apart. The
 * statistics row goes to ResetProgressTarget instead. The flags and views sit in public fields
 * that updateToggleViews reads, so calling it again after a flag changes redraws the screen.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.hints.ResetProgressTarget;
import app.hints.SettingsClickListener;

public class Settings extends AppCompatActivity {

    public TextView soundLabel, vibrationLabel;
    public ImageView soundIcon, vibrationIcon;
    public RelativeLayout soundRow, vibrationRow;
    public Boolean soundOn = true, vibrationOn = true;
    public SharedPreferences preferences;

    /**
     * Each flag picks both a string and a drawable; for example, soundOn false gives offText and
     * sound_off. The four views must be assigned first, as onCreate does before it calls this
     * method.
     */
    public final void updateToggleViews() {
        if (soundOn) {
            soundLabel.setText(getResources().getString(R.string.onText));
            soundIcon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sound_on, null));
        } else {
            soundLabel.setText(getResources().getString(R.string.offText));
            soundIcon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sound_off, null));
        }

        if (vibrationOn) {
            vibrationLabel.setText(getResources().getString(R.string.vibrationOnText));
            vibrationIcon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.vibro_on, null));
        } else {
            vibrationLabel.setText(getResources().getString(R.string.vibrationOffText));
            vibrationIcon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.vibro_off, null));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        View  mainLayout = findViewById(R.id.settingsMainLayout);
        EdgeToEdge.enable(this);

        // EdgeToEdge lets content draw under the system bars, so the root is padded by their
        // sizes. Returning the insets unchanged leaves them available to child views as well.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout,(v, insets) -> {
            Insets systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
            );

            v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    systemBars.bottom
            );

            return insets;
        });

        getSharedPreferences("qA1sa2", MODE_PRIVATE);

        soundIcon = findViewById(R.id.soundToggle);
        vibrationIcon = findViewById(R.id.vibrationToggle);

        soundLabel = findViewById(R.id.soundLabel);
        vibrationLabel = findViewById(R.id.vibrationLabel);

        RelativeLayout hintsLayout = findViewById(R.id.hints);
        RelativeLayout statisticsLayout = findViewById(R.id.statistics);
        soundRow = findViewById(R.id.sound);
        vibrationRow = findViewById(R.id.vibration);

        ImageView backButton = findViewById(R.id.backbutton);
        backButton.setOnClickListener(new SettingsClickListener(this,0));

        // Missing keys default to true, so on first launch both toggles show as on.
        preferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        soundOn = preferences.getBoolean("isSoundOn", true);
        vibrationOn = preferences.getBoolean("isVibrationOn", true);

        updateToggleViews();

        // Sound and vibration each get two codes, one for the row and one for its label, so a tap
        // on either part can be handled separately.
        hintsLayout.setOnClickListener(new SettingsClickListener(this,1));
        soundRow.setOnClickListener(new SettingsClickListener(this,2));
        soundLabel.setOnClickListener(new SettingsClickListener(this,3));
        vibrationRow.setOnClickListener(new SettingsClickListener(this,4));
        vibrationLabel.setOnClickListener(new SettingsClickListener(this,5));
        statisticsLayout.setOnClickListener(new ResetProgressTarget(this));
    }
}
