/*
 * Turns connectivity broadcasts into change notifications. Each receiver keeps the last state it
 * saw in isNetworkAvailable and reports only when that state changes. Kind 0 reports both
 * directions to a GestureHandler; any other kind tells a NetworkMonitor's callbacks only when a
 * connection is regained.
 */
package app.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.network.NetworkMonitor;

// Connectivity broadcast receiver shared by several owners; kind selects the behaviour.
public final class ConnectivityReceiver extends BroadcastReceiver {
  public final Object owner;
  public final int kind;

  public ConnectivityReceiver(
      Object actionHandler,
      int i) {
    this.kind = i;
    this.owner = actionHandler;
  }

  public ConnectivityReceiver(
      GestureHandler actionHandler) {
    this(actionHandler, 0);
  }

  public ConnectivityReceiver(NetworkMonitor monitor) {
    this(monitor, 1);
  }

  /**
   * Starts false, so the first broadcast that finds a connection is reported as a change.
   */
  public boolean isNetworkAvailable = false;
  @Override
  public final void onReceive(Context context, Intent intent) {
    Object obj = this.owner;switch (kind) {case 0:
          GestureHandler actionHandler = (GestureHandler) obj;
          boolean isConnected = actionHandler.isConnected();
          // The handler's own isConnected() decides, not the intent: stored false and handler now
          // true calls onConnectionChanged(true), while true and true reports nothing.
          if (actionHandler.isConnected() && !this.isNetworkAvailable) {
              actionHandler.onConnectionChanged(true);
          } else if (!isConnected && this.isNetworkAvailable) {
              actionHandler.onConnectionChanged(false);
          }
          this.isNetworkAvailable = isConnected;
          break;default:
          NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
          boolean z = this.isNetworkAvailable;
          // A null active network counts as disconnected. A loss is only recorded, never reported,
          // so the next connection fires again.
          this.isNetworkAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();
          if (this.isNetworkAvailable && !z) {
              ((NetworkMonitor) obj).callbacks.notifyAvailable();
          }
          break;}
  }
}
