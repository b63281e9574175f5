/*
 * Click listener that ends the activity it was built with, so any view can act as a close button.
 */
package com.soldemex.world.map.country.education.quiz;

import android.app.Activity;
import android.view.View;

/**
 * Close-button listener of OpenWikipedia and Statistics: closes the captured activity, like the
 * back button in Records.
 */
public final class FinishActivityClickListener implements View.OnClickListener {
    public final Activity activity;

    public FinishActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // finish() ends only the captured activity. The view passed to onClick is ignored.
        activity.finish();
    }
}
