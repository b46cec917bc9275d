/*
 * Looks up timezone rows whose id equals a given number and returns them as an Either.Success list
 * of TimezoneInfo2. runSuspended converts its Number input to a double and calls queryById.
 * queryById binds that value into a pooled Room query on the DAO's database, maps each row the
 * same way AllTimezonesQuery does, and frees the cursor and query in a finally block. The lookup
 * runs synchronously, and the continuation is never used.
 */
package app.timezone;

import alarm.RingtoneDependencies;
import alarm.RingtoneSource;

import app.alarm.db.TimezoneDaoImpl;
import kotlin.coroutines.Continuation;
import app.model2.TimezoneInfo2;
import usecase.BaseUseCase;

import di.module.Intrinsics;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.app.retrofit.network.response.Either;

import java.util.ArrayList;

/**
 * Looks up timezone rows by their id.
 * Returns the list of matching timezones.
 */
public final class TimezoneByIdQuery extends BaseUseCase {

    /**
     * Must be a RingtoneDependencies whose settingsStore is a TimezoneDaoImpl, or the casts in
     * queryById throw.
     */
    public final RingtoneSource timezoneRepository;

    public TimezoneByIdQuery(RingtoneSource timezoneRepository) {
        Intrinsics.checkNotNullParameter(timezoneRepository, "timezoneRepository");
        this.timezoneRepository = timezoneRepository;
    }

    @Override
    public final Object runSuspended(Object input, Continuation continuation) {
        // Any Number is accepted and widened to double; for example, Integer 5 is bound as 5.0.
        return queryById(((Number) input).doubleValue());
    }

    public final Either.Success queryById(double id) {
        TimezoneDaoImpl dao = (TimezoneDaoImpl) ((RingtoneDependencies) timezoneRepository).settingsStore;
        // getClass() acts only as a null check on the DAO, before a query is acquired.
        dao.getClass();
        // The query is acquired with one bind slot to match its single placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from timezone where id =?", 1);
        // Bind indexes start at 1, so index 1 fills the only placeholder.
        query.bindDouble(1, id);
        RoomDatabase database = dao.database;
        // Room checks that no suspending transaction is active before this blocking read.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            // Each column index is resolved by name once; a missing column throws before rows are
            // read, and the finally block still releases the query.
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
            // The list is presized to the match count; when no row has the id, the result is an
            // empty list inside Success, not null or an error.
            list = new ArrayList<>(count);
            while (cursor.moveToNext()) {
                double rowId = cursor.getDouble(idColumn);
                // The text columns keep SQL NULL as Java null; timeDiff, lat and lng are read with
                // no null check.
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
            // Runs even if reading throws, so the cursor is always closed and the query returned
            // to the pool.
            cursor.close();
            query.release();
        }
        // The result is always a success; database exceptions propagate to the caller instead.
        return new Either.Success<>(list);
    }
}
