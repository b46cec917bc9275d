/*
 * Forwards network state changes to an activity, calling onNetworkConnected when the flag is true
 * and onNetworkDisconnected when it is false, so each change reaches exactly one hook.
 */
package app.base;

import app.connectivity.NetworkStateListener;

public final class NetworkStateCallbackAdapter implements NetworkStateListener {
    public final BaseActivity target;

    public NetworkStateCallbackAdapter(BaseActivity baseActivity) {
        this.target = baseActivity;
    }

    @Override
    public final void networkStateChanged(boolean z) {
        if (z) {
            this.target.onNetworkConnected();
        } else {
            this.target.onNetworkDisconnected();
        }
    }
}
