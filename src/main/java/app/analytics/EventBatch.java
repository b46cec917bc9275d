/*
 * Holds a batch of events for an EventUploader, together with a flushed flag that starts false and
 * a coroutine scope bound to the main thread. The constructor copies the given events into its own
 * synchronized list, so later changes to the caller's list do not affect the batch.
 */
package app.analytics;

import app.analytics2.EventUploader;

import di.module.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventBatch {
    public final AnalyticsSource listener;
    public final AtomicBoolean flushed;
    public final CoroutineScope scope;

    public final List events;

    public EventBatch(List events, EventUploader listener) {
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;

        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Main.immediate runs work launched from the main thread right away instead of posting it.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate());
        this.events = Collections.synchronizedList((List) new ArrayList());
        this.flushed = new AtomicBoolean(false);
        this.events.addAll((Collection) events);
        int i = this.events.size();
    }
}
