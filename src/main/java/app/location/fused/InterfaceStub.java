/*
 * Base for local binder objects. The constructor registers this object under the given descriptor,
 * and asBinder returns the object itself. onTransact screens each incoming call before handing it
 * to the subclass's dispatchTransaction, whose boolean becomes the result.
 */
package app.location.fused;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {

    public InterfaceStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransaction(int code, Parcel parcel);

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
        // Codes above the last user transaction code are system transactions handled by Binder
        if (code > 0xFFFFFF) {
            // System codes go to Binder first; only codes Binder leaves unhandled fall through to
            // dispatchTransaction.
            if (super.onTransact(code, parcel, parcel2, n2)) {
                return true;
            }
        } else {
            // For user codes the parcel must start with this stub's descriptor; enforceInterface
            // throws SecurityException on a mismatch, so dispatchTransaction sees only correctly
            // tagged parcels.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // No reply parcel is passed on, so handlers here cannot return data to the caller.
        return dispatchTransaction(code, parcel);
    }
}
