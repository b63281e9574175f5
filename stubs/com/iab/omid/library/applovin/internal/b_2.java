package com.iab.omid.library.applovin.internal;

/** Stand-in for the OMID SDK that AppLovin bundles, named by internal/i_2.java; nothing uses i_2. */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 g() {
        return INSTANCE;
    }

    public void a(i_2 listener) {
    }

    public void e() {
    }

    public void f() {
    }
}
