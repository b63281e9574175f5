package com.iab.omid.library.applovin.internal;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the OMID SDK that AppLovin bundles, named by internal/i_2.java; nothing uses i_2. */
public final class c {
    private static final c INSTANCE = new c();
    private final ArrayList<com.iab.omid.library.applovin.adsession.a_2> sessions = new ArrayList<>();

    public static c c() {
        return INSTANCE;
    }

    public Collection<com.iab.omid.library.applovin.adsession.a_2> a() {
        return sessions;
    }
}
