package binder;

import android.os.IBinder;

/** Stand-in for the Play services binder proxy named in PurchaseHandler.accept; no screen reaches it. */
public abstract class BaseProxy {
    public String descriptor;
    public IBinder remote;
}
