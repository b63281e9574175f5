package service;

/** Stand-in for the Play services client named in PurchaseHandler.accept; no screen reaches it. */
public abstract class ServiceClient extends com.google.android.gms.common.internal.a_2 {
}
