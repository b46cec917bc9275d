/*
 * The client side of a binder call that sends one Bundle and gets one Bundle back. transactBundle
 * writes the interface token, a presence flag and the bundle, then sends transaction code 1. It
 * rethrows any exception written into the reply and returns null when the reply's flag is 0.
 */
package app.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class BundleServiceProxy extends z2.a_2 implements BundleService {
    public final Bundle transactBundle(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(c);
        int i = z2.c_2.a;
        // Marks the bundle argument as present.
        data.writeInt(1);
        // bundle must be non-null, because the flag is written as 1 without checking it.
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            b.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled before rethrowing; otherwise it stays
            // open until the result has been read.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle1 = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
        reply.recycle();
        return bundle1;
    }

    public BundleServiceProxy(IBinder iBinder) {
        super(iBinder);
    }
}
