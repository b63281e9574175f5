package com.iab.omid.library.applovin.devicevolume;

import android.content.Context;
import android.os.Handler;

/** Stand-in for the OMID SDK that AppLovin bundles, named by internal/i_2.java; nothing uses i_2. */
public final class e {
    public d_2 a(Handler handler, Context context, a_2 detector, c listener) {
        return new d_2();
    }
}
