/*
 * Keeps one shared instance that remembers the last volume passed to a(float) and forwards it to
 * each session in c's a() list, while a(boolean) chooses between TreeWalker's h() and g().
 * a(Context) must run before d() or e(), because only it assigns the field d that both of them
 * call into. d() registers this instance with b_2.g() before its other calls, and e() makes a
 * matching set of calls in roughly reverse order.
 */
package com.iab.omid.library.applovin.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.applovin.walking.TreeWalker;

public class i_2 implements d_2.a_2,
        com.iab.omid.library.applovin.devicevolume.c
{
    private com.iab.omid.library.applovin.devicevolume.d_2 d;
    private c e;
    private static i_2 f;

    private float a = 0.0F;
    private final com.iab.omid.library.applovin.devicevolume.e b;
    private final com.iab.omid.library.applovin.devicevolume.b_2 c_3;

    /**
     * Fetches c.c() only on first use and caches it in e, so later calls reuse that result.
     */
    private c a(){
        if (e == null) {
            e = c.c();
        }
        return e;
    }

    @Override
    public void a(float volume) {
        this.a = volume;
        for (com.iab.omid.library.applovin.adsession.a_2 session : a().a()) {
            session.d().a(volume);
        }
    }

    public void a(Context applicationContext) {
        com.iab.omid.library.applovin.devicevolume.a_2 deviceVolumeDetector = c_3.a();
        d = b.a(new Handler(), applicationContext, deviceVolumeDetector, this);
    }

    @Override
    public void a(boolean playerVisible) {
        if (playerVisible) {
            TreeWalker.getInstance().h();
        } else {
            TreeWalker.getInstance().g();
        }
    }

    public i_2(
            com.iab.omid.library.applovin.devicevolume.e deviceVolumeControllerFactory,
            com.iab.omid.library.applovin.devicevolume.b_2 deviceVolumeDetectorProvider
    ) {
        b = deviceVolumeControllerFactory;
        c_3 = deviceVolumeDetectorProvider;
    }

    public static i_2 c() {
        if (f == null) {
            com.iab.omid.library.applovin.devicevolume.b_2 provider = new com.iab.omid.library.applovin.devicevolume.b_2();
            com.iab.omid.library.applovin.devicevolume.e factory = new com.iab.omid.library.applovin.devicevolume.e();
            f = new i_2(factory, provider);
        }

        return f;
    }

    /**
     * Returns the last value stored by a(float), or 0.0 if it has not been called yet.
     */
    public float b() {
        return a;
    }

    public void d() {
        b_2.g().a(this);
        b_2.g().e();
        TreeWalker.getInstance().h();
        d.c();
    }

    public void e() {
        TreeWalker.getInstance().j();
        b_2.g().f();
        d.d();
    }
}
