/*
 * Connects Crashlytics to analytics in two phases. Until analytics arrives, onUpdate buffers each
 * event in the broker's pending list and still forwards it to the placeholder listener. When the
 * deferred provider fires onListenerEvent, the connector is asked for a handler under "clx", then
 * "crash". On success the buffered events are replayed into a new listener, and the broker's
 * listener and event handler are swapped under the broker's lock. handleEvent delegates to
 * whatever handler the broker currently holds.
 */
package app.crashlytics.deferred;

import analytics.AnalyticsConnector;
import analytics.AnalyticsProvider;
import logging.Logger;
import events.AnalyticsEventHandler;
import android.os.Bundle;
import reporting.ReportListener;
import app.update.StatusUpdateListener;
import app.update.UpdateEvent;
import app.update.UpdateListener;
import com.google.android.gms.internal.measurement.p1_2;
import state.OnlineStateHolder;
import inject.ItemListener;
import inject.ListenerEvent;

import java.util.concurrent.TimeUnit;

// Hooks Crashlytics up to analytics once the analytics connector becomes available.
public final class DeferredAnalyticsListener implements UpdateListener, AnalyticsEventHandler, ItemListener {
  public final DeferredAnalyticsBroker broker;

  public DeferredAnalyticsListener(DeferredAnalyticsBroker broker) {
    this.broker = broker;
  }

  @Override
  public final void onListenerEvent(ListenerEvent event) {
    DeferredAnalyticsBroker broker = this.broker;
    Logger logger = Logger.instance;
    logger.log(3);
    // The event's payload is cast to the analytics connector; the same object backs the on-connect
    // report listener and the handler lookup.
    AnalyticsProvider analyticsProvider = (AnalyticsProvider) event.get();
    ReportListener analyticsOnConnectHandler =
        new ReportListener(analyticsProvider, 13);

    p1_2 acknowledgeListener = new p1_2(26, 0);
    AnalyticsConnector analyticsConnector =
        (AnalyticsConnector) analyticsProvider;
    // Try the "clx" origin first and fall back to "crash".
    p1_2 wrapper = analyticsConnector.getHandler("clx", acknowledgeListener);
    if (wrapper == null) {
      logger.log(3);
      wrapper = analyticsConnector.getHandler("crash", acknowledgeListener);
      if (wrapper != null) {
        logger.log(5);
      }
    }

    if (wrapper != null) {
      logger.log(3);
      ReportListener evtListener = new ReportListener(12, null);
      OnlineStateHolder evtHandler =
          new OnlineStateHolder(analyticsOnConnectHandler, TimeUnit.MILLISECONDS);
      // Locking on the broker, as onUpdate does, means an event lands either in the pending list
      // before the replay or on the new listener after the swap, never in between.
      synchronized (broker) {
        // Replay the events that arrived before the real listener existed.
        for (UpdateEvent registeredEvt : broker.pendingListeners) {
          evtListener.onUpdate(registeredEvt);
        }
        acknowledgeListener.c = evtListener;
        acknowledgeListener.b = evtHandler;
        broker.deferredListener = evtListener;
        broker.eventHandler = evtHandler;
      }
    } else {
      logger.log(5);
    }
  }

  @Override
  public final void onUpdate(UpdateEvent event) {
    DeferredAnalyticsBroker broker = this.broker;
    synchronized (broker) {
      // While the placeholder listener is still in place, remember the event to replay it later.
      if (broker.deferredListener instanceof StatusUpdateListener) {
        broker.pendingListeners.add(event);
      }
      broker.deferredListener.onUpdate(event);
    }
  }

  @Override
  public final void handleEvent(Bundle parameters) {
    // Reads the volatile field without locking, so a call racing the swap reaches either the
    // placeholder handler or the new one.
    broker.eventHandler.handleEvent(parameters);
  }
}
