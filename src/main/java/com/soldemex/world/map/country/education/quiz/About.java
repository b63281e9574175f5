/*
 * Sets up the About screen edge to edge, with an insets listener on the root layout. It reads the
 * installed versionName into version and shows it, then gives each row an AboutClickListener.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.hints.AboutClickListener;

/**
 * About screen; the row codes follow AboutClickListener. version goes into the feedback mail.
 */
public class About extends AppCompatActivity {
    public String version = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.aboutLayout), new SystemBarsPaddingListener());
        try {
            // If the lookup fails, version keeps its empty default and the text is shown without a
            // version.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.version)).setText(getString(R.string.version, version));
        int[] rows = {R.id.backbutton, R.id.moreApps, R.id.feedback, R.id.share, R.id.website};
        // The array index is the code, so backbutton gets 0, moreApps 1 and website 4; reordering
        // the array changes what each row does.
        for (int i = 0; i < rows.length; i++) {
            findViewById(rows[i]).setOnClickListener(new AboutClickListener(this, i));
        }
    }
}
