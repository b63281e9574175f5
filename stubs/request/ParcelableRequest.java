package request;

import android.os.Parcel;

/** Stand-in for the Play services request named in PurchaseHandler.accept; no screen reaches it. */
public interface ParcelableRequest {
    void writeToParcel(Parcel parcel, int flags);
}
