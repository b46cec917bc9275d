/*
 * A callback that NetworkStateBroadcaster notifies with the new connected flag.
 */
package app.connectivity;

public interface NetworkStateListener {
  public abstract void networkStateChanged(boolean z);
}
