package com.iab.omid.library.applovin.devicevolume;

/** Stand-in for the OMID SDK that AppLovin bundles, named by internal/i_2.java; nothing uses i_2. */
public final class b_2 {
    public a_2 a() {
        return new a_2();
    }
}
