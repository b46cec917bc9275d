/*
 * Routes many unrelated callback interfaces through one object that pairs an integer kind with a
 * target object. Each interface method casts target to the type it needs. Where one method serves
 * several uses, it switches on kind to pick the branch. Both fields are final and set only in the
 * constructor, so an instance always takes the same branch of each method. A kind must be paired
 * with a target of the matching type, because every branch casts without checking and a mismatch
 * throws ClassCastException; methods with no switch ignore kind entirely.
 */
package androidx.core.view.inputmethod;

import mapping.RowMapper;

import backendjson.JsonParser;
import backendjson.RequestBody;

import recents.ActivityController;
import recents.LoadingViewHolder;
import recents.ProgressSource;
import recents.RecentsInputHandler;
import recents.StateToggle;

import events.EventRecord;

import listeners.OnClickAction;

import touchcontrol.NoOpResult;

import recentsanimation.InsertDefaultCitiesState;
import app.recents.RecentsAnimationState;
import recentsanimation.RecentsCallback;
import recentsanimation.RecentsUpdater;
import recentsanimation.RefreshCallback;

import scheduling.ActivityAlarmAlertBinding;
import scheduling.EventWriter;
import scheduling.HeaderClickHandler;

import eventstore.CallbackAction;
import eventstore.DatabaseHolder;
import eventstore.EventDatabase;
import eventstore.GestureHandlerFactory;
import eventstore.LoadAlarmSnooze;
import eventstore.SyncContinuation;

import synchronization.ClickAction;

import checks.NullChecks;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.util.Log;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import actions.InstanceHolder;
import actions.PackageResolver;
import backend.BackendRequest;
import backend.BackendResponse;
import backend.QueryAction;
import backend.TransportBackend;
import callbacks.ResultEvent;
import app.compat.InputHandle;
import config.TransactionConfig;
import encoding.JsonEncoder;
import app.exception.CastFailureException;
import app.launcher.helpers.LauncherUtils;
import holders.ResourceHolder;
import insets.InsetsProvider;
import logging.Logs;
import app.model.SectionInfo;
import smartspacedata.SmartspaceData;
import app.time.ClockSource;

import ch.android.launcher.preferences.SmartspaceHideClockPreference;
import ch.android.launcher.search.adapter.IconLoadCallback;
import ch.android.launcher.search.variant.SearchVariantActivity;
import ch.android.launcher.settings.ui.SettingsActivity;

import com.android.launcher3.Alarm;
import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.LauncherModel;
import com.android.launcher3.OnAlarmListener;
import com.android.launcher3.PagedView;
import com.android.launcher3.Utilities;
import com.android.launcher3.graphics.DragPreviewProvider;
import com.android.launcher3.graphics.LauncherPreviewRenderer;
import com.android.launcher3.help.page.HelpActivity;
import com.android.launcher3.icons.BitmapRenderer;
import com.android.launcher3.model.BaseLoaderResults;
import com.android.launcher3.notification.NotificationFooterLayout;
import com.android.launcher3.notification.NotificationInfo;
import com.android.launcher3.notification.NotificationItemView;
import com.android.launcher3.notification.NotificationListener;
import com.android.launcher3.uioverrides.UiFactory;
import com.android.launcher3.uioverrides.touchcontrollers.FlingAndHoldTouchController;
import com.android.launcher3.util.IntArray;
import com.android.launcher3.util.SecureSettingsObserver;
import com.android.quickstep.views.TaskView;
import com.android.systemui.shared.system.InputConsumerController;
import com.android.systemui.shared.system.LatencyTrackerCompat;
import com.android.systemui.shared.system.RemoteAnimationTargetCompat;
import com.android.weather.presentation.ui.home.WeatherInfoActivity;

import com.google.android.apps.nexuslauncher.smartspace.SmartspaceCard;
import com.google.android.apps.nexuslauncher.smartspace.SmartspaceController;
import com.google.android.apps.nexuslauncher.smartspace.SmartspaceType;

import tasks.TaskListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.function.Supplier;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback implementation; {@code kind} selects which behaviour applies to {@code target}.
 */
public final class a_2
        implements
        InputConnectionCompat.OnCommitContentListener,
        TaskListener,
        ActivityResultCallback,
        Preference.OnPreferenceClickListener,
        BitmapRenderer,
        LauncherModel.CallbackTask,
        NotificationFooterLayout.IconAnimationEndListener,
        SecureSettingsObserver.OnChangeListener,
        RefreshCallback,
        InsertDefaultCitiesState,
        InputConsumerController.InputListener,
        InputHandle,
        RecentsCallback,
        BaseDraggingActivity.OnStartCallback,
        OnAlarmListener,
        PagedView.ComputePageScrollsLogic,
        SwipeRefreshLayout.OnRefreshListener,
        ClickAction,
        LoadAlarmSnooze
{
    /**
     * Picks the branch in the switching methods; any value that no case names falls to that
     * method's default branch, which still casts target to the default type.
     */
    public final int kind;
    /**
     * Receiver of the delegated work; the type it must have depends on which interface method is
     * called and, for switching methods, on kind.
     */
    public final Object target;

    /**
     * Runs one query job on an EventDatabase reached through target. Kind 25 queries with an age
     * cutoff and returns an Integer, 26 runs a CallbackAction job and returns null, and 27 reads
     * dropped-event rows into a SectionInfo. Any other kind writes every record from a
     * QueryAction(4) query to the writer and returns null.
     */
    @Override
    public final Object execute() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 25:
                EventDatabase eventDatabase = (EventDatabase) ((SyncContinuation) target);
                // The cutoff is the clock's current time minus the retention window; for example,
                // time 1,000,000 ms with 600,000 ms retention gives 400,000, which is passed to
                // the query job.
                long cutoff =
                        ((ClockSource) eventDatabase.clock).getTime()
                                - eventDatabase.continuation.retentionMillis;
                Integer num =
                        (Integer)
                                eventDatabase.query(
                                        new GestureHandlerFactory(eventDatabase, cutoff, 0));
                // Calling getClass() dereferences the result, so a null count throws
                // NullPointerException here instead of being returned.
                num.getClass();
                return num;
            case 26:
                EventDatabase eventDatabase2 =
                        (EventDatabase) ((ActivityAlarmAlertBinding) target).database;
                // Dereferences the database first, so a null database fails before any query job
                // is built.
                eventDatabase2.getClass();
                eventDatabase2.query(new CallbackAction(eventDatabase2, 0));
                return null;
            case 27:
                EventDatabase eventDatabase3 = (EventDatabase) ((DatabaseHolder) target);
                eventDatabase3.getClass();
                int Callback = SectionInfo.defaultValue;
                // The SQL selects log source, reason and dropped count; an empty map and a
                // RowMapper travel with it to the job, and the job's result is cast to
                // SectionInfo, so it must return that type.
                RowMapper callback = new RowMapper(6);
                HashMap hashMap = new HashMap<>();
                return (SectionInfo)
                        eventDatabase3.query(
                                new IconLoadCallback(
                                        eventDatabase3,
                                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                        hashMap,
                                        callback));
            default:
                HeaderClickHandler headerClickHandler = (HeaderClickHandler) target;
                EventDatabase eventDatabase4 = (EventDatabase) headerClickHandler.database;
                eventDatabase4.getClass();
                // Each record the query yields is written in turn with the same arguments 1 and
                // false; an empty result writes nothing and the method still returns null.
                for (EventRecord record :
                        (Iterable<EventRecord>) eventDatabase4.query(new QueryAction(4))) {
                    ((EventWriter) headerClickHandler.writer).write(record, 1, false);
                }
                return null;
        }
    }

    /**
     * Binds loader output to the model callbacks: kind 7 binds one ItemInfo, 8 binds the screen
     * ids held in an IntArray, and any other kind hands the callbacks to the BaseLoaderResults
     * target.
     */
    @Override
    public final void execute(LauncherModel.Callbacks launcherModelCallbacks) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 7:
                BaseLoaderResults.bindItem((ItemInfo) target, launcherModelCallbacks);
                return;
            case 8:
                launcherModelCallbacks.bindScreens((IntArray) target);
                return;
            default:
                BaseLoaderResults.bindCallbacks((BaseLoaderResults) target, launcherModelCallbacks);
                return;
        }
    }

    /**
     * Argument order is target first and kind second, the reverse of the field order above.
     */
    public a_2(Object obj, int callback) {
        this.kind = callback;
        this.target = obj;
    }

    /**
     * Ignores kind. After passing the preference and event to the null checks, it turns the
     * preference on when the context holds write-secure-settings permission. Otherwise it shows a
     * short toast from a string resource and leaves the check state as it was.
     */
    @Override
    public final void onResult(ResultEvent resultEvent) {
        SmartspaceHideClockPreference smartspaceHideClockPreference =
                (SmartspaceHideClockPreference) target;
        int i = SmartspaceHideClockPreference.FLAGS;
        NullChecks.checkNotNull(smartspaceHideClockPreference, "this$0");
        NullChecks.checkNotNull(resultEvent, "it");
        if (Utilities.hasWriteSecureSettingsPermission(
                smartspaceHideClockPreference.getContext())) {
            smartspaceHideClockPreference.setChecked(true);
        } else {
            Toast.makeText(
                            smartspaceHideClockPreference.getContext(),
                            2132018117,
                            Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Kind 13 hands the new state to the FlingAndHoldTouchController static handler; any other
     * kind stores it with setFlag on a StateToggle target.
     */
    @Override
    public final void onToggled(boolean z) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 13:
                FlingAndHoldTouchController.onToggled((FlingAndHoldTouchController) target, z);
                return;
            default:
                ((StateToggle) target).setFlag(z);
                return;
        }
    }

    /**
     * Kind 12 builds the animator through UiFactory with a CancellationSignal target; any other
     * kind builds it from a LoadingViewHolder and attaches an OnClickAction for that holder to the
     * returned set.
     */
    @Override
    public final AnimatorSet createAnimator(RemoteAnimationTargetCompat[] remoteAnimationTargetCompatArr) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 12:
                return UiFactory.createAnimator((CancellationSignal) target, remoteAnimationTargetCompatArr);
            default:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) target;
                // When latency tracking is on, logs the uptime elapsed since startUptime, cast to
                // int; for example a start of 5,000 ms and a current uptime of 5,320 ms logs 320.
                if (LatencyTrackerCompat.isEnabled(loadingViewHolder.host.context)) {
                    LatencyTrackerCompat.logToggleRecents(
                            (int) (SystemClock.uptimeMillis() - loadingViewHolder.startUptime));
                }
                // The holder's listener is unregistered before its animator creates the set for
                // the given targets.
                loadingViewHolder.listener.unregister();
                AnimatorSet animatorSetCreateAnimator =
                        loadingViewHolder.animator.createAnimator(
                                remoteAnimationTargetCompatArr);
                animatorSetCreateAnimator.addListener(new OnClickAction(loadingViewHolder, 4));
                return animatorSetCreateAnimator;
        }
    }

    /**
     * Kind 4 draws a drag preview into the canvas; any other kind renders a launcher preview from
     * a LauncherPreviewRenderer target.
     */
    @Override
    public final void draw(Canvas canvas) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4:
                DragPreviewProvider.drawPreview((DragPreviewProvider) target, canvas);
                return;
            default:
                LauncherPreviewRenderer.renderPreview((LauncherPreviewRenderer) target, canvas);
                return;
        }
    }

    /**
     * Ignores kind. It POSTs the request body as gzip-compressed JSON and maps the outcome to a
     * BackendResponse. Connection failures become 500 and write failures become 400. Redirects
     * carry the Location URL, other non-200 codes pass through unchanged, and a 200 reply is
     * parsed for its wait time.
     */
    public final Object sendRequest(Object obj) throws IOException {
        TransportBackend transportBackend = (TransportBackend) target;
        BackendRequest backendRequest = (BackendRequest) obj;
        transportBackend.getClass();
        URL url = backendRequest.url;
        if (Log.isLoggable(Logs.tag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) backendRequest.url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed by the connection; 301, 302 and 307 are returned below
        // together with their Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.7 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = backendRequest.apiKey;
        // The API key header is sent only when the request carries a key.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // The nested blocks close the gzip stream and then the raw output stream on success and on
        // failure; an error from a close is attached as suppressed to the error already being
        // thrown.
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    JsonEncoder jsonEncoder = transportBackend.serializer;
                    RequestBody body = backendRequest.body;
                    jsonEncoder.write(
                            new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)), body);
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                gZIPOutputStream.close();
            } catch (Throwable th3) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            // A host that cannot be reached or resolved yields a 500 response instead of an
            // exception.
            Logs.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (CastFailureException | IOException e2) {
            // Encoder cast failures and any other IOException raised while writing the body yield
            // a 400 response; ConnectException and UnknownHostException are IOExceptions but are
            // caught by the clause above first.
            Logs.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new BackendResponse(400, null, 0L);
        }
        // This call is outside the try, so an IOException while reading the status reaches the
        // caller instead of becoming a 400 or 500.
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable(Logs.tag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", Integer.valueOf(responseCode));
        }
        Logs.header(
                "CctTransportBackend",
                httpURLConnection.getHeaderField("Content-Type"),
                "Content-Type: %s");
        Logs.header(
                "CctTransportBackend",
                httpURLConnection.getHeaderField("Content-Encoding"),
                "Content-Encoding: %s");
        // For a redirect, new URL throws MalformedURLException when the Location header is missing
        // or invalid, and that exception propagates to the caller.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new BackendResponse(
                    responseCode,
                    new URL(httpURLConnection.getHeaderField("Location")),
                    0L);
        }
        // Any other non-200 code is returned with no URL and a wait time of 0, and the body is not
        // read.
        if (responseCode != 200) {
            return new BackendResponse(responseCode, null, 0L);
        }
        // The reply is decompressed only when it declares gzip content encoding;
        // try-with-resources closes the wrapper and the raw stream.
        try (InputStream inputStream = httpURLConnection.getInputStream();
                InputStream responseStream =
                        "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                ? new GZIPInputStream(inputStream)
                                : inputStream) {
            // The parsed body's waitMillis becomes the response's third value; redirect and error
            // responses always use 0.
            return new BackendResponse(
                    responseCode,
                    null,
                    JsonParser.parse(
                                    new BufferedReader(new InputStreamReader(responseStream)))
                            .waitMillis);
        }
    }

    /**
     * Ignores both arguments and kind, and returns the current value of the target's animation.
     */
    @Override
    public final float getProgress(
            RemoteAnimationTargetCompat remoteAnimationTargetCompat,
            float targetAlpha) {
        return ((ProgressSource) target).animation.value;
    }

    /**
     * Starts a transaction on the SQLiteDatabase target and returns null; by the SQLiteDatabase
     * contract the caller must later mark it successful and end it, or it rolls back.
     */
    @Override
    public final Object beginDatabaseTransaction() {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) target;
        TransactionConfig transactionConfig = EventDatabase.transaction;
        sQLiteDatabase.beginTransaction();
        return null;
    }

    /**
     * Kind 2 passes the result to the voice-search handler of a SearchVariantActivity; any other
     * kind passes it to the help-detail handler of a HelpActivity.
     */
    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                SearchVariantActivity.onVoiceSearchResult(
                        (SearchVariantActivity) target, (ActivityResult) obj);
                return;
            default:
                HelpActivity.onHelpDetailResult((HelpActivity) target, (ActivityResult) obj);
                return;
        }
    }

    /**
     * Starts the ActivityController target with the activity that has just started.
     */
    @Override
    public final void onActivityStart(BaseDraggingActivity baseDraggingActivity) {
        ActivityController activityController = (ActivityController) target;
        int i = ActivityController.FLAGS;
        activityController.start(baseDraggingActivity);
    }

    /**
     * Kind 20 calls update(true) on a RecentsUpdater. Any other kind refreshes the smartspace data
     * and clears only the slots whose content disappeared during that refresh.
     */
    @Override
    public final void onAlarm(Alarm alarm) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 20:
                ((RecentsUpdater) target).update(true);
                return;
            default:
                SmartspaceController smartspaceController = (SmartspaceController) target;
                SmartspaceData smartspaceData = smartspaceController.state;
                // Card presence and the current entry are captured before refresh, so only a
                // change from present to absent triggers an update.
                boolean z = ((SmartspaceCard) smartspaceData.card) != null;
                boolean zHasCurrent = smartspaceData.hasCurrent();
                smartspaceData.refresh();
                // A card that existed before refresh but is gone after it clears the weather slot.
                if (z && ((SmartspaceCard) smartspaceData.card) == null) {
                    smartspaceController.updateCard(null, SmartspaceType.WEATHER);
                }
                // A current entry that expired clears the current slot and broadcasts an expire
                // intent to the package the resolver returns. If there was no current entry before
                // refresh, nothing is sent.
                if (zHasCurrent && !smartspaceData.hasCurrent()) {
                    smartspaceController.updateCard(null, SmartspaceType.CURRENT);
                    Intent intent =
                            new Intent("com.google.android.apps.gsa.smartspace.EXPIRE_EVENT");
                    InstanceHolder instanceHolder = PackageResolver.INSTANCE;
                    Context context = smartspaceController.context;
                    context.sendBroadcast(
                            intent.setPackage(
                                            ((PackageResolver) instanceHolder.getInstance(context))
                                                    .getPackage())
                                    .addFlags(268435456));
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onCommitContent(
            InputContentInfoCompat inputContentInfoCompat,
            int i,
            Bundle bundle) {
        // Delegates commit-content handling to InputConnectionCompat with the target view; the
        // returned boolean passes straight back to the caller.
        return InputConnectionCompat.a(
                (View) target, inputContentInfoCompat, i, bundle);
    }

    @Override
    public final void onIconAnimationEnd(NotificationInfo notificationInfo) {
        // Forwards the finished icon animation and its notification to the NotificationItemView
        // target's handler.
        NotificationItemView.handleIconAnimationEnd((NotificationItemView) target, notificationInfo);
    }

    /**
     * Feeds motion and key events to a touch controller created lazily from the supplier, and
     * reports whether the event was consumed. Only key events return true; motion events are
     * reported as not consumed even when forwarded.
     */
    @Override
    public final boolean onInputEvent(InputEvent inputEvent) {
        RecentsInputHandler inputHandler = (RecentsInputHandler) target;
        inputHandler.getClass();
        boolean z = false;
        Supplier supplier = inputHandler.factory;
        if (inputEvent instanceof MotionEvent) {
            MotionEvent motionEvent = (MotionEvent) inputEvent;
            int action = motionEvent.getAction();
            // ACTION_DOWN marks the touch as active and creates the controller on first use, so
            // the rest of the gesture has a receiver.
            if (action == 0) {
                inputHandler.touchDown = true;
                if (inputHandler.touchController == null) {
                    inputHandler.touchController = (NoOpResult) supplier.get();
                }
            } else if (action == 3 || action == 1) {
                // ACTION_UP or ACTION_CANCEL ends the touch. A finish deferred while the finger
                // was down runs now, and the state field is nulled first so that state is finished
                // at most once.
                inputHandler.touchDown = false;
                if (inputHandler.pendingFinish) {
                    inputHandler.pendingFinish = false;
                    RecentsAnimationState recentsAnimationState = inputHandler.animationState;
                    inputHandler.animationState = null;
                    if (recentsAnimationState != null) {
                        recentsAnimationState.finishAnimation(null, true, false);
                    }
                }
            }
            // Every motion event is forwarded once a controller exists; events before the first
            // down or key event find none and are dropped.
            NoOpResult noOpResult = inputHandler.touchController;
            if (noOpResult != null) {
                noOpResult.onMotionEvent(motionEvent);
            }
        } else if (inputEvent instanceof KeyEvent) {
            // A key event also creates the controller when needed, then it is always forwarded and
            // counted as consumed.
            if (inputHandler.touchController == null) {
                inputHandler.touchController = (NoOpResult) supplier.get();
            }
            inputHandler.touchController.onKeyEvent((KeyEvent) inputEvent);
            z = true;
        }
        return z;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Ignores kind and shows the reset dialog under the tag reset_icons; returning true marks
        // the click as handled.
        Fragment fragment = (SettingsActivity.IconsFragment) target;
        int i = SettingsActivity.IconsFragment.FLAGS;
        fragment.getClass();
        new SettingsActivity.SyncBlock()
                .show(fragment.getFragmentManager(), "reset_icons");
        return true;
    }

    @Override
    public final void onRefresh() {
        // Ignores kind; after the null check on the activity, a swipe refresh reloads the weather
        // shown by the target activity.
        WeatherInfoActivity weatherInfoActivity = (WeatherInfoActivity) target;
        LauncherUtils launcherUtils = WeatherInfoActivity.launcherUtils;
        NullChecks.checkNotNull(weatherInfoActivity, "this$0");
        weatherInfoActivity.refreshWeather();
    }

    @Override
    public final void onSettingsChanged(boolean z) {
        // Passes the new setting state to the NotificationListener target's static handler.
        NotificationListener.handleSettingsChanged((NotificationListener) target, z);
    }

    @Override
    public final boolean shouldIncludeView(View view) {
        // Includes a view in page scroll computation unless it is GONE or is the target TaskView
        // itself; INVISIBLE views still count.
        TaskView taskView = (TaskView) target;
        InsetsProvider snapToPage = ResourceHolder.insetsProvider;
        return view.getVisibility() != 8 && view != taskView;
    }
}
