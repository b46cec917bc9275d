/*
 * Reads every alarm with enabled = 1 and returns them as a list of JobSpec inside Either.Success.
 * They are ordered by timemillis ascending, so the earliest comes first. runSuspended delegates to
 * getEnabledAlarms, which runs the Room query on the caller's thread and resolves all column
 * indexes once. It then walks the cursor, building one JobSpec per row. With no enabled alarms the
 * result is an empty list, not null.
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

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class GetEnabledAlarms extends BaseUseCase   {

    public final AlarmRepository repository;

    public GetEnabledAlarms(AlarmRepository repository) {
        this.repository = repository;
    }
    @Override
    public Object runSuspended(Object obj, Continuation r) {
        return  getEnabledAlarms(r);
    }

    public  Object getEnabledAlarms( Continuation $completion) {
        AlarmDaoImpl alarmDao = (AlarmDaoImpl) ((SnoozeRepositoryImpl) this.repository).alarmDao;
        // No placeholders, hence 0 bind arguments. With ascending order, rows stored at 1000 and
        // 500 come back as 500 then 1000.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from alarms WHERE enabled = 1 ORDER BY timemillis ASC",
                0);
        RoomDatabase database = alarmDao.database;
        // Throws rather than run this blocking read while a suspending transaction is active.
        database.assertNotSuspendingTransaction();
        // The cursor is read in place (maybeCopy false), with no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<JobSpec> alarms;
        try {
            // A missing column throws here, before any row is read; the finally block still
            // releases the cursor and statement.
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
            // Sized to the row count up front, so adding every row needs no resize; a count of 0
            // gives an empty list.
            alarms = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                // Integer flags become booleans: any non-zero value is true, so 1 reads as true
                // and 0 as false.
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
                // The unit column holds an enum constant's name, so the text SECONDS becomes
                // TimeUnit.SECONDS.
                if (cursor.isNull(volumeIncreaseTimeUnitIndex)) {
                    unitName = null;
                } else {
                    unitName = cursor.getString(volumeIncreaseTimeUnitIndex);
                }
                // TimeUnit.valueOf throws on an unknown name; a null unit column maps to a null unit.
                TimeUnit volumeIncreaseTimeUnit = unitName == null ? null : TimeUnit.valueOf(unitName);
                // Argument order must match the JobSpec constructor. Adjacent ints and booleans
                // would accept a swap without a compile error.
                alarms.add(new JobSpec(id, label, enabled, silent, hourOfDay, minutes, timeMillis, disabledForDay,
                        daysOfWeek, vibrate, repeat, ringToneUri, snoozeTime, alarmType, reminderDays, volumeLevel,
                        volumeIncreaseTime, volumeIncreaseTimeUnit));
            }
        } finally {
            // Runs even when a column lookup or TimeUnit.valueOf throws, so neither the cursor nor
            // the pooled statement leaks.
            cursor.close();
            query.release();
        }
        return (new Either.Success(alarms));
    }
}
