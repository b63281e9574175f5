package com.iab.omid.library.applovin.walking;

/** Stand-in for the OMID SDK that AppLovin bundles, named by internal/i_2.java; nothing uses i_2. */
public final class TreeWalker {
    private static final TreeWalker INSTANCE = new TreeWalker();

    public static TreeWalker getInstance() {
        return INSTANCE;
    }

    public void g() {
    }

    public void h() {
    }

    public void j() {
    }
}
