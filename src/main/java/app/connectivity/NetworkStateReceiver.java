/*
 * A callback that NetworkListenerNotifier notifies with the new connected flag.
 */
package app.connectivity;

public interface NetworkStateReceiver {
  public abstract void networkStateChanged(boolean z);
}
