/*
 * Serves four unrelated roles, picked by the constructor, that reuse the same untyped fields. With
 * a Context and scheduler it dispatches IPC requests through a replaceable connection in handler.
 * The no-argument form keeps flag-keyed one-shot callbacks and change listeners in two
 * SparseArrays. The TaskRectCalculator form builds an app-to-overview window animation. The
 * Transport form does flow control, with per-stream window state kept on each stream and a
 * connection-level window in handler. Each method casts the fields to the types its own
 * constructor stored, so it must only be called on an instance built by that constructor.
 */
package messenger.ipc;

import transport.ItemMarker;
import transport.Stream;
import transport.Transport;
import overview.AnimationListener;
import overview.AnimationUpdateListener;
import overview.TaskRectCalculator;
import app.text.StringUtils;
import taskview.TaskIconController;
import app.json.adapters.LoadAlarmSnooze;
import app.recents.AnimationRects;
import app.recents.AnimationState;
import app.recents.FormatDateLabel;
import app.recents.RefreshCallback;
import callbacks.SyncContinuation;
import concurrent.NamedThreadFactory;
import buffer.BufferedSource;
import frame.FrameWriter;
import app.helpers.GeneralHelpers;
import tasks.Task;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.anim.Interpolators;
import com.android.systemui.shared.system.RemoteAnimationTargetCompat;
import com.android.systemui.shared.system.SyncRtSurfaceTransactionApplierCompat;
import com.android.systemui.shared.system.TransactionCompat;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Consumer;

public final class MessengerIpcClient implements RefreshCallback {
    /**
     * Holds a Context, a callback SparseArray, a TaskRectCalculator or a Transport, depending on
     * the constructor.
     */
    public final Object context;
    /**
     * Holds a scheduler, a listener SparseArray, the activity used by createAnimator or a
     * FrameWriter.
     */
    public Object executor;
    /**
     * Holds a flag set, a target mode or the initial stream window size, depending on the
     * constructor.
     */
    public int flags;
    public static MessengerIpcClient instance;
    public Object handler;

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.handler = new ActivityAlarmAlertBinding(this);
        this.flags = 1;
        this.executor = scheduledExecutorService;
        // The application context is stored so the singleton does not hold on to a short-lived
        // caller context.
        this.context = context.getApplicationContext();
    }

    public MessengerIpcClient() {
        this.context = new SparseArray();
        this.executor = new SparseArray();
        this.flags = 0;
        this.handler = null;
    }

    public MessengerIpcClient(TaskRectCalculator taskRectCalculator, int targetMode) {
        this.context = taskRectCalculator;
        this.flags = targetMode;
    }

    public static Context getContext(MessengerIpcClient messengerIpcClient) {
        return (Context) messengerIpcClient.context;
    }

    /**
     * Synchronized so that concurrent first calls create one instance, which runs on a single
     * named scheduler thread.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
        }
        return instance;
    }

    public static ScheduledExecutorService getExecutor(MessengerIpcClient messengerIpcClient) {
        return (ScheduledExecutorService) messengerIpcClient.executor;
    }

    /**
     * Registers a one-shot callback keyed by a flag mask; a second callback for the same mask
     * replaces the first.
     */
    public final void addCallback(int flag, Runnable runnable) {
        ((SparseArray) this.context).put(flag, runnable);
    }

    /**
     * Hands incoming stream data to its state, or queues it when the stream's receive window
     * cannot take it all; unknown stream ids are ignored.
     */
    public final void receiveData(boolean endOfStream, int streamId, BufferedSource bufferedSource, boolean flush) {
        GeneralHelpers.checkNotNullMessage(bufferedSource, "source");
        Stream stream = ((Transport) this.context).getStream(streamId);
        if (stream == null) return;
        ItemMarker itemMarker = getStreamState(stream);
        int availableWindow = itemMarker.availableWindow();
        boolean hasPending = itemMarker.buffer.size > 0;
        int sourceSize = (int) bufferedSource.size;
        // Queue the data when earlier data is still pending or the window is too small.
        if (hasPending || availableWindow < sourceSize) {
            // With nothing queued, as much as the window allows is taken at once. For example,
            // with a window of 10 and a source of 25 bytes, 10 are received without end-of-stream
            // and the rest is queued.
            if (!hasPending && availableWindow > 0) {
                itemMarker.receive(availableWindow, bufferedSource, false);
            }
            itemMarker.buffer.moveFrom(bufferedSource, (int) bufferedSource.size);
            // The end-of-stream mark is kept with the queued data so it is not lost before that
            // data is delivered.
            itemMarker.endStream |= endOfStream;
        } else {
            itemMarker.receive(sourceSize, bufferedSource, endOfStream);
        }
        if (flush) flushOutput();

    }

    /**
     * Builds the animation of the closing app's window into its task rectangle in overview.
     */
    @Override
    public final AnimatorSet createAnimator(RemoteAnimationTargetCompat[] targets) {
        TaskIconController taskIconController = (TaskIconController) this.handler;
        if (taskIconController != null) {
            taskIconController.setRunningTaskIconScaledDown(true);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimationListener(this, 0));
        if (((BaseDraggingActivity) this.executor) == null) {
            Log.e("AppToOverviewAnimationProvider", "Animation created, before activity");
            // When no activity is set, a 250 ms placeholder animator still gives the caller a
            // playable set.
            animatorSet.play(ValueAnimator.ofInt(0, 1).setDuration(250L));
            return animatorSet;
        }
        FormatDateLabel targetSet = new FormatDateLabel(targets, 1);
        // The closing target is chosen by the mode stored in flags; without one, the same
        // placeholder is returned.
        RemoteAnimationTargetCompat target = targetSet.findTarget(this.flags);
        if (target == null) {
            Log.e("AppToOverviewAnimationProvider", "No closing app");
            animatorSet.play(ValueAnimator.ofInt(0, 1).setDuration(250L));
            return animatorSet;
        }
        AnimationRects animationRects = new AnimationRects(((BaseDraggingActivity) this.executor));
        int[] location = new int[2];
        View rootView = ((BaseDraggingActivity) this.executor).getRootView();
        rootView.getLocationOnScreen(location);
        // The root view's on-screen bounds are the start rectangle; the calculator below fills the
        // end rectangle from the device profile.
        Rect rect = new Rect(location[0], location[1], location[0] + rootView.getWidth(), location[1] + rootView.getHeight());
        animationRects.setClosingTarget(target);
        animationRects.bounds.set(rect);
        Rect rect2 = new Rect();
        ((TaskRectCalculator) this.context).calculate((BaseDraggingActivity) this.executor, rect2, ((BaseDraggingActivity) this.executor).getDeviceProfile());
        animationRects.setTargetRect(rect2);
        animationRects.applyProfile(((BaseDraggingActivity) this.executor).getDeviceProfile(), false);
        AnimationState animationState = new AnimationState();
        animationState.transactionApplier = new SyncRtSurfaceTransactionApplierCompat(rootView);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(250L);
        valueAnimator.setInterpolator(Interpolators.TOUCH_RESPONSE_INTERPOLATOR);
        valueAnimator.addUpdateListener(new AnimationUpdateListener(animationState, animationRects, targetSet));
        for (RemoteAnimationTargetCompat remoteAnimationTargetCompat : targetSet.targets) {
            // Only the first target with activity type 2 is needed; it adds one more update
            // listener, which drives the targets selected with mode 0 over the same 0-to-1
            // progress.
            if (remoteAnimationTargetCompat.activityType == 2) {
                FormatDateLabel opening = new FormatDateLabel(targets, 0);
                TransactionCompat transactionCompat = new TransactionCompat();
                valueAnimator.addUpdateListener(new SyncContinuation(6, opening, transactionCompat));
                break;
            }
        }
        animatorSet.play(valueAnimator);
        return animatorSet;
    }

    /**
     * Wraps the writer's IOException in an unchecked exception so callers need not declare it.
     */
    public final void flushOutput() {
        try {
            ((FrameWriter) this.executor).flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Bit 64 of flags.
     */
    public final boolean isPaused() {
        return (this.flags & 64) == 64;
    }

    /**
     * Changes every stream window by the difference from the old initial size. For example, going
     * from 65535 to 100000 adds 34465 to each existing stream window and returns true; a smaller
     * size shrinks them and returns false.
     */
    public final boolean setInitialWindowSize(int newSize) {
        if (newSize < 0) {
            throw new IllegalArgumentException(StringUtils.format("Invalid initial window size: ", newSize));

        }
        int delta = newSize - this.flags;
        this.flags = newSize;
        Stream[] streams = ((Transport) this.context).getStreams();
        for (int index = 0; index < streams.length; index++) {
            Stream stream = streams[index];
            ItemMarker itemMarker = (ItemMarker) stream.state;
            if (itemMarker == null) {
                // Streams with no state yet are given one sized to the new initial window, so no
                // delta applies to them.
                ItemMarker newState = new ItemMarker(this, stream.streamId, this.flags);
                newState.stream = stream;
                stream.state = newState;
            } else {
                itemMarker.adjustWindow(delta);
            }
        }
        return delta > 0;
    }

    /**
     * Adds bits to flags and then runs the callbacks and listeners whose masks are now fully set.
     */
    public final void updateFlags(int addedFlags) {
        int oldFlags = this.flags;
        this.flags = addedFlags | oldFlags;
        Object callbacks = this.context;
        int size = ((SparseArray) callbacks).size();
        int listenerIndex = 0;
        for (int index = 0; index < size; index++) {
            int key = ((SparseArray) callbacks).keyAt(index);
            // A callback runs once every bit of its key is set. For example, a key of 0b11 fires
            // when flags 0b01 gain 0b10.
            if ((this.flags & key) == key) {
                Runnable runnable = (Runnable) ((SparseArray) callbacks).valueAt(index);
                if (runnable != null) {
                    ((SparseArray) callbacks).setValueAt(index, null);
                    runnable.run();
                }
            }
        }
        // Notify listeners whose flag combination changed state.
        Object listeners = this.executor;
        int listenerCount = ((SparseArray) listeners).size();
        while (listenerIndex < listenerCount) {
            int key = ((SparseArray) listeners).keyAt(listenerIndex);
            boolean wasSet = (key & oldFlags) == key;
            boolean isSet = (this.flags & key) == key;
            // Since this method only adds bits, a mask can only go from unset to set here, so
            // listeners reached this way receive TRUE.
            if (wasSet != isSet) {
                ((Consumer) ((SparseArray) listeners).valueAt(listenerIndex)).accept(isSet ? Boolean.TRUE : Boolean.FALSE);
            }
            listenerIndex++;
        }
    }

    /**
     * Creates the stream's window state on first use, sized to the current initial window, and
     * stores it on the stream so later calls share it.
     */
    public final ItemMarker getStreamState(Stream stream) {
        ItemMarker itemMarker = (ItemMarker) stream.state;
        if (itemMarker != null) return itemMarker;
        ItemMarker newState = new ItemMarker(this, stream.streamId, this.flags);
        newState.stream = stream;
        stream.state = newState;
        return newState;
    }

    /**
     * A null stream means the connection-level window; growing it lets pending data on all streams
     * be shared out again.
     */
    public final void sendWindowUpdate(Stream stream, int delta) {
        if (stream == null) {
            ((ItemMarker) this.handler).adjustWindow(delta);
            flushPendingWrites();
        } else {
            ItemMarker streamState = getStreamState(stream);
            streamState.adjustWindow(delta);
            LoadAlarmSnooze loadAlarmSnooze = new LoadAlarmSnooze(null);
            // For one stream, buffered data is written up to its new available window, and output
            // is flushed only if something was written.
            streamState.flush(streamState.availableWindow(), loadAlarmSnooze);
            if (loadAlarmSnooze.total > 0) {
                flushOutput();
            }
        }
    }

    /**
     * Shares the connection window among streams with pending data, then writes each stream's
     * share. Pending data is the smaller of a stream's window and its buffered size, minus what is
     * already assigned.
     */
    public final void flushPendingWrites() {
        ItemMarker itemMarker = (ItemMarker) this.handler;
        Transport transport = (Transport) this.context;
        Stream[] streams = transport.getStreams();
        int remaining = itemMarker.windowSize;
        int length = streams.length;
        // Share the connection window evenly among streams that still have data to write.
        while (length > 0 && remaining > 0) {
            // The share is rounded up so the whole window can be used. For example, a window of
            // 100 over 3 streams gives shares of 34, so the streams get 34, 34 and 32.
            int share = (int) Math.ceil((float) remaining / length);
            int activeCount = 0;
            for (int index = 0; index < length && remaining > 0; index++) {
                Stream stream = streams[index];
                ItemMarker streamState = getStreamState(stream);
                int bytes = Math.min(remaining, Math.min(Math.max(0, Math.min(streamState.windowSize, (int) streamState.buffer.size)) - streamState.written, share));
                if (bytes > 0) {
                    streamState.written += bytes;
                    remaining -= bytes;
                }
                if (Math.max(0, Math.min(streamState.windowSize, (int) streamState.buffer.size)) - streamState.written > 0) {
                    // Streams that still have data are packed to the front of the array, so the
                    // next round only divides among them.
                    streams[activeCount] = stream;
                    activeCount++;
                }
            }
            length = activeCount;
        }
        LoadAlarmSnooze loadAlarmSnooze = new LoadAlarmSnooze(null);
        for (Stream stream : transport.getStreams()) {
            ItemMarker streamState = getStreamState(stream);
            streamState.flush(streamState.written, loadAlarmSnooze);
            // The assigned counts are reset so the next call starts from zero.
            streamState.written = 0;
        }
        if (loadAlarmSnooze.total > 0) {
            flushOutput();
        }
    }

    /**
     * Synchronized so that enqueueing and swapping the connection happen as one step for
     * concurrent callers.
     */
    public final synchronized Task sendRequest(OneWayRequest oneWayRequest) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            new StringBuilder(String.valueOf(oneWayRequest).length() + 9);
        }
        if (((ActivityAlarmAlertBinding) this.handler).enqueue(oneWayRequest)) {
            return oneWayRequest.taskCompletionSource.task;
        }
        // The current connection no longer accepts requests, so start a new one.
        ActivityAlarmAlertBinding activityAlarmAlertBinding = new ActivityAlarmAlertBinding(this);
        this.handler = activityAlarmAlertBinding;
        activityAlarmAlertBinding.enqueue(oneWayRequest);
        // Either way the caller gets the request's own task, which the connection settles later.
        return oneWayRequest.taskCompletionSource.task;
    }

    public MessengerIpcClient(Transport transport, FrameWriter frameWriter) {
        GeneralHelpers.checkNotNullMessage(transport, "transport");
        this.context = transport;
        this.executor = frameWriter;
        // Both the initial stream window and the connection window start at 65535.
        this.flags = 65535;
        this.handler = new ItemMarker(this, 0, 65535);
    }
}
