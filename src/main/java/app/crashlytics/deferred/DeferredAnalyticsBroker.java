package app.crashlytics.deferred;

import container.ListenerRegistrar;
import events.AnalyticsEventHandler;
import app.update.StatusUpdateListener;
import app.update.UpdateEvent;
import app.update.UpdateListener;
import handlers.NoOpBundleListener;
import inject.DeferredProvider;

import java.util.ArrayList;

//Holds the listener and event handler that Crashlytics forwards analytics traffic to
public final class DeferredAnalyticsBroker {
  /**
   * Listener to forward received events to; a placeholder until analytics is available.
   */
  public volatile UpdateListener deferredListener = new StatusUpdateListener();

  /** Events received while the placeholder listener was in place, replayed once analytics is available. */
  public final ArrayList<UpdateEvent> pendingListeners = new ArrayList<>();

  /**
   * Analytics event handler to forward analytics events to.
   */
  public volatile AnalyticsEventHandler eventHandler = new NoOpBundleListener(21);

  /**
   * The registered listener keeps a reference to this broker. It is the only code shown that
   * replaces deferredListener and eventHandler.
   */
  public DeferredAnalyticsBroker(DeferredProvider deferredAnalyticsDeferredProvider) {
    ((ListenerRegistrar) deferredAnalyticsDeferredProvider)
        .register(new DeferredAnalyticsListener(this));
  }
}
