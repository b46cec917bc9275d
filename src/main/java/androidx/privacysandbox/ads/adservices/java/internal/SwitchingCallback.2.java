/*
 * Holds one callback object whose methods each cast the two stored values to the types a single
 * use needs and then either delegate or run the work inline. The largest branch trims a
 * SQLite-backed cache of targets and documents once its byte size reaches a threshold, and another
 * applies an acknowledged write batch to locally stored documents. Other branches delete or insert
 * rows of an event store, record a push token, record the outcome of a remote config fetch,
 * release a file-lock entry and forward listener, matcher and window-rule calls. Apart from the
 * delegating methods, each method reads selector to choose its branch, and a branch it does not
 * name goes to that method's default.
 */
package androidx.privacysandbox.ads.adservices.java.internal;



import app.analytics.SearchAnalytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.WindowMetrics;

import androidx.appcompat.widget.Toolbar;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.extensions.core.util.function.Predicate;

import ch.android.launcher.firebase.PushNotificationService;
import ch.android.launcher.predictions.AppPredictorCompat;
import ch.android.launcher.settings.ui.SettingsActivity;

import collections.DocumentVersionMap;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.ItemInfoWithIcon;
import com.android.launcher3.appprediction.PredictionUiStateManager;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.icons.IconCache;
import com.android.launcher3.util.IntSparseArrayMap;
import com.android.launcher3.util.ItemInfoMatcher;
import com.google.android.gms.ads.OnPaidEventListener;
import com.welrovan.android.model.CustomAnalyticsEvent;

import config.ConfigStorage;
import config.RemoteConfigFetcher;

import coroutines.CoroutineJob;

import app.connectivity.SharedPreferencesDataStore;

import events.ItemListener;
import events.ListenerEvent;

import eventstore.EventStore;

import fetch.FetchException;

import guard.DataListener;

import intents.IntentHandler;
import intents.IntentLauncher;


import app.sync.watch.CrossProcessLockHolder;
import app.sync.watch.DocumentVisitor;
import app.sync.watch.GarbageCollectionResults;
import app.sync.watch.IndexedRowCallback;
import app.sync.watch.LocalDataStore;
import app.sync.watch.LocalStore;
import app.sync.watch.LongTopK;
import app.sync.watch.MutationStore;
import app.sync.watch.SequenceCollector;
import app.sync.watch.SqliteConnection;
import app.sync.watch.TargetStore;
import app.sync.watch.TargetVisitor;
import app.sync.watch.TimeoutSettings;

import model.DocumentKey;
import model.DocumentState;
import model.DocumentVersion;
import model.MutableDocument;

import mutationmodel.Mutation;
import mutationmodel.MutationBatch;
import mutationmodel.MutationResult;

import app.model.PayloadType;

import processing.CollectionProcessor;

import props.CallbackResolver;
import props.PreferenceKey;

import app.parcel.PrefsProvider;

import remote.ConnectionSettings;
import remote.RequestOptions;
import remote.ResponseBuilder;

import di.module.Intrinsics;

import app.event.ErrorListener;

import scheduling.EventHandler;
import scheduling.EventRecord;

import settings.LauncherPrefs;
import app.actions.PrefProperty;

import sql.AnalyticsEventDaoImpl;
import sql.LruParams;
import sql.RowMapper;

import storage.StorageHolder;

import app.text.StringUtils;

import taskresult.TaskResult;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionListener;
import tasks.TaskCompletionSource;

import text.StringSearch;

import util.Logger;
import util.TaskListener;

import webpush.WebPushManager;

import writebatch.WriteBatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Multi-purpose callback: {@code selector} picks which behaviour each callback method runs. The rest of
 * SwitchingCallback: its paid-event listener (onPaidEvent) compiles in SwitchingCallback.java.
 */
public final class SwitchingCallback implements CallbackToFutureAdapter.Resolver, Predicate, TaskCompletionListener, Toolbar.OnMenuItemClickListener, AppPredictorCompat.Callback, IconCache.ItemInfoUpdateReceiver, DataListener, ItemListener, ErrorListener, TaskListener, OnCompleteListener, OnPaidEventListener, ItemInfoMatcher {
    /**
     * Branch number read by run (11, else default), execute (7), matches (0, 1), onComplete (3),
     * test (1) and then (13, 15, 16); the other callback methods ignore it.
     */
    public final int selector;
    /**
     * Cast inside each method to the type that branch expects, so a value of the wrong type fails
     * with ClassCastException when the callback runs, not when it is built.
     */
    public final Object primary;
    /**
     * Second argument of each branch, cast the same way as primary.
     */
    public final Object secondary;

    /**
     * Stores the three values unchecked; null is accepted here and only fails later where a branch
     * dereferences it.
     */
    public SwitchingCallback(int selector, Object primary, Object secondary) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Runs the cache collection for kind 11, or otherwise acknowledges a write batch and returns
     * the local view of its keys.
     */
    @Override
    public Object run() {
        int switchId = selector;
        int index = 0;
        Object secondaryValue = secondary;
        // The cast happens before the switch, so every kind of run needs a LocalStore in primary,
        // even kind 11, which only reads its targetStates.
        LocalStore localStore = (LocalStore) primary;
        switch (switchId) {
            case 11:
                TimeoutSettings lruGc = (TimeoutSettings) secondaryValue;
                SparseArray targetsById = localStore.targetStates;
                LruParams threshold = lruGc.clock;
                long maxBytes = threshold.maxBytes;
                long upperBound = -1;
                // A maximum of -1 turns collection off entirely: no size query runs and an empty
                // result comes back.
                if (maxBytes == -1L) {
                    Logger.log("LruGarbageCollector", "Garbage collection skipped; disabled");
                    return new GarbageCollectionResults();
                }
                StorageHolder sqlitePersistence = (StorageHolder) lruGc.source;
                // The cache size is page_count times page_size, for example 500 pages of 4096
                // bytes give 2,048,000 bytes.
                long pagesByteSize = (Long) ((SqliteConnection) sqlitePersistence.connection).rawQuery("PRAGMA page_count").firstValue(new RowMapper(2)) * ((Long) ((SqliteConnection) sqlitePersistence.connection).rawQuery("PRAGMA page_size").firstValue(new RowMapper(3))).longValue();
                long thresholdBytes = threshold.maxBytes;
                // Collection runs only when the size has reached the threshold; below it control
                // drops to the log line that reports both numbers.
                if (pagesByteSize >= thresholdBytes) {
                    long currentTimeMillis = System.currentTimeMillis();
                    SqliteConnection sqliteConnection = (SqliteConnection) sqlitePersistence.connection;
                    long targetGlobalGCLimit = (Long) sqliteConnection.rawQuery("SELECT COUNT(*) FROM targets").firstValue(new RowMapper(1));
                    // Collects 10% of the orphaned document count plus the target count,
                    // truncated to int. For example, 3000 + 2000 gives 500.
                    int targetCandidate = (int) (10 / 100.0f * ((Long) sqliteConnection.rawQuery("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)").firstValue(new RowMapper(1)) + targetGlobalGCLimit));
                    int limitedAmount = targetCandidate;
                    // The amount is capped at 1000: for example 15,000 targets and orphans give
                    // 1,500 by the ten-percent rule, and 1000 is used instead.
                    if (targetCandidate > 1000) {
                        Logger.log("LruGarbageCollector", StringUtils.concatInt("Capping sequence numbers to collect down to the maximum of 1000 from ", limitedAmount));
                        limitedAmount = 1000;
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // With an amount of zero no sequence numbers are gathered and upperBound stays
                    // -1, which the delete queries below then use as their bound.
                    if (limitedAmount != 0) {
                        // The top-K holder is sized to the amount; target sequence numbers are fed
                        // in first through the collector in mode 0, then orphaned document numbers
                        // in mode 1, and the head of its heap becomes the bound.
                        LongTopK largest = new LongTopK(limitedAmount);
                        SequenceCollector collector = new SequenceCollector(largest, 0);
                        TargetStore targetCache = ((SqliteConnection) sqlitePersistence.connection).targetStore;
                        targetCache.db.rawQuery("SELECT target_proto FROM targets").forEachRow(new TargetVisitor(5, targetCache, collector));
                        collector = new SequenceCollector(largest, 1);
                        ((SqliteConnection) sqlitePersistence.connection).rawQuery("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0").forEachRow(new DocumentVisitor(collector, 0));
                        upperBound = (Long) largest.heap.peek();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis();
                    TargetStore targetCache2 = ((SqliteConnection) sqlitePersistence.connection).targetStore;
                    int[] results = new int[1];
                    // Targets whose last listen sequence number is at or below the bound are
                    // visited; the callback counts removals into results[0] and receives
                    // targetsById.
                    AnalyticsEventDaoImpl statement = targetCache2.db.rawQuery("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                    statement.bind(upperBound);
                    statement.forEachRow(new IndexedRowCallback(targetCache2, targetsById, 4, results));
                    // The target store is flushed after all matching rows were visited and before
                    // the count is read.
                    targetCache2.flush();
                    int targetsRemoved = results[0];
                    long currentTimeMillis4 = System.currentTimeMillis();
                    int[] results2 = new int[1];
                    ArrayList paths = new ArrayList();
                    AnalyticsEventDaoImpl statement2;
                    // Removes orphaned documents in pages of 100 until a short page is returned
                    do {
                        // The query is rebuilt and bound to the bound and a page size of 100 on
                        // every pass; paths from all pages gather in one list, e.g. 250 orphans
                        // give pages of 100, 100 and 50, then a single deleteTargets call.
                        statement2 = ((SqliteConnection) sqlitePersistence.connection).rawQuery("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?");
                        statement2.bind(upperBound, 100);
                    } while (statement2.forEachRow(new IndexedRowCallback(sqlitePersistence, results2, 1, paths)) == 100);
                    ((SqliteConnection) sqlitePersistence.connection).localDataStore.deleteTargets(paths);
                    int docsRemoved = results2[0];
                    long currentTimeMillis5 = System.currentTimeMillis();
                    // The five timestamps split the run into counting, choosing the bound,
                    // removing targets and removing documents; the report is built only when
                    // logging is on.
                    if (Logger.isLoggable()) {
                        StringBuilder sb = StringUtils.newBuilder(StringUtils.appendLongTo(new StringBuilder("LRU Garbage Collection:\n\tCounted targets in "), currentTimeMillis2 - currentTimeMillis, "ms\n"));
                        Locale locale = Locale.ROOT;
                        Logger.log("LruGarbageCollector", StringUtils.newBuilder(StringUtils.newBuilder(StringUtils.newBuilder(sb.append("\tDetermined least recently used " + limitedAmount + " sequence numbers in " + (currentTimeMillis3 - currentTimeMillis2) + "ms\n").toString()).append("\tRemoved " + targetsRemoved + " targets in " + (currentTimeMillis4 - currentTimeMillis3) + "ms\n").toString()).append("\tRemoved " + docsRemoved + " documents in " + (currentTimeMillis5 - currentTimeMillis4) + "ms\n").toString()).append("Total Duration: " + (currentTimeMillis5 - currentTimeMillis) + "ms").toString());
                    }
                    // Both collected and skipped runs return a GarbageCollectionResults built with
                    // no arguments.
                    return new GarbageCollectionResults();
                }
                Logger.log("LruGarbageCollector", "Garbage collection skipped; Cache size " + pagesByteSize + " is lower than threshold " + thresholdBytes);
                return new GarbageCollectionResults();
            default:
                // Acknowledges a completed write: the batch and its payload go to the mutation
                // queue, then each written document is brought up to the committed version.
                WriteBatch write = (WriteBatch) secondaryValue;
                int batchLimit = LocalStore.batchLimit;
                localStore.getClass();
                MutationBatch batch = (MutationBatch) write.batch;
                localStore.mutationQueue.acknowledge(batch, (com.google.protobuf.o_2) write.payload);
                MutationBatch batch2 = (MutationBatch) write.batch;
                // Visits each document key the batch touches.
                for (DocumentKey key : (HashSet<DocumentKey>) batch2.getKeys()) {
                    LocalDataStore dataStore = localStore.dataStore;
                    MutableDocument currentRemote = dataStore.getTargetState(key);
                    DocumentVersionMap versions = (DocumentVersionMap) write.versions;
                    DocumentVersion docVersion = (DocumentVersion) versions.get(key);
                    // Every key of the batch must have a version in the write; the check is given
                    // that condition and message.
                    com.bumptech.glide.e_2.Q(docVersion != null, "docVersions should contain every doc in the write.");
                    // Results are applied only when the stored remote version is older than the
                    // written one; an equal or newer document is left as it is.
                    if (currentRemote.version.compareTo(docVersion) < 0) {
                        List mutations = batch2.mutations;
                        int size = mutations.size();
                        List mutationResults = (List) write.mutationResults;
                        // Mutations and results are paired by index, so both lists must have the
                        // same length, checked before the loop.
                        com.bumptech.glide.e_2.Q(mutationResults.size() == size, "Mismatch between mutations length (%d) and results length (%d)", size, mutationResults.size());
                        int i = 0;
                        while (i < size) {
                            Mutation mutation = (Mutation) mutations.get(i);
                            // Each mutation of this document's key is applied with the result at
                            // the same index, in batch order.
                            if (mutation.key.equals(currentRemote.key)) {
                                mutation.applyToRemoteDocument(currentRemote, (MutationResult) mutationResults.get(i));
                            }
                            i++;
                        }
                        // An INVALID document is not written back; any other is stored under the
                        // write's commit version.
                        if (!currentRemote.documentState.equals(DocumentState.INVALID)) {
                            dataStore.updateTarget(currentRemote, (DocumentVersion) write.commitVersion);
                        }
                    }
                }
                // The batch leaves the mutation queue only after all its documents were updated;
                // commit and the batch id removal follow in that order.
                localStore.mutationQueue.removeBatch(batch2);
                localStore.mutationQueue.commit();
                localStore.batchRegistry.removeBatchId(((MutationBatch) write.batch).batchId);
                MutationStore mutationStore = localStore.mutationStore;
                HashSet hashSet = new HashSet();
                // Collects the keys of mutations whose results carry transform results
                while (index < ((List) write.mutationResults).size()) {
                    List transformResults = ((MutationResult) ((List) write.mutationResults).get(index)).transformResults;
                    if (!transformResults.isEmpty()) {
                        hashSet.add(((Mutation) ((MutationBatch) write.batch).mutations.get(index)).key);
                    }
                    index++;
                }
                // Listeners are told about the documents whose mutation results carried transform
                // results, read by those keys from the local data store.
                mutationStore.notifyChanged(mutationStore.localDataStore.getByKeys(hashSet));
                // Answers the mutation store's lookup over the keys of the batch just
                // acknowledged.
                return localStore.mutationStore.lookup(batch.getKeys());
        }
    }

    /**
     * Hands the completer to the coroutine adapter together with the job in primary and the value
     * in secondary.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((CoroutineJob) primary, secondary, completer);
    }

    /**
     * The event reaches the primary listener first and then the secondary one; if the first
     * throws, the second is not called.
     */
    @Override
    public void dispatchEvent(ListenerEvent event) {
        ItemListener itemListener = (ItemListener) primary;
        ItemListener itemListener2 = (ItemListener) secondary;
        itemListener.dispatchEvent(event);
        itemListener2.dispatchEvent(event);
    }

    /**
     * A non-null error fails the completion source; a null error completes it with the TaskResult
     * held in secondary.
     */
    @Override
    public void onError(Exception error) {
        TaskCompletionSource source = (TaskCompletionSource) primary;
        TaskResult handlePerform = (TaskResult) secondary;
        if (error != null) {
            source.setException(error);
        } else {
            source.setResult(handlePerform);
        }
    }

    /**
     * Kind 7 deletes uploaded event rows by id; every other kind inserts one event record per map
     * entry.
     */
    @Override
    public Object execute() {
        int switchId = selector;
        Object secondaryValue = secondary;
        EventHandler eventHandler = (EventHandler) primary;
        switch (switchId) {
            case 7:
                Iterable uploads = (Iterable) secondaryValue;
                EventStore eventStore = (EventStore) eventHandler.store;
                eventStore.getClass();
                // An empty id collection skips the DELETE, so no statement is built around an
                // empty id list.
                if (uploads.iterator().hasNext()) {
                    String deleteSql = "DELETE FROM events WHERE _id in " + EventStore.buildIdList(uploads);
                    eventStore.writableDatabase().compileStatement(deleteSql).execute();
                }
                return null;
            default:
                Map sessionEvents = (Map) secondaryValue;
                eventHandler.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) sessionEvents.entrySet()) {
                    // Each map value must be an Integer; it is widened to the record's long and
                    // stored with INVALID_PAYLOD as its payload type.
                    long remoteConfigUpdated = ((Integer) entry.getValue()).intValue();
                    PayloadType payloadType = PayloadType.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    EventStore eventStore2 = (EventStore) eventHandler.eventStore;
                    eventStore2.getClass();
                    eventStore2.insert(new EventRecord(remoteConfigUpdated, key, payloadType));
                }
                return null;
        }
    }

    /**
     * Kinds 0 and 1 match against a HashSet with a UserHandle; every other kind uses the
     * IntSparseArrayMap and Boolean form.
     */
    @Override
    public boolean matches(ItemInfo info, ComponentName cn) {
        int switchId = selector;
        Object secondaryValue = secondary;
        Object primaryValue = primary;
        switch (switchId) {
            case 0:
                return ItemInfoMatcher.e((HashSet) primaryValue, (UserHandle) secondaryValue, info, cn);
            case 1:
                return ItemInfoMatcher.f((HashSet) primaryValue, (UserHandle) secondaryValue, info, cn);
        }
        return ItemInfoMatcher.k((IntSparseArrayMap) primaryValue, (Boolean) secondaryValue, info, cn);
    }

    /**
     * Kind 3 handles a push-token lookup result; every other kind hands the stored Intent to the
     * IntentHandler and ignores the task.
     */
    @Override
    public void onComplete(Task task) {
        int switchId = selector;
        Object secondaryValue = secondary;
        Object primaryValue = primary;
        switch (switchId) {
            case 3:
                PushNotificationService pushNotificationService = (PushNotificationService) primaryValue;
                String tokenId = (String) secondaryValue;
                int flags = PushNotificationService.FLAGS;
                Intrinsics.checkNotNullParameter(pushNotificationService, "this$0");
                Intrinsics.checkNotNullParameter(tokenId, "$refreshedToken");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed lookup stores nothing and sends nothing.
                if (task.isSuccessful()) {
                    String deviceId = (String) task.getResult();
                    PrefsProvider prefsProvider = PrefsProvider.forContext(pushNotificationService.getApplicationContext());
                    SharedPreferencesDataStore dataStore = (SharedPreferencesDataStore) prefsProvider.store;
                    String userId = dataStore.getString("unique_user_id", "");
                    StackTraceElement callingElement = Thread.currentThread().getStackTrace()[2];
                    String className = callingElement.getClassName();
                    Intrinsics.checkNotNullExpressionValue(className, "getClassName(...)");
                    StringSearch.substringAfterLast('.', className, className);
                    callingElement.getMethodName();
                    // The registration event is sent only when a unique user id is stored; the
                    // empty default suppresses it.
                    if (!TextUtils.isEmpty(userId)) {
                        CustomAnalyticsEvent analyticsEvent = CustomAnalyticsEvent.Event.newEvent("fcm_registration_token").addProperty("reg_token", tokenId).addProperty("device_id", deviceId);
                        Intrinsics.checkNotNullExpressionValue(analyticsEvent, "addProperty(...)");
                        SearchAnalytics.sendCustomEvent(analyticsEvent);
                    }
                    // A web push subscription starts only for a non-empty token, and deviceId must
                    // then be non-null.
                    if (!TextUtils.isEmpty(tokenId)) {
                        WebPushManager webPushManager = new WebPushManager();
                        Intrinsics.checkNotNull(deviceId);
                        webPushManager.initSubscription(tokenId, deviceId);
                    }
                    // ftoken_id is saved after any successful lookup, even when the token is
                    // empty.
                    dataStore.putString("ftoken_id", tokenId);
                }
                return;
        }
        Intent intent = (Intent) secondaryValue;
        IntentHandler intentHandler = (IntentHandler) primaryValue;
        int flags = IntentHandler.FLAGS;
        intentHandler.handle(intent);
    }

    /**
     * Only two menu item ids are handled; any other returns false so the toolbar passes it on.
     * Both handled ids log the same event, and only the second also flips the preference.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SettingsActivity sActivity = (SettingsActivity) primary;
        LauncherPrefs prefs = (LauncherPrefs) secondary;
        int flags = SettingsActivity.FLAGS;
        sActivity.getClass();
        int itemId = item.getItemId();
        boolean handled = true;
        if (itemId != 2131427398) {
            if (itemId != 2131427430) {
                return false;
            }
            // Flips the stored chooser-method flag
            prefs.suppressUpdates = true;
            PreferenceKey[] keys = LauncherPrefs.PREFERENCE_KEYS;
            PreferenceKey key = keys[111];
            PrefProperty chooserPref = prefs.chooserMethodPref;
            // The flag is read through the same key it is written back with, so each click inverts
            // the stored value.
            boolean toggled = !(Boolean) chooserPref.getValue(key);
            PreferenceKey sameKey = keys[111];
            chooserPref.setValue(toggled, sameKey);
            prefs.suppressUpdates = false;
        }
        sActivity.analytics.logEvent("show_chooser_method");
        return handled;
    }

    @Override
    public void onTargetsAvailable(List targets) {
        // Forwards the targets with the manager and its client to the manager's static handler.
        PredictionUiStateManager.a((PredictionUiStateManager) primary, (PredictionUiStateManager.Client) secondary, targets);
    }

    @Override
    public void reapplyItemInfo(ItemInfoWithIcon info) {
        // Forwards the refreshed item to the folder icon's static handler with the icon's text
        // view.
        FolderIcon.a((FolderIcon) primary, (BubbleTextView) secondary, info);
    }

    /**
     * Kind 1 tests a placeholder rule against the window metrics; every other kind tests a pair
     * rule, both with the Context in secondary.
     */
    @Override
    public boolean test(Object metrics) {
        int switchId = selector;
        Object secondaryValue = secondary;
        Object primaryValue = primary;
        switch (switchId) {
            case 1:
                return EmbeddingAdapter.b((SplitPlaceholderRule) primaryValue, (Context) secondaryValue, (WindowMetrics) metrics);
            default:
                return EmbeddingAdapter.g((SplitPairRule) primaryValue, (Context) secondaryValue, (WindowMetrics) metrics);
        }
    }

    /**
     * Each branch either returns the incoming task or a new task built from it.
     */
    @Override
    public Object then(Task task) {
        switch (selector) {
            case 13:
                CollectionProcessor processor = (CollectionProcessor) primary;
                ConnectionSettings info = (ConnectionSettings) secondary;
                processor.getClass();
                // Builds the response from the task's builder using the connection settings and
                // the processor's request options, then wraps it.
                return CallbackResolver.wrap(((ResponseBuilder) task.getResult()).build(info, (RequestOptions) processor.requestOptions));
            case 15:
                Context context = (Context) primary;
                Intent intent = (Intent) secondary;
                Object launcherDefault = IntentLauncher.launcherDefault;
                int status = ((Integer) task.getResult()).intValue();
                // Any status other than 402 passes the task through unchanged; only that status
                // launches the intent again and continues on the new task.
                if (status != 402) {
                    return task;
                }
                return IntentLauncher.launchIntent(context, intent).continueWith(new androidx.arch.core.executor.a_2(25), new RowMapper(7));
            case 16:
                CrossProcessLockHolder locker = (CrossProcessLockHolder) primary;
                String newFileLock = (String) secondary;
                // The lock's map entry is removed while holding the holder's monitor, and the task
                // is returned as is.
                synchronized (locker) {
                    ((Map) locker.secondary).remove(newFileLock);
                }
                return task;
            default:
                RemoteConfigFetcher remoteConfigFetcher = (RemoteConfigFetcher) primary;
                Date date = (Date) secondary;
                int[] statusCodes = RemoteConfigFetcher.statusCodes;
                remoteConfigFetcher.getClass();
                // Records the fetch outcome: a success writes -1 and the fetch time, a
                // FetchException writes 2, any other exception writes 1, and a failure without an
                // exception writes nothing.
                if (task.isSuccessful()) {
                    ConfigStorage configStorage = remoteConfigFetcher.storage;
                    // Each write is made while holding the storage's lock, and apply saves it
                    // without waiting for the disk.
                    synchronized (configStorage.lock) {
                        configStorage.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                    return task;
                }
                Exception exception = task.getException();
                if (exception == null) {
                    return task;
                }
                if (exception instanceof FetchException) {
                    ConfigStorage configStorage2 = remoteConfigFetcher.storage;
                    synchronized (configStorage2.lock) {
                        configStorage2.prefs.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    ConfigStorage configStorage3 = remoteConfigFetcher.storage;
                    synchronized (configStorage3.lock) {
                        configStorage3.prefs.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
                return task;
        }
    }
}
