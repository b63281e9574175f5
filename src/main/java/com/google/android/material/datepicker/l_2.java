package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

/**
 * The app's own close-button listener that the compiler placed here. Codes 1 (OpenWikipedia) and 3
 * (Statistics) both close the captured activity, like the back button in Records.
 */
public final class l_2 implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public l_2(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
