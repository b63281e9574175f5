package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the Play services remote-call interface that the library callback merged into
 * PurchaseHandler implements; no screen reaches it.
 */
public interface h_2 {
    void accept(Object client, Object completionSource);
}
