/*
 * Binds a TimezoneInfo2 to the twelve placeholders of an insert into the timezone table, in the
 * column order that createQuery lists. Each text field is checked first and bound as SQL NULL when
 * missing, because the platform's bindString rejects null. Numeric fields are bound directly.
 * Adding a column means adding a bind at the matching position and raising the placeholder count.
 */
package app.alarm.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.TimezoneInfo2;

public final class TimezoneInsertAdapter extends EntityInsertionAdapter {
    public TimezoneInsertAdapter(RoomDatabase roomdatabase) {
        super(roomdatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj) {
        TimezoneInfo2 timezoneinfo2 = (TimezoneInfo2) obj;
        // The id is bound as a double. The query has no nullif, so it is stored exactly as given,
        // 0 included.
        supportsqlitestatement.bindDouble(1, timezoneinfo2.getEntityId());
        if (timezoneinfo2.getTimezone() == null) {
            supportsqlitestatement.bindNull(2);
        } else {
            supportsqlitestatement.bindString(2, timezoneinfo2.getTimezone());
        }
        if (timezoneinfo2.getCity() == null) {
            supportsqlitestatement.bindNull(3);
        } else {
            supportsqlitestatement.bindString(3, timezoneinfo2.getCity());
        }
        if (timezoneinfo2.getCountry() == null) {
            supportsqlitestatement.bindNull(4);
        } else {
            supportsqlitestatement.bindString(4, timezoneinfo2.getCountry());
        }
        if (timezoneinfo2.getProvince() == null) {
            supportsqlitestatement.bindNull(5);
        } else {
            supportsqlitestatement.bindString(5, timezoneinfo2.getProvince());
        }
        if (timezoneinfo2.getOffsetName() == null) {
            supportsqlitestatement.bindNull(6);
        } else {
            supportsqlitestatement.bindString(6, timezoneinfo2.getOffsetName());
        }
        // timeDiff is bound as an integer, while lat and lng are bound as doubles.
        supportsqlitestatement.bindLong(7, timezoneinfo2.getTimeDiff());
        supportsqlitestatement.bindDouble(8, timezoneinfo2.getLat());
        supportsqlitestatement.bindDouble(9, timezoneinfo2.getLng());
        if (timezoneinfo2.getStateAnsi() == null) {
            supportsqlitestatement.bindNull(10);
        } else {
            supportsqlitestatement.bindString(10, timezoneinfo2.getStateAnsi());
        }
        if (timezoneinfo2.getIso2() == null) {
            supportsqlitestatement.bindNull(11);
        } else {
            supportsqlitestatement.bindString(11, timezoneinfo2.getIso2());
        }
        if (timezoneinfo2.getIso3() == null) {
            supportsqlitestatement.bindNull(12);
        } else {
            supportsqlitestatement.bindString(12, timezoneinfo2.getIso3());
        }
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, inserting an id that already exists deletes the old row and writes this
        // one in its place, so repeated inserts of the same timezone leave one row.
        return "INSERT OR REPLACE INTO `timezone` (`id`,`timezone`,`city`,`country`,`province`,`offsetName`,`timeDiff`,`lat`,`lng`,`stateAnsi`,`iso2`,`iso3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
