package com.google.android.gms.common.internal;

/**
 * Stand-in for the Play services client whose service PurchaseHandler.accept reads; no screen
 * reaches it.
 */
public abstract class a_2 {
    public abstract Object q();
}
