package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.devicevolume.c;

/** Stand-in for the OMID SDK that AppLovin bundles, named by internal/i_2.java; nothing uses i_2. */
public abstract class a_2 {
    public abstract c d();
}
