/*
 * Throttles delivery of TaskResult items through a single-thread executor whose work queue has a
 * fixed capacity. submit either sends a result straight to the WriteBatch consumer, or, when asked
 * to queue it, hands it to the executor unless the queue is already full. currentLevel keeps a
 * counter between 0 and 100 that rises while the queue stays full and falls otherwise, one step
 * per elapsed interval. All queue decisions in submit are made while holding the queue's monitor.
 */
package app.throttle;

import app.cache.CacheEntry;

import app.event.Event;
import app.event.Priority;
import app.event.SyncBlock;

import delivery.DeliverBlock;

import payload.EventPayload;

import android.support.v4.media.h_2;

import com.google.android.gms.internal.measurement.p1_2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import batch.WriteBatch;

import tasks.TaskCompletionSource;

import results.TaskResult;

public final class RateLimiter {
    public final double capacity;
    public final SyncBlock consumer;
    public final p1_2 analytics;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public int level;
    public long lastLeakTime;
    public final double leakRatePerSecond;
    public final long intervalMillis;
    public final int queueCapacity;

    public RateLimiter(WriteBatch writeBatch, CacheEntry cacheEntry, p1_2 scopedHolder) {
        // maxAge is truncated to an int to size the queue, so maxAge 10.0 gives 10 slots, and
        // hitCount seconds become intervalMillis.
        this.capacity = cacheEntry.maxAge;
        this.leakRatePerSecond = cacheEntry.staleWindow;
        this.intervalMillis = cacheEntry.hitCount * 1000L;
        this.consumer = writeBatch;
        this.analytics = scopedHolder;
        // The capacity must be at least 1, or the ArrayBlockingQueue constructor throws.
        this.queueCapacity = (int) this.capacity;
        this.queue = new ArrayBlockingQueue(this.queueCapacity);
        // With one core and one maximum thread, queued tasks run one at a time in order, and
        // submit checks the queue size first so a full queue is never handed another task.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.level = 0;
        this.lastLeakTime = 0L;
    }

    public final int currentLevel() {
        // The first call starts the clock here, so it sees zero elapsed intervals.
        if (this.lastLeakTime == 0) {
            this.lastLeakTime = System.currentTimeMillis();
        }
        // Example: with intervalMillis 2000 and 5000 ms elapsed, the step count is 2, so a full
        // queue at level 99 is capped at 100 and a non-full queue at level 1 drops to 0.
        int currentTimeMillis = (int) ((System.currentTimeMillis() - this.lastLeakTime) / this.intervalMillis);
        int min = this.queue.size() == this.queueCapacity ? Math.min(100, this.level + currentTimeMillis) : Math.max(0, this.level - currentTimeMillis);
        // The timestamp resets only when the level changes, so partial intervals keep accumulating
        // until a whole step applies.
        if (this.level != min) {
            this.level = min;
            this.lastLeakTime = System.currentTimeMillis();
        }
        return min;
    }

    public final TaskCompletionSource submit(TaskResult taskResult, boolean z) {
        TaskCompletionSource taskCompletionSource;
        synchronized (this.queue) {
            taskCompletionSource = new TaskCompletionSource();
            // A false flag bypasses the queue and delivers at once through dispatch, leaving
            // completion to the consumer's listener.
            if (!z) {
                dispatch(taskResult, taskCompletionSource);
            } else {
                this.analytics.r();
                // When the queue is full, the item is not queued, yet the returned source is still
                // completed with the same taskResult.
                if (this.queue.size() >= this.queueCapacity) {
                    currentLevel();
                    DeliverBlock deliverBlock = DeliverBlock.instance;
                    taskResult.getSessionId();
                    deliverBlock.debug();
                    this.analytics.q();
                    taskCompletionSource.trySetResult(taskResult);
                } else {
                    DeliverBlock deliverBlock2 = DeliverBlock.instance;
                    taskResult.getSessionId();
                    deliverBlock2.debug();
                    this.queue.size();
                    deliverBlock2.debug();
                    // The source is completed right after the task is queued, before the task
                    // itself runs.
                    this.executor.execute(new h_2(this, taskResult, taskCompletionSource));
                    deliverBlock2.debug();
                    taskCompletionSource.trySetResult(taskResult);
                }
            }
        }
        return taskCompletionSource;
    }

    public final void dispatch(TaskResult taskResult, TaskCompletionSource taskCompletionSource) {
        DeliverBlock deliverBlock = DeliverBlock.instance;
        String str = taskResult.sessionId;
        deliverBlock.canLog(3);
        EventPayload eventPayload = taskResult.payload;
        // Each dispatched payload is scheduled at HIGHEST priority, with a listener that carries
        // the source and the result.
        Priority priority = Priority.HIGHEST;
        Event event = new Event(eventPayload, priority);
        androidx.privacysandbox.ads.adservices.java.internal.a_2 requestListener = new androidx.privacysandbox.ads.adservices.java.internal.a_2(10, taskCompletionSource, taskResult);
        ((WriteBatch) this.consumer).schedule(event, requestListener);
    }
}
