/*
 * Relays network state changes to a fragment, calling its onSetup each time the connection comes
 * back.
 */
package app.base;

import app.connectivity.NetworkStateListener;

public final class ConnectivityRefreshListener implements NetworkStateListener {
    public final BaseFragment target;

    public ConnectivityRefreshListener(BaseFragment baseFragment) {
        this.target = baseFragment;
    }

    @Override
    public final void networkStateChanged(boolean z) {
        // Losing the connection needs no action here
        if (z) {
            // Every reconnect runs onSetup again, so that method has to cope with being called
            // more than once.
            this.target.onSetup();
        }
    }
}
