package com.iab.omid.library.applovin.devicevolume;

/** Stand-in for the OMID SDK that AppLovin bundles, named by internal/i_2.java; nothing uses i_2. */
public final class d_2 {
    public void c() {
    }

    public void d() {
    }
}
