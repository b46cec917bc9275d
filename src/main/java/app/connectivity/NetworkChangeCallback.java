package app.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import di.module.Intrinsics;

/**
 * Turns system network callbacks into broadcasts to NetworkStateObserver's listeners. It uses the
 * isStarted flag as the last reported state, so a broadcast is launched only on a change.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // A second onAvailable while the flag is already true launches no broadcast, so listeners
        // hear about each connect only once.
        if (!NetworkStateObserver.isStarted.get()) {
            Intrinsics.launch(NetworkStateObserver.scope, null, null, new NetworkStateBroadcaster(true, null), 3);
        }
        NetworkStateObserver.isStarted.set(true);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // A broadcast is launched only when the last reported state was connected. Any other
        // onLost just keeps the flag false.
        if (NetworkStateObserver.isStarted.get()) {
            Intrinsics.launch(NetworkStateObserver.scope, null, null, new NetworkStateBroadcaster(false, null), 3);
        }
        NetworkStateObserver.isStarted.set(false);
    }
}
