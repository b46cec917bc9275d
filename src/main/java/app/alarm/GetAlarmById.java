/*
 * Loads one row of the alarms table by id and copies it into a JobSpec, returned inside
 * Either.Success. runSuspended converts its argument to int and delegates to getAlarmById. That
 * method builds a Room query with one bound parameter, runs it on the caller's thread and resolves
 * every column index before reading. It then copies the first row field by field. A missing row
 * yields Success carrying null, not a failure.
 */
package app.alarm;

import alarm.AlarmRepository;
import alarm.SnoozeRepositoryImpl;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.alarm.db.AlarmDaoImpl;
import app.model2.JobSpec;
import usecase.BaseUseCase;

import kotlin.coroutines.Continuation;

import com.app.retrofit.network.response.Either;

import java.util.concurrent.TimeUnit;

public final class GetAlarmById extends BaseUseCase {
    public final AlarmRepository repository;

    public GetAlarmById(AlarmRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object runSuspended(Object obj, Continuation r) {
        return  getAlarmById(((Number)obj).intValue(),r);
    }

    public Object getAlarmById(int id, Continuation $completion) {
        AlarmDaoImpl alarmDao = (AlarmDaoImpl) ((SnoozeRepositoryImpl) this.repository).alarmDao;
        // The second argument is the count of bind arguments, 1 for the single placeholder. The
        // statement comes from Room's shared pool and has to be released once reading is done.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from alarms WHERE id =?", 1);
        // Bind positions are 1-based, so position 1 is the only placeholder; the int id widens to
        // long.
        query.bindLong(1, id);
        RoomDatabase database = alarmDao.database;
        // Room's guard against running this blocking read while a suspending transaction is
        // active; it throws instead of reading.
        database.assertNotSuspendingTransaction();
        // maybeCopy is false, so the live cursor is read directly; the null is the absent
        // cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        JobSpec alarm;
        try {
            // Each lookup throws IllegalArgumentException when the column is absent. A schema
            // mismatch therefore fails before any row is read, and the finally block still closes
            // the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int silentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "silent");
            int hourOfDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hourofday");
            int minutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
            int timeMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timemillis");
            int disabledForDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "disabledForDay");
            int daysOfWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daysofweek");
            int vibrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vibrate");
            int repeatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repeat");
            int ringToneUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ringToneUri");
            int snoozeTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "snoozeTime");
            int alarmTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarmType");
            int reminderDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDays");
            int volumeLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "volumeLevel");
            int volumeIncreaseTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarmVolumeIncreaseTime");
            int volumeIncreaseTimeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarmVolumeIncreaseTimeUnit");
            // Only the first row is read, even if more than one matches.
            if (cursor.moveToFirst()) {
                int alarmId = cursor.getInt(idIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                // Booleans are stored as integers, and any non-zero value reads as true: 1 gives
                // true, 0 gives false.
                boolean enabled = cursor.getInt(enabledIndex) != 0;
                boolean silent = cursor.getInt(silentIndex) != 0;
                int hourOfDay = cursor.getInt(hourOfDayIndex);
                int minutes = cursor.getInt(minutesIndex);
                long timeMillis = cursor.getLong(timeMillisIndex);
                int disabledForDay = cursor.getInt(disabledForDayIndex);
                int daysOfWeek = cursor.getInt(daysOfWeekIndex);
                boolean vibrate = cursor.getInt(vibrateIndex) != 0;
                boolean repeat = cursor.getInt(repeatIndex) != 0;
                String ringToneUri = cursor.isNull(ringToneUriIndex) ? null : cursor.getString(ringToneUriIndex);
                int snoozeTime = cursor.getInt(snoozeTimeIndex);
                int alarmType = cursor.getInt(alarmTypeIndex);
                int reminderDays = cursor.getInt(reminderDaysIndex);
                int volumeLevel = cursor.getInt(volumeLevelIndex);
                int volumeIncreaseTime = cursor.getInt(volumeIncreaseTimeIndex);
                String unitName;
                // The unit is stored as the enum constant's name, so the text MINUTES maps back to
                // TimeUnit.MINUTES.
                if (cursor.isNull(volumeIncreaseTimeUnitIndex)) {
                    unitName = null;
                } else {
                    unitName = cursor.getString(volumeIncreaseTimeUnitIndex);
                }
                // An unrecognised unit name throws here; a null unit column maps to a null unit.
                TimeUnit volumeIncreaseTimeUnit = unitName == null ? null : TimeUnit.valueOf(unitName);
                // Arguments must follow the JobSpec constructor order exactly. Many neighbours
                // share a type (int or boolean), so a swap would still compile and silently store
                // the wrong field.
                alarm = new JobSpec(alarmId, label, enabled, silent, hourOfDay, minutes, timeMillis, disabledForDay,
                        daysOfWeek, vibrate, repeat, ringToneUri, snoozeTime, alarmType, reminderDays, volumeLevel,
                        volumeIncreaseTime, volumeIncreaseTimeUnit);
            } else {
                // No matching row: the caller receives Success carrying null and must check for
                // null instead of expecting a failure branch.
                alarm = null;
            }
        } finally {
            // Closing the cursor and returning the statement to the pool both happen even when a
            // column lookup or TimeUnit.valueOf throws.
            cursor.close();
            query.release();
        }
        return (new Either.Success(alarm));
    }

}
