/*
 * Runs Room database reads and writes, plus several other background jobs, through one Callable
 * whose branch is chosen by an integer kind fixed at construction. call sends kinds 7, 8 and any
 * unlisted kind to readRows, which maps cursor rows into JobSpec, Slot or SearchHistoryEntry
 * lists, and sends kinds 3 and 5 to resetDataCollection. The app-id lookup, app-instance-id
 * lookup, runnable execution, value application and single-row inserts are handled inline. The dao
 * and query fields are cast per kind, so a mismatched pair fails with ClassCastException when run.
 * Kind 7 releases its query only in finalize, while kind 8 and the default release it right after
 * reading.
 */
package app.alarms.tasks;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.alarm.db.AlarmDaoImpl;
import app.alarm.db.SnoozeDaoImpl;
import app.model2.JobSpec;
import app.model2.Slot;
import dao.AnalyticsEventDaoImpl;
import analytics.db.AnalyticsEventEntity;
import async.DeferredResult;
import async.TaskHolder;
import cache.CacheEntry;
import checks.NullChecks;
import common.AnalyticsEventFactory;
import crash.DataCollectionManager;
import crash.FileFilter;
import crash.ResetTask;
import crash.TokenController;
import lang.UnitValue;
import reports.DirectoryHolder;
import reports.ReportDirectories;
import searchdb.SearchHistoryDaoImpl;
import searchmodel.SearchHistoryEntry;
import status.CollectionStatus;
import work.ExecutorTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class RoomQueryTask implements Callable {
    /**
     * Chooses the branch in call, readRows, resetDataCollection and finalize; what dao and query
     * must hold depends on it.
     */
    public final int kind;
    public final Object dao;
    public final Object query;

    public RoomQueryTask(int kind, Object dao, Object query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Runs the Room query on the DAO's database and turns each row into a model object: kind 7
     * gives JobSpec, kind 8 gives Slot, any other kind gives SearchHistoryEntry; the cursor is
     * closed in finally even when a column lookup throws.
     */
    public final ArrayList readRows() {
        switch (this.kind) {
            case 7: {
                Cursor cursor = DBUtil.query(((AlarmDaoImpl) this.dao).database, (RoomSQLiteQuery) this.query, false, null);
                try {
                    // Column indexes are resolved once before the loop; a missing column throws
                    // before any row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int labelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int enabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    int silentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "silent");
                    int hourofdayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hourofday");
                    int minutesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
                    int timemillisColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timemillis");
                    int disabledForDayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "disabledForDay");
                    int daysofweekColumn = CursorUtil.getColumnIndexOrThrow(cursor, "daysofweek");
                    int vibrateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vibrate");
                    int repeatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repeat");
                    int ringToneUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ringToneUri");
                    int snoozeTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "snoozeTime");
                    int alarmTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "alarmType");
                    int reminderDaysColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDays");
                    int volumeLevelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "volumeLevel");
                    int increaseTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "alarmVolumeIncreaseTime");
                    int increaseTimeUnitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "alarmVolumeIncreaseTimeUnit");
                    // The list is presized to the row count, so one row per result entry is
                    // expected.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The id is read with getInt, so only its 32-bit value reaches JobSpec.
                        long id = cursor.getInt(idColumn);
                        String label = cursor.isNull(labelColumn) ? null : cursor.getString(labelColumn);
                        // Booleans are stored as integers and any nonzero value counts as true, so
                        // 2 reads as true and only 0 reads as false.
                        boolean enabled = cursor.getInt(enabledColumn) != 0;
                        boolean silent = cursor.getInt(silentColumn) != 0;
                        int hourofday = cursor.getInt(hourofdayColumn);
                        int minutes = cursor.getInt(minutesColumn);
                        long timemillis = cursor.getLong(timemillisColumn);
                        int disabledForDay = cursor.getInt(disabledForDayColumn);
                        int daysofweek = cursor.getInt(daysofweekColumn);
                        boolean vibrate = cursor.getInt(vibrateColumn) != 0;
                        boolean repeat = cursor.getInt(repeatColumn) != 0;
                        String ringToneUri = cursor.isNull(ringToneUriColumn) ? null : cursor.getString(ringToneUriColumn);
                        int snoozeTime = cursor.getInt(snoozeTimeColumn);
                        int alarmType = cursor.getInt(alarmTypeColumn);
                        int reminderDays = cursor.getInt(reminderDaysColumn);
                        int volumeLevel = cursor.getInt(volumeLevelColumn);
                        int alarmVolumeIncreaseTime = cursor.getInt(increaseTimeColumn);
                        // Unlike label and ringtone URI, the unit text is not allowed to stay
                        // null: a null or a name that is not an exact TimeUnit constant, such as
                        // MINUTES, throws and aborts the whole read.
                        String string = cursor.isNull(increaseTimeUnitColumn) ? null : cursor.getString(increaseTimeUnitColumn);
                        ((AlarmDaoImpl) this.dao).converter.getClass();
                        NullChecks.checkNotNullParameter(string, "timeUnit");
                        list.add(new JobSpec((int) id, label, enabled, silent, hourofday, minutes, timemillis, disabledForDay, daysofweek, vibrate, repeat, ringToneUri, snoozeTime, alarmType, reminderDays, volumeLevel, alarmVolumeIncreaseTime, TimeUnit.valueOf(string)));
                    }
                    return list;
                } finally {
                    // Only the cursor is closed here; for this kind the query is released in
                    // finalize.
                    cursor.close();
                }
            }
            case 8: {
                Cursor cursor = DBUtil.query(((SnoozeDaoImpl) this.dao).database, (RoomSQLiteQuery) this.query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int alarmIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "alarm_id");
                    int timemillisColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timemillis");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Slot takes id, time and then alarm id, an order that differs from the
                        // column lookups above.
                        list.add(new Slot(cursor.getInt(idColumn), cursor.getLong(timemillisColumn), cursor.getInt(alarmIdColumn)));
                    }
                    return list;
                } finally {
                    // Both the cursor and the query are released once this single read finishes.
                    cursor.close();
                    ((RoomSQLiteQuery) this.query).release();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(((SearchHistoryDaoImpl) this.dao).database, (RoomSQLiteQuery) this.query, false, null);
                try {
                    int searchTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "searchText");
                    int timeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new SearchHistoryEntry(cursor.isNull(searchTextColumn) ? null : cursor.getString(searchTextColumn), cursor.getLong(timeStampColumn)));
                    }
                    return list;
                } finally {
                    // As with kind 8, the query is released right after its one read.
                    cursor.close();
                    ((RoomSQLiteQuery) this.query).release();
                }
            }
        }
    }

    /**
     * For kind 3, query holds a Boolean decision and dao a p1_2 whose c field is the
     * DataCollectionManager; every other kind hands dao and query to ResetTask.execute as a
     * ResetTask and a CacheEntry.
     */
    public final TaskHolder resetDataCollection() {
        TaskHolder task;
        int integrityType = this.kind;
        Object result = this.query;
        Object impl = this.dao;
        switch (integrityType) {
            case 3: {
                boolean booleanValue = ((Boolean) result).booleanValue();
                CollectionStatus status = CollectionStatus.instance;
                // On false: report status 2, delete the filtered report files, empty the images,
                // cache and logs directories, complete the reset signal and return an already
                // completed task.
                if (!booleanValue) {
                    status.report(2);
                    com.google.android.gms.internal.measurement.p1_2 holder = (com.google.android.gms.internal.measurement.p1_2) impl;
                    DataCollectionManager manager = (DataCollectionManager) holder.c;
                    FileFilter filter = DataCollectionManager.reportFilter;
                    // Only files in the manager's file store that pass reportFilter are deleted
                    // here; the three directories below are emptied completely.
                    for (File file : (List<File>) ReportDirectories.toList(((File) manager.fileStore.value).listFiles(filter))) {
                        file.delete();
                    }
                    ReportDirectories directories = ((DirectoryHolder) ((DataCollectionManager) holder.c).reportStore.value).directories;
                    DirectoryHolder.deleteAll(ReportDirectories.toList(((File) directories.imagesDir).listFiles()));
                    DirectoryHolder.deleteAll(ReportDirectories.toList(((File) directories.cacheDir).listFiles()));
                    DirectoryHolder.deleteAll(ReportDirectories.toList(((File) directories.logsDir).listFiles()));
                    ((DataCollectionManager) holder.c).resetSignal.complete(null);
                    task = AnalyticsEventFactory.resultOf(null);
                } else {
                    // On true: report status 3, complete the token controller's enabled signal,
                    // then chain an ExecutorTask of kind 25 onto holder.b on the manager's
                    // executor and return that chained task.
                    status.report(3);
                    com.google.android.gms.internal.measurement.p1_2 holder = (com.google.android.gms.internal.measurement.p1_2) impl;
                    TokenController tokenController = ((DataCollectionManager) holder.c).tokenController;
                    if (!booleanValue) {
                        tokenController.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    tokenController.enabledSignal.complete(null);
                    // The same executor both runs the continuation and is passed into the
                    // ExecutorTask.
                    Executor executor = (Executor) ((DataCollectionManager) holder.c).executors.executor;
                    task = ((DeferredResult) holder.b).then(executor, new ExecutorTask(this, executor, 25));
                }
                return task;
            }
            default: {
                return ResetTask.execute((ResetTask) impl, (CacheEntry) result);
            }
        }
    }

    @Override
    public final Object call() {
        Object obj = null;
        switch (this.kind) {
            // The service is prepared first, then its store must be initialized before the app id
            // for the query string is looked up.
            case 0: {
                ServiceHolder holder = (ServiceHolder) this.dao;
                holder.service.prepare();
                MeasurementStore store = holder.service.store;
                MeasurementService.checkInitialized(store);
                return store.getAppId((String) this.query);
            }
            // The app instance id is returned only when both the stored consent for the app and
            // the request's own consent settings grant analytics storage; otherwise a warning is
            // logged and null is returned.
            case 1: {
                MeasurementService measurementService = (MeasurementService) this.dao;
                AppInstanceRequest appInstanceRequest = (AppInstanceRequest) this.query;
                String appId = appInstanceRequest.appId;
                // A request without an app id is rejected before any consent check.
                AnalyticsEventFactory.checkNotNull(appId);
                GestureHandler consentState = measurementService.getConsentState(appId);
                GestureHandlerFactory storage = GestureHandlerFactory.ANALYTICS_STORAGE;
                if (consentState.hasConsent(storage) && GestureHandler.fromSettings(appInstanceRequest.consent).hasConsent(storage)) {
                    obj = measurementService.buildContext(appInstanceRequest).getId();
                } else {
                    measurementService.getLogger().warn.log("Analytics storage consent denied. Returning null app instance id");
                }
                return obj;
            }
            // The inner switch sees kind 2, so query is run as a Runnable and null is returned.
            case 2: {
                switch (this.kind) {
                    case 2:
                        ((Runnable) this.query).run();
                        break;
                    default:
                        DataCollectionManager.applyValue((DataCollectionManager) this.dao, (String) this.query);
                        break;
                }
                return null;
            }
            // Kind 3 takes the Boolean branch of resetDataCollection, while kind 5 below reaches
            // its ResetTask branch.
            case 3: {
                return resetDataCollection();
            }
            // Here the inner switch falls to its default, so kind 4 passes query as a String to
            // DataCollectionManager.applyValue and returns null.
            case 4: {
                switch (this.kind) {
                    case 2:
                        ((Runnable) this.query).run();
                        break;
                    default:
                        DataCollectionManager.applyValue((DataCollectionManager) this.dao, (String) this.query);
                        break;
                }
                return null;
            }
            case 5: {
                return resetDataCollection();
            }
            // Inserts one analytics event inside a transaction; setTransactionSuccessful is
            // reached only after the insert returns, so a throwing insert leaves the transaction
            // unmarked when endTransaction runs.
            case 6: {
                AnalyticsEventDaoImpl impl = (AnalyticsEventDaoImpl) this.dao;
                Object query = this.query;
                ((RoomDatabase) impl.database).beginTransaction();
                try {
                    Long rowId = ((EntityInsertionAdapter) ((AnalyticsEventDaoImpl) this.dao).insertAdapter).insertAndReturnId((AnalyticsEventEntity) query);
                    ((RoomDatabase) ((AnalyticsEventDaoImpl) this.dao).database).setTransactionSuccessful();
                    // The returned row id is unboxed here and boxed again as the call result.
                    long ret = rowId;
                    return ret;
                } finally {
                    ((RoomDatabase) impl.database).endTransaction();
                }
            }
            case 7: {
                return readRows();
            }
            case 8: {
                return readRows();
            }
            // Same transaction pattern for one search-history entry; UnitValue.INSTANCE is
            // returned because the insert yields no value.
            case 9: {
                SearchHistoryDaoImpl impl = (SearchHistoryDaoImpl) this.dao;
                Object query = this.query;
                impl.database.beginTransaction();
                try {
                    ((SearchHistoryDaoImpl) this.dao).insertAdapter.insert((SearchHistoryEntry) query);
                    ((SearchHistoryDaoImpl) this.dao).database.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                } finally {
                    impl.database.endTransaction();
                }
            }
            // Any other kind, negatives and values above 9 included, reads search-history rows.
            default: {
                return readRows();
            }
        }
    }

    /**
     * Only kind 7 releases its query here, when the task is collected, because its read path does
     * not; every other kind defers to the inherited finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 7: {
                ((RoomSQLiteQuery) this.query).release();
                break;
            }
            default: {
                super.finalize();
                break;
            }
        }
    }
}
