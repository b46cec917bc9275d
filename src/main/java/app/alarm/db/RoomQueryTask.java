/*
 * Runs one Room read against the DAO's database and turns its cursor into a list of model rows.
 * call picks the path by kind, looks up every column index by name once, then maps each row in
 * cursor order and closes the cursor in a finally block. The fields are set once in the
 * constructor and never change, so the same task can be called again.
 */
package app.alarm.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model2.JobSpec;
import app.model2.Slot;


import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The alarm kinds of the R8-merged app.alarms.tasks.RoomQueryTask (whose other kinds run code of
 * the analytics and crash-report SDKs): kind 7 reads `alarms` rows of an {@link AlarmDaoImpl}
 * query as JobSpec, kind 8 reads `snoozes` rows of a {@link SnoozeDaoImpl} query as Slot. Kind 8
 * releases its query after reading; kind 7 keeps it (a LiveData query runs again on every change)
 * and releases it when collected.
 */
public final class RoomQueryTask implements Callable<ArrayList> {
    /**
     * Only 7 selects the alarms path; any other value takes the snooze path, which then needs dao
     * to be a SnoozeDaoImpl.
     */
    public final int kind;
    public final Object dao;
    /**
     * A RoomSQLiteQuery whose release this task owns, in call for kind 8 or in finalize for kind
     * 7.
     */
    public final Object query;

    public RoomQueryTask(int kind, Object dao, Object query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public ArrayList call() {
        if (this.kind == 7) {
            // false asks DBUtil not to copy the cursor into memory, and null passes no
            // cancellation signal.
            Cursor cursor = DBUtil.query(((AlarmDaoImpl) this.dao).database, (RoomSQLiteQuery) this.query, false, null);
            try {
                // Each lookup throws IllegalArgumentException when the column is absent, so a
                // schema mismatch fails before any row is read.
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int label = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                int enabled = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                int silent = CursorUtil.getColumnIndexOrThrow(cursor, "silent");
                int hourofday = CursorUtil.getColumnIndexOrThrow(cursor, "hourofday");
                int minutes = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
                int timemillis = CursorUtil.getColumnIndexOrThrow(cursor, "timemillis");
                int disabledForDay = CursorUtil.getColumnIndexOrThrow(cursor, "disabledForDay");
                int daysofweek = CursorUtil.getColumnIndexOrThrow(cursor, "daysofweek");
                int vibrate = CursorUtil.getColumnIndexOrThrow(cursor, "vibrate");
                int repeat = CursorUtil.getColumnIndexOrThrow(cursor, "repeat");
                int ringToneUri = CursorUtil.getColumnIndexOrThrow(cursor, "ringToneUri");
                int snoozeTime = CursorUtil.getColumnIndexOrThrow(cursor, "snoozeTime");
                int alarmType = CursorUtil.getColumnIndexOrThrow(cursor, "alarmType");
                int reminderDays = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDays");
                int volumeLevel = CursorUtil.getColumnIndexOrThrow(cursor, "volumeLevel");
                int increaseTime = CursorUtil.getColumnIndexOrThrow(cursor, "alarmVolumeIncreaseTime");
                int increaseTimeUnit = CursorUtil.getColumnIndexOrThrow(cursor, "alarmVolumeIncreaseTimeUnit");
                // The size hint comes from the row count; a cursor with no rows yields an empty
                // list, not null.
                ArrayList list = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The unit is stored as its enum name, e.g. "MINUTES" maps to
                    // TimeUnit.MINUTES; a null column stays null, and an unknown name makes
                    // valueOf throw.
                    String unit = cursor.isNull(increaseTimeUnit) ? null : cursor.getString(increaseTimeUnit);
                    // Boolean columns are stored as ints, so any non-zero value such as 1 reads as
                    // true; label and ringToneUri may be null.
                    list.add(new JobSpec(cursor.getInt(id), cursor.isNull(label) ? null : cursor.getString(label),
                            cursor.getInt(enabled) != 0, cursor.getInt(silent) != 0, cursor.getInt(hourofday),
                            cursor.getInt(minutes), cursor.getLong(timemillis), cursor.getInt(disabledForDay),
                            cursor.getInt(daysofweek), cursor.getInt(vibrate) != 0, cursor.getInt(repeat) != 0,
                            cursor.isNull(ringToneUri) ? null : cursor.getString(ringToneUri), cursor.getInt(snoozeTime),
                            cursor.getInt(alarmType), cursor.getInt(reminderDays), cursor.getInt(volumeLevel),
                            cursor.getInt(increaseTime), unit == null ? null : TimeUnit.valueOf(unit)));
                }
                return list;
            } finally {
                // The query is not released here, so the alarms query can run again on the next
                // change.
                cursor.close();
            }
        }
        Cursor cursor = DBUtil.query(((SnoozeDaoImpl) this.dao).database, (RoomSQLiteQuery) this.query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int alarmId = CursorUtil.getColumnIndexOrThrow(cursor, "alarm_id");
            int timemillis = CursorUtil.getColumnIndexOrThrow(cursor, "timemillis");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Slot takes id, time, alarm id, which differs from the order the columns were
                // looked up.
                list.add(new Slot(cursor.getInt(id), cursor.getLong(timemillis), cursor.getInt(alarmId)));
            }
            return list;
        } finally {
            // This read is one-shot, so the query is released right after the cursor is closed.
            cursor.close();
            ((RoomSQLiteQuery) this.query).release();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Kind 8 released its query in call already, so only kind 7 releases here.
        if (this.kind == 7) {
            ((RoomSQLiteQuery) this.query).release();
        }
        super.finalize();
    }
}
