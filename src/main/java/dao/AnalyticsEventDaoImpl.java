/*
 * Stores and reads analytics events through Room from Kotlin coroutines. The insert and the delete
 * go through CoroutinesRoom.execute with its transaction flag set. The reads build a
 * RoomSQLiteQuery, attach a cancellation signal and hand both to an EventQueryCallable.
 */
package dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import analytics.db.AnalyticsEventEntity;
import analytics.db.AnalyticsEventInsertAdapter;
import analytics.db.DeleteEventsByIdsCallable;
import analytics.db.EventDao;
import analytics.db.EventQueryCallable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * EventDao as Room's annotation processor would generate it (EventDao_Impl); the queries run in the
 * callables beside AnalyticsEventEntity.
 */
public final class AnalyticsEventDaoImpl implements EventDao {
    public final RoomDatabase database;
    /**
     * The adapter is bound to the same database in the constructor, so inserts go to the database
     * the queries read.
     */
    private final AnalyticsEventInsertAdapter insertAdapter;

    public AnalyticsEventDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AnalyticsEventInsertAdapter(database);
    }

    public static RoomDatabase getDatabase(AnalyticsEventDaoImpl dao) {
        return dao.database;
    }

    /**
     * The Object return and the Continuation parameter are the Java side of a Kotlin suspend
     * function; the result reaches the caller through the continuation.
     */
    @Override
    public Object insert(AnalyticsEventEntity event, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // endTransaction in finally commits only when setTransactionSuccessful was reached, so
            // an insert that throws leaves no row.
            database.beginTransaction();
            try {
                insertAdapter.insert(event);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object getEvents(int limit, Continuation continuation) {
        // Rows come back oldest id first, at most limit of them: with 120 stored events and limit
        // 50, the 50 smallest ids return. The 1 declares the single ? placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AnalyticsEventEntity ORDER BY id LIMIT ?", 1);
        query.bindLong(1, limit);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new EventQueryCallable(this, query, 0), continuation);
    }

    @Override
    public Object deleteEventsByIds(List<Long> ids, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteEventsByIdsCallable(this, ids), continuation);
    }

    @Override
    public Object getCount(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM AnalyticsEventEntity", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new EventQueryCallable(this, query, 1), continuation);
    }
}
