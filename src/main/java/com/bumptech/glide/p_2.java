/*
 * Runs one of many small, unrelated tasks, chosen by the integer action code fixed at
 * construction, against a single target object that each case casts to the type it expects. Most
 * cases are one-shot updates, such as resetting timer fields, clearing expired app set ID
 * preferences, logging a background event, moving a stream session or connection through a state
 * change, or closing streams. Case 25 schedules hedged stream attempts under the stream's lock.
 * Cases 27 and 26 form a pair: 27 wraps this runnable in a new instance with code 26 and submits
 * it to the stream's call executor, where 26 reads the wrapped runnable's target. The instance
 * keeps no mutable state of its own; any locking is done on locks held by the targets.
 */
package com.bumptech.glide;

import channel.AddressChangeTask;
import channel.CancelTask;
import channel.ChannelConnection;
import channel.ChannelController;
import channel.ConnectionShutdownTask;
import channel.DrainTask;
import channel.HedgeThrottle;
import channel.HedgingRunnable;
import channel.HedgingStream;
import channel.IdleTask;
import channel.NotifyTask;
import channel.RetryState;
import channel.ShutdownCommand;
import channel.Substream;
import channel.TransportHandle;
import channel.TransportRemovalTask;

import alarm.AlarmViewModel;

import connection.AlarmBindingBase;
import connection.ConnectionClient;
import connection.ConnectionManager;
import connection.FooterRowItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.session.i_2;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.f_2;
import com.google.firebase.perf.metrics.AppStartTrace;

import app.actions.StateHolder;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import measurement.AppMeasurementManager;
import measurement.AppMeasurementService;
import measurement.BackgroundTracker;
import app.alarms.tasks.DatabaseHelperCallbacks;
import measurement.EventLogger;
import measurement.Scheduler;
import measurement.SessionTracker;

import app.work.StreamSession;
import app.work.StreamState;

import status.CalendarDayTracker;
import status.Cancellable;
import status.IncludeBinding;
import status.RefreshCallback;
import status.ResultStatus;
import status.Subscription;

import animation.AnimationController;
import appset.AppSetIdClient;
import callback.ResultCallback;
import cancel.CancelHandle;
import component.ComponentHolder;
import app.stopwatch.functions.ArityFunction2;
import loader.LoadCallback;
import app.wallpaper.PendingLoad;
import app.parcel.PrefsProvider;
import resource.ResourceQueue;
import app.resource.ResourceWeakReference;
import retry.HedgeTask;
import socket.ErrorSink;
import socket.StreamClient;
import timer.TimerState;
import widget.MeasuredView;
import x3.LockedHolder;
import x3.Releasable;

public final class p_2 implements Runnable {
    /**
     * Selects the branch in run(); any value other than 0 to 27 falls to the default branch, which
     * treats the target as a StreamClient.
     */
    public final int a;
    /**
     * Must have the runtime type the chosen case casts to, or run() throws ClassCastException at
     * the cast.
     */
    public final Object b;

    /**
     * Fixes the action to 7, so run() performs the app set ID expiry check for this client.
     */
    public p_2(AppSetIdClient client) {
        a = 7;
        this.b = client;
    }

    /**
     * The caller pairs the code with a matching target; for example, case 27 passes this runnable
     * itself with code 26, so the new instance's target is a p_2 whose b holds a HedgingRunnable.
     */
    public p_2(Object target, int action) {
        this.a = action;
        this.b = target;
    }

    @Override
    public final void run() {
        // Starts at 1 and is cleared only in case 25, when the hedge handle was not cancelled; a
        // value still at 1 there causes the new substream to be cancelled.
        int unneeded = 1;
        // Set only in case 25, when a further hedged attempt is to be scheduled.
        CancelHandle cancelHandle = null;
        int action = this.a;
        Object target = this.b;
        switch (action) {
            case 0:
                ((q_2) target).c.g((q_2) target);
                return;
            case 1:
                ResourceQueue resourceQueue = (ResourceQueue) target;
                // getClass() serves as a null check: a null target throws NullPointerException
                // before the loop starts.
                resourceQueue.getClass();
                // Blocks on the reference queue and cleans up each collected reference; this loop
                // runs until an interrupt, which restores the flag and ends the loop.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, and every enqueued
                            // reference is cast to ResourceWeakReference, so the queue may only
                            // receive that type.
                            resourceQueue.cleanUp((ResourceWeakReference) resourceQueue.referenceQueue.remove());
                        }
                    } catch (InterruptedException interrupted) {
                        // Restoring the interrupt flag lets code further up the thread see the
                        // interrupt after this method returns.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 2:
                TimerState timerState = (TimerState) target;
                // Clears both fields, so the timer state reads as having no recorded time and
                // nothing scheduled.
                timerState.lastTime = 0;
                timerState.scheduled = false;
                return;
            case 3:
                ((x3.k_2) target).d(new IOException("TIMEOUT"));
                return;
            case 4:
                ConnectionManager connectionManager = (ConnectionManager) target;
                connectionManager.reconnect();
                return;
            case 5:
                // The manager is reached through field b of the holder target, and the disconnect
                // reason is built from the client's runtime class name; a client of class X gets
                // "X disconnecting because it was signed out."
                f_2 gmsClient = ((ConnectionManager) ((i_2) target).b).client;
                gmsClient.disconnect(gmsClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 6:
                AlarmBindingBase alarmBindingBase = ((ConnectionClient) target).listener;
                ConnectionResult connectionResult = new ConnectionResult(4);
                ((FooterRowItem) alarmBindingBase).onFailed(connectionResult);
                return;
            case 7:
                // A stored value of -1, or no value, means no last-used time was recorded, and
                // nothing is removed.
                long lastUsedTime = AppSetIdClient.getPrefs(((AppSetIdClient) target).context).getLong("app_set_id_last_used_time", -1);
                if (lastUsedTime != -1) {
                    AppSetIdClient appSetIdClient = (AppSetIdClient) target;
                    // the stored ID expires 390 days after it was last used
                    if (System.currentTimeMillis() > lastUsedTime + 33696000000L) {
                        // The ID and the last-used time are removed in two separate commits; the
                        // time is removed from the preferences named app_set_id_storage opened
                        // here directly. A false commit() result is only logged, and the second
                        // removal still runs.
                        if (!AppSetIdClient.getPrefs(appSetIdClient.context).edit().remove("app_set_id").commit()) {
                            Context context = appSetIdClient.context;
                            String valueOf = String.valueOf(context.getPackageName());
                            // An empty package name yields just the message prefix; a package
                            // named a.b yields the prefix followed by a.b.
                            Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                        }
                        if (!appSetIdClient.context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                            Context context2 = appSetIdClient.context;
                            String valueOf2 = String.valueOf(context2.getPackageName());
                            Log.e("AppSet", valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App "));
                        }
                        return;
                    }
                    return;
                }
                return;
            case 8:
                BackgroundTracker backgroundTracker = (BackgroundTracker) target;
                ComponentHolder componentHolder = backgroundTracker.holder;
                ((AppMeasurementManager) componentHolder.manager).ensureInitialized();
                DatabaseHelperCallbacks callbacks = ((AppMeasurementService) ((AppMeasurementManager) componentHolder.manager).service).callbacks;
                AppMeasurementService.verifyCallbacks(callbacks);
                callbacks.verbose.log("Application going to the background");
                SessionTracker sessionTracker = ((AppMeasurementService) ((AppMeasurementManager) componentHolder.manager).service).sessionTracker;
                AppMeasurementService.verifySessionTracker(sessionTracker);
                sessionTracker.backgroundFlag.set(true);
                Bundle bundle = new Bundle();
                // Only when the feature check is false is the pending scheduler work cancelled and
                // the scheduler updated with the tracker's elapsed time and two false flags.
                if (!((AppMeasurementService) ((AppMeasurementManager) componentHolder.manager).service).config.isFeatureEnabled()) {
                    Scheduler scheduler = ((AppMeasurementManager) componentHolder.manager).scheduler;
                    long elapsed = backgroundTracker.elapsed;
                    scheduler.pending.cancel();
                    ((AppMeasurementManager) componentHolder.manager).scheduler.update(elapsed, false, false);
                }
                EventLogger eventLogger = ((AppMeasurementService) ((AppMeasurementManager) componentHolder.manager).service).eventLogger;
                AppMeasurementService.verifyEventLogger(eventLogger);
                // Logs event "_ab" with origin "auto", the tracker's time and an empty bundle.
                eventLogger.logEvent(backgroundTracker.time, bundle, "auto", "_ab");
                return;
            case 9:
                w3.a_2 wakeLock = (w3.a_2) target;
                // Both b() checks, the calls to d() and e() and the write of c all run while
                // holding the wake lock's object a; the second check after d() decides whether c
                // is set to 1 and e() is called.
                synchronized (wakeLock.a) {
                    if (wakeLock.b()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.d();
                        if (wakeLock.b()) {
                            wakeLock.c = 1;
                            wakeLock.e();
                        }
                    }
                }
                return;
            case 10:
                // Holding the lock keeps the listener from being swapped between the null check
                // and release(); a null listener does nothing.
                synchronized (((LockedHolder) target).lock) {
                    Releasable releasable = (Releasable) ((LockedHolder) target).listener;
                    if (releasable != null) {
                        releasable.release();
                    }
                }
                return;
            case 11:
                ((ThreadLocal) ((AlarmViewModel) target).localFlag).set(Boolean.TRUE);
                return;
            case 12:
                StreamSession streamSession = (StreamSession) target;
                int sessionKey = StreamSession.SESSION_KEY;
                // Only an active session is moved back to Initial with status RESET; an inactive
                // session is left unchanged.
                if (streamSession.isActive()) {
                    streamSession.transitionTo(StreamState.Initial, ResultStatus.RESET);
                    return;
                }
                return;
            case 13:
                AppStartTrace appStartTrace = (AppStartTrace) target;
                if (appStartTrace.G == null) {
                    appStartTrace.K = true;
                    return;
                }
                return;
            case 14:
                StateHolder stateHolder = (StateHolder) target;
                // A null target, or a null extra callback, does nothing; dirty selects the success
                // path (cursor as a Bitmap) or the failure path (source as a Throwable).
                if (stateHolder != null) {
                    if (stateHolder.dirty) {
                        ResultCallback resultCallback = (ResultCallback) stateHolder.extra;
                        if (resultCallback != null) {
                            Bitmap bitmap = (Bitmap) stateHolder.cursor;
                            LoadCallback loadCallback = (LoadCallback) resultCallback;
                            loadCallback.getClass();
                            // Throws if the bitmap is null, before any callback is reached.
                            di.module.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                            i_2 clientHolder = loadCallback.holder;
                            clientHolder.getClass();
                            PendingLoad pendingLoad = (PendingLoad) clientHolder.b;
                            ArityFunction2 arityFunction2 = pendingLoad.callback;
                            // With a registered callback the bitmap is delivered as (bitmap,
                            // null); without one it is stored on the pending load instead.
                            if (arityFunction2 != null) {
                                arityFunction2.invoke(bitmap, null);
                                return;
                            } else {
                                pendingLoad.bitmap = bitmap;
                                return;
                            }
                        }
                        return;
                    }
                    ResultCallback resultCallback2 = (ResultCallback) stateHolder.extra;
                    if (resultCallback2 != null) {
                        Throwable th = (Throwable) stateHolder.source;
                        LoadCallback loadCallback2 = (LoadCallback) resultCallback2;
                        loadCallback2.getClass();
                        // Throws if the stored throwable is null.
                        di.module.Intrinsics.checkNotNull(th);
                        i_2 clientHolder2 = loadCallback2.holder;
                        clientHolder2.getClass();
                        PendingLoad pendingLoad2 = (PendingLoad) clientHolder2.b;
                        ArityFunction2 arityFunction22 = pendingLoad2.callback;
                        // Mirrors the success path: the callback receives (null, th), or the error
                        // is stored on the pending load.
                        if (arityFunction22 != null) {
                            arityFunction22.invoke(null, th);
                            return;
                        } else {
                            pendingLoad2.error = th;
                            return;
                        }
                    }
                    return;
                }
                return;
            case 15:
                ((AnimationController) target).setState(0);
                return;
            case 16:
                MeasuredView measuredView = (MeasuredView) target;
                measuredView.lastHeight = measuredView.getHeight();
                return;
            case 17:
                NotifyTask notifyTask = (NotifyTask) target;
                notifyTask.listener.notifyReady();
                return;
            case 18:
                ((DrainTask) target).target.drainPending();
                return;
            case 19:
                AddressChangeTask addressChangeTask = (AddressChangeTask) target;
                ChannelConnection channelConnection = addressChangeTask.connection;
                TransportHandle transportHandle = channelConnection.activeTransport;
                // Both transport fields are cleared before the old active transport is shut down
                // with UNAVAILABLE; activeTransport must be non-null here, since shutdown is
                // called on it.
                channelConnection.pendingTransport = null;
                channelConnection.activeTransport = null;
                transportHandle.shutdown(ResultStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            case 20:
                TransportRemovalTask removalTask = (TransportRemovalTask) target;
                removalTask.owner.transports.remove(removalTask.transport);
                // Termination runs only once the owner is in SHUTDOWN and no transport remains;
                // for example, removing the last remaining transport after shutdown calls
                // onTerminated, while one still left does not.
                if (((TransportRemovalTask) target).owner.stateInfo.state == RefreshCallback.SHUTDOWN && ((TransportRemovalTask) target).owner.transports.isEmpty()) {
                    ChannelConnection.onTerminated(((TransportRemovalTask) target).owner);
                    return;
                }
                return;
            case 21:
                ((ChannelController) ((PrefsProvider) target).channel).handleIdle();
                return;
            case 22:
                ChannelController controller = ((IdleTask) target).channel;
                // Each checkThread() call asserts that this code runs in the channel's
                // synchronization context before idle state is touched.
                controller.syncContext.checkThread();
                IncludeBinding includeBinding = controller.syncContext;
                includeBinding.checkThread();
                Subscription subscription = controller.idleTimer;
                // A pending idle timer is cancelled and both the timer and its callback are
                // cleared, so neither is left behind; a connection is then requested only if the
                // controller is enabled.
                if (subscription != null) {
                    subscription.cancel();
                    controller.idleTimer = null;
                    controller.idleCallback = null;
                }
                includeBinding.checkThread();
                if (controller.enabled) {
                    controller.helper.requestConnection();
                    return;
                }
                return;
            case 23:
                ChannelConnection channelConnection2 = ((ConnectionShutdownTask) target).connection;
                ResultStatus resultStatus = ChannelController.SHUTDOWN_STATUS;
                channelConnection2.getClass();
                // Shutdown is not done inline: a ShutdownCommand carrying SHUTDOWN_STATUS is
                // queued on the connection's own executor.
                channelConnection2.executor.execute(new ShutdownCommand(channelConnection2, resultStatus));
                return;
            case 24:
                ((Cancellable) ((CancelTask) target).cancellable).cancel();
                return;
            case 25:
                HedgeTask hedgeTask = (HedgeTask) target;
                // The substream is created before the lock is taken, indexed by the current
                // attempt count.
                Substream substream = ((HedgingStream) hedgeTask.stream).createSubstream(((HedgingStream) hedgeTask.stream).state.attemptCount, false);
                synchronized (((HedgingStream) hedgeTask.stream).lock) {
                    // If the handle was cancelled while the substream was being created, the state
                    // is left as is and unneeded stays 1.
                    if (!((CancelHandle) hedgeTask.handle).cancelled) {
                        HedgingStream hedgingStream = (HedgingStream) hedgeTask.stream;
                        hedgingStream.state = hedgingStream.state.withAttempt(substream);
                        boolean hedgingScheduled = false;
                        if (hedgingStream.canHedge(hedgingStream.state)) {
                            HedgeThrottle throttle = hedgingStream.throttle;
                            // A further hedge is allowed only without a throttle or when tokens
                            // strictly exceed the threshold; with threshold 2, a count of 3
                            // schedules and a count of 2 does not.
                            if (throttle == null || throttle.tokenCount.get() > throttle.threshold) {
                                // The new handle shares the stream's lock and is recorded as the
                                // scheduled hedge before the lock is released.
                                hedgingStream.scheduledHedging = new CancelHandle(hedgingStream.lock);
                                cancelHandle = hedgingStream.scheduledHedging;
                                hedgingScheduled = true;
                            }
                        }
                        if (!hedgingScheduled) {
                            // no further hedged attempt: freeze the current state
                            RetryState retryState = hedgingStream.state;
                            boolean frozen = retryState.frozen;
                            if (!frozen) {
                                int attemptCount = retryState.attemptCount;
                                List buffer = retryState.buffer;
                                Collection drained = retryState.drained;
                                Collection active = retryState.active;
                                Substream winner = retryState.winner;
                                boolean cancelled = retryState.cancelled;
                                boolean passThrough = retryState.passThrough;
                                // Copies every field but sets frozen to true; an already frozen
                                // state is reused as it is.
                                RetryState frozenState = new RetryState(buffer, drained, active, winner, cancelled, passThrough, true, attemptCount);
                                retryState = frozenState;
                            }
                            hedgingStream.state = retryState;
                            hedgingStream.scheduledHedging = null;
                        }
                        unneeded = 0;
                    }
                }
                // Cancelling or draining the substream and scheduling happen outside the lock.
                if (unneeded != 0) {
                    substream.clientStream.cancel(ResultStatus.CANCELLED.withDescription("Unneeded hedging"));
                } else {
                    if (cancelHandle != null) {
                        HedgingStream hedgingStream2 = (HedgingStream) hedgeTask.stream;
                        // Schedules a new HedgeTask with code 23 after the policy's delay in
                        // nanoseconds, and hands the returned future to the same handle created
                        // under the lock.
                        cancelHandle.setFuture(hedgingStream2.scheduler.schedule(new HedgeTask(23, hedgingStream2, cancelHandle), hedgingStream2.hedgingPolicy.delayNanos, TimeUnit.NANOSECONDS));
                    }
                    ((HedgingStream) hedgeTask.stream).drain(substream);
                }
                return;
            case 26:
                // The target is the wrapping instance built in case 27, so its b field holds the
                // HedgingRunnable.
                HedgingRunnable hedgingRunnable = (HedgingRunnable) ((p_2) target).b;
                HedgingStream attemptStream = hedgingRunnable.stream;
                // The next substream follows the current attempt; an attempt at index 0 yields
                // substream 1.
                int nextIndex = hedgingRunnable.attempt.index + 1;
                CalendarDayTracker tracker = HedgingStream.DEFAULT_TRACKER;
                Substream nextSubstream = attemptStream.createSubstream(nextIndex, false);
                ((HedgingRunnable) ((p_2) target).b).stream.drain(nextSubstream);
                return;
            case 27:
                ((HedgingRunnable) target).stream.callExecutor.execute(new p_2(this, 26));
                return;
            default:
                ((StreamClient) target).owner.getClass();
                try {
                    // close() of this stream declares no IOException; this keeps the catch below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    // The primary stream is closed in its own try block, so a failure there is
                    // passed to the error sink and the secondary stream is still closed.
                    if (((StreamClient) target).primaryStream != null) {
                        ((StreamClient) target).primaryStream.close();
                    }
                } catch (IOException e) {
                    ((ErrorSink) ((StreamClient) target).errorSink).onError(e);
                }
                try {
                    // A null secondary stream is skipped; a close failure is passed to the same
                    // error sink.
                    if (((StreamClient) target).secondaryStream != null) {
                        ((StreamClient) target).secondaryStream.close();
                        return;
                    }
                    return;
                } catch (IOException e) {
                    ((ErrorSink) ((StreamClient) target).errorSink).onError(e);
                    return;
                }
        }
    }
}
