package app.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import di.module.Intrinsics;

/**
 * ConnectivityTracker's network callback: the kind-2 branch of app.work.NetworkCallbackAdapter
 * (which cannot be built yet: its other owners, GestureHandler and NetworkMonitor, are missing).
 * Listeners are told only on a change; the tracker's flag follows every callback.
 */
public final class TrackerNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityTracker owner;

    public TrackerNetworkCallback(ConnectivityTracker owner, int kind) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        if (!owner.isConnected.get()) {
            Intrinsics.launch(owner.scope, null, null, new NetworkListenerNotifier(owner, true, null), 3);
        }
        owner.isConnected.set(true);
    }

    @Override
    public final void onLost(Network network) {
        if (owner.isConnected.get()) {
            Intrinsics.launch(owner.scope, null, null, new NetworkListenerNotifier(owner, false, null), 3);
        }
        owner.isConnected.set(false);
    }
}
