/*
 * Forwards system network callbacks to the owner chosen by kind: a GestureHandler (0), a clock
 * view's weather refresh (1), a ConnectivityTracker (2) or a NetworkMonitor (3). Only kind 2 keeps
 * state, an atomic connected flag, so its listeners hear each change once. The other kinds react
 * to every callback. A NetworkMonitor hears of networks that appear or become unblocked, never of
 * losses.
 */
package app.work;

import android.net.ConnectivityManager;
import android.net.Network;

import app.fenlerix.main.ClockMainView;
import app.clock.FenleRixViewModel;
import app.connectivity.ConnectivityTracker;
import app.connectivity.NetworkListenerNotifier;
import app.network.NetworkMonitor;
import di.module.Intrinsics;

// Network callback shared by several owners; kind selects the behaviour.
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
  public final Object owner;
  public final int kind;

  public NetworkCallbackAdapter(
      Object networkMonitor,
      int i) {
    super();
    this.kind = i;
    this.owner = networkMonitor;
  }

  public NetworkCallbackAdapter(
      GestureHandler actionHandler) {
    this(actionHandler, 0);
  }

  public NetworkCallbackAdapter(NetworkMonitor monitor) {
    this(monitor, 3);
  }

  @Override
  public final void onAvailable(Network network) {
    int i = this.kind;Object obj = this.owner;switch (i) {
      case 0:
        ((GestureHandler) obj).onConnectionChanged(true);
        break;
      case 1:
        super.onAvailable(network);
        // Refreshes on every available network, even repeated ones, because no previous state is
        // kept.
        FenleRixViewModel.refreshWeather(ClockMainView.getViewModel((ClockMainView) obj), true, 0.0d, false, 6);
        break;
      case 2:
        ConnectivityTracker connectivityTracker = (ConnectivityTracker) obj;
        String str = ConnectivityTracker.logTag;
        // A notifier is launched only on a false-to-true change; two onAvailable calls in a row
        // launch one notifier.
        if (!connectivityTracker.isConnected.get()) {
          Intrinsics.launch(connectivityTracker.scope, null, null, new NetworkListenerNotifier(connectivityTracker, true, null), 3);
        }
        connectivityTracker.isConnected.set(true);
        break;
      default:
        ((NetworkMonitor) obj).callbacks.notifyAvailable();
        break;
    }
  }

  @Override
  public final void onBlockedStatusChanged(Network network, boolean z) {
    switch (this.kind) {
      case 3:
        // Only becoming unblocked is reported, and becoming blocked is ignored. Blocked changes
        // for any other kind go to the platform default.
        if (!z) {
          ((NetworkMonitor) this.owner).callbacks.notifyAvailable();
          return;
        }
        return;
      default:
        super.onBlockedStatusChanged(network, z);
        return;
    }
  }

  @Override
  public final void onLost(Network network) {
    int i = this.kind;Object obj = this.owner;switch (i) {case 0:
          ((GestureHandler) obj).onConnectionChanged(false);
          break; case 1:
              super.onLost(network);
              break; case 2:
          ConnectivityTracker connectivityTracker = (ConnectivityTracker) obj;
          String str = ConnectivityTracker.logTag;
          // Mirrors onAvailable: only a true-to-false change launches a notifier with false.
          if (connectivityTracker.isConnected.get()) {
            Intrinsics.launch(connectivityTracker.scope, null, null, new NetworkListenerNotifier(connectivityTracker, false, null), 3);
          }
          connectivityTracker.isConnected.set(false);
          break;
      // Kind 3 and any unlisted kind report nothing on loss.
      default:
        super.onLost(network);
        break;
    }
  }
}
