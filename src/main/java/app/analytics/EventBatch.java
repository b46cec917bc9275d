package app.analytics;

import app.analytics2.EventUploader;

import kotlinutil.KotlinChecks;
import kotlinutil.KotlinFactories;

import dispatchers.CoroutineDispatchers;

import handler.HandlerDispatcher;

import coroutinescope.CoroutineScopeImpl;
import coroutinescope.MainDispatcherHolder;

import scheduler.SchedulerDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A batch of events with a once-only flushed flag and a scope on the main dispatcher's immediate
 * variant.
 */
public final class EventBatch {
    public final EventBatchListener listener;
    public final AtomicBoolean flushed;
    public final CoroutineScopeImpl scope;

    public final List events;

    public EventBatch(List events, EventUploader listener) {
        KotlinChecks.checkNotNullParameter(events, "events");
        KotlinChecks.checkNotNullParameter(listener, "listener");
        this.listener = listener;

        SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
        this.scope = KotlinFactories.createScope(((HandlerDispatcher) MainDispatcherHolder.dispatcher).immediate);
        // The input list is copied into a synchronized list, so later changes by the caller do not
        // affect the batch and the batch can be accessed from several threads.
        this.events = Collections.synchronizedList((List) new ArrayList());
        this.flushed = new AtomicBoolean(false);
        this.events.addAll((Collection) events);
        int i = this.events.size();
    }
}
