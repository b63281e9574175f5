/*
 * Pads a view by the system-bar insets: it reads the combined system-bar insets and copies their
 * four sides into the view's padding, replacing whatever padding was set before. It then returns
 * the same insets object unchanged.
 */
package com.soldemex.world.map.country.education.quiz;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the view by the system-bar insets and returns them unconsumed, as the explicit listener in
 * Settings does.
 */
public final class SystemBarsPaddingListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
}
