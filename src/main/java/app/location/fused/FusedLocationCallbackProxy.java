/*
 * Client-side proxy that wraps a remote binder for the fused location provider callback interface,
 * passing that descriptor and mode 4 to RemoteProxy.
 */
package app.location.fused;

import android.os.IBinder;

import ipc.RemoteProxy;

public final class FusedLocationCallbackProxy extends RemoteProxy implements FusedLocationCallback {
    public FusedLocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 4);
    }
}
