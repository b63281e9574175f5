package binder;

/** Stand-in for the Play services parcel helper named in PurchaseHandler.accept; no screen reaches it. */
public final class ParcelHelper {
    public static int flags;
}
