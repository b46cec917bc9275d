/*
 * Passes an IBinder and an int kind to BinderProxyBase, exposed as a ServiceInterface.
 */
package app.binder;

import android.os.IBinder;

import ipc.BinderProxyBase;

public final class BinderProxy extends BinderProxyBase implements ServiceInterface {
    public BinderProxy(IBinder iBinder, int kind) {
        super(iBinder, kind);
    }
}
