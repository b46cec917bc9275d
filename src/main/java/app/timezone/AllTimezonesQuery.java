/*
 * Reads every row of the timezone table through Room, sorted by timeDiff ascending, and returns
 * them as an Either.Success list of TimezoneInfo2. runSuspended ignores its Unit input and
 * delegates to queryAll, which reaches the DAO through the repository's settingsStore. The query
 * runs blocking on the DAO's database, maps each cursor row to a TimezoneInfo2, and frees the
 * cursor and pooled query in a finally block. The continuation is passed along but never used, so
 * the result comes back directly.
 */
package app.timezone;

import alarm.RingtoneDependencies;
import alarm.RingtoneSource;

import app.alarm.db.TimezoneDaoImpl;
import kotlin.coroutines.Continuation;
import app.model2.TimezoneInfo2;
import usecase.BaseUseCase;
import kotlin.Unit;

import di.module.Intrinsics;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.app.retrofit.network.response.Either;

import java.util.ArrayList;

/**
 * Returns every timezone row in the database, ordered by timeDiff ascending.
 */
public final class AllTimezonesQuery extends BaseUseCase {

    /**
     * Must be a RingtoneDependencies whose settingsStore is a TimezoneDaoImpl; otherwise the casts
     * in queryAll throw ClassCastException.
     */
    public final RingtoneSource timezoneRepository;

    public AllTimezonesQuery(RingtoneSource timezoneRepository) {
        Intrinsics.checkNotNullParameter(timezoneRepository, "timezoneRepository");
        this.timezoneRepository = timezoneRepository;
    }

    @Override
    public final Object runSuspended(Object input, Continuation continuation) {
        // The cast makes Unit the only accepted input; any other type throws ClassCastException
        // before the database is touched.
        Unit unit = (Unit) input;
        return queryAll(continuation);
    }

    public final Object queryAll(Continuation continuation) {
        TimezoneDaoImpl dao = (TimezoneDaoImpl) ((RingtoneDependencies) timezoneRepository).settingsStore;
        // getClass() acts only as a null check: a null settingsStore throws NullPointerException
        // here, before a query is acquired from Room's pool.
        dao.getClass();
        // The query takes no bind arguments, so the count is 0; the acquired query must be
        // released, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from timezone ORDER BY timeDiff ASC", 0);
        RoomDatabase database = dao.database;
        // Room checks that no suspending transaction is active before this blocking read.
        database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            // Each column index is resolved by name once, so the SELECT * column order does not
            // matter; a missing column throws before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timezoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            int cityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int provinceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int offsetNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "offsetName");
            int timeDiffColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeDiff");
            int latColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lngColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            int stateAnsiColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stateAnsi");
            int iso2Column = CursorUtil.getColumnIndexOrThrow(cursor, "iso2");
            int iso3Column = CursorUtil.getColumnIndexOrThrow(cursor, "iso3");
            int count = cursor.getCount();
            // The list is presized to the row count; an empty table yields an empty list, never
            // null.
            list = new ArrayList<>(count);
            while (cursor.moveToNext()) {
                // The id is read as a double, the same type TimezoneByIdQuery binds when looking a
                // row up.
                double rowId = cursor.getDouble(idColumn);
                // The text columns map SQL NULL to Java null; timeDiff, lat and lng below are read
                // with no null check.
                String timezone = cursor.isNull(timezoneColumn) ? null : cursor.getString(timezoneColumn);
                String city = cursor.isNull(cityColumn) ? null : cursor.getString(cityColumn);
                String country = cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn);
                String province = cursor.isNull(provinceColumn) ? null : cursor.getString(provinceColumn);
                String offsetName = cursor.isNull(offsetNameColumn) ? null : cursor.getString(offsetNameColumn);
                int timeDiff = cursor.getInt(timeDiffColumn);
                double lat = cursor.getDouble(latColumn);
                double lng = cursor.getDouble(lngColumn);
                String stateAnsi = cursor.isNull(stateAnsiColumn) ? null : cursor.getString(stateAnsiColumn);
                String iso2 = cursor.isNull(iso2Column) ? null : cursor.getString(iso2Column);
                String iso3 = cursor.isNull(iso3Column) ? null : cursor.getString(iso3Column);
                list.add(new TimezoneInfo2(rowId, timezone, city, country, province, offsetName, timeDiff,
                        lat, lng, stateAnsi, iso2, iso3));
            }
        } finally {
            // Runs even when a column lookup or row read throws, so the cursor is closed and the
            // query returned to the pool in every case.
            cursor.close();
            query.release();
        }
        // The result is always a success; a database exception propagates to the caller instead of
        // becoming an error value.
        return new Either.Success<>(list);
    }
}
