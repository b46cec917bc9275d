/*
 * Client-side proxy for the fused location service. sendRequest writes one location request and
 * issues transaction 59 through RemoteProxy.call; other classes build their own parcels and call
 * codes 63 and 12 directly.
 */
package app.location.fused;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteProxy;

public final class FusedLocationServiceProxy extends RemoteProxy implements FusedLocationService {
    public final void sendRequest(LocationRequestParcel request) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        int marker = ParcelUtils.MARKER;
        // The presence flag is always 1, so request must be non-null: a null request throws
        // NullPointerException in writeToParcel.
        obtain.writeInt(1);
        request.writeToParcel(obtain, 0);
        call(59, obtain);
    }

    public FusedLocationServiceProxy(IBinder binder, String descriptor, int mode) {
        super(binder, descriptor, mode);
    }
}
