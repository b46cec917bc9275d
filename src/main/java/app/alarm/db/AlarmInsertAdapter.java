/*
 * Maps a JobSpec onto the 18 placeholders of an INSERT into the alarms table. Room's insertion
 * adapter calls bind once per entity on the statement compiled from createQuery. Binding goes by
 * position, so the order of the bind calls must match the column list in the query exactly, or
 * values land in the wrong columns.
 */
package app.alarm.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.JobSpec;

public final class AlarmInsertAdapter extends EntityInsertionAdapter {
    public final AlarmDaoImpl dao;

    public AlarmInsertAdapter(AlarmDaoImpl alarmdaoimpl, RoomDatabase roomdatabase) {
        super(roomdatabase);
        dao = alarmdaoimpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj) {
        JobSpec jobspec = (JobSpec) obj;
        // The id passes through nullif(?, 0) in the query. A job id of 0 stores NULL, so SQLite
        // assigns a new row id, while any other value, say 7, is stored as given.
        supportsqlitestatement.bindLong(1, jobspec.getJobId());
        if (jobspec.getTag() == null) {
            supportsqlitestatement.bindNull(2);
        } else {
            supportsqlitestatement.bindString(2, jobspec.getTag());
        }
        // Booleans are stored as integers: 1 for true, 0 for false.
        supportsqlitestatement.bindLong(3, ((long) (jobspec.isEnabled() ? 1 : 0)));
        supportsqlitestatement.bindLong(4, ((long) (jobspec.isPeriodic() ? 1 : 0)));
        supportsqlitestatement.bindLong(5, jobspec.getInitialDelay());
        supportsqlitestatement.bindLong(6, jobspec.getBackoffDelay());
        supportsqlitestatement.bindLong(7, jobspec.getTimestamp());
        supportsqlitestatement.bindLong(8, jobspec.getRetryCount());
        supportsqlitestatement.bindLong(9, jobspec.getMaxRetries());
        supportsqlitestatement.bindLong(10, ((long) (jobspec.isExpedited() ? 1 : 0)));
        supportsqlitestatement.bindLong(11, ((long) (jobspec.isActive() ? 1 : 0)));
        if (jobspec.getGroupName() == null) {
            supportsqlitestatement.bindNull(12);
        } else {
            supportsqlitestatement.bindString(12, jobspec.getGroupName());
        }
        supportsqlitestatement.bindLong(13, jobspec.getPriority());
        supportsqlitestatement.bindLong(14, jobspec.getBatchSize());
        supportsqlitestatement.bindLong(15, jobspec.getAttempts());
        supportsqlitestatement.bindLong(16, jobspec.getWeight());
        supportsqlitestatement.bindLong(17, jobspec.getLimit());
        // The DAO's converter turns the time unit into text; a null result is bound as SQL NULL
        // instead of being passed to bindString.
        String s = AlarmDaoImpl.getConverter(dao).unitName(jobspec.getTimeUnit());
        if (s == null) {
            supportsqlitestatement.bindNull(18);
        } else {
            supportsqlitestatement.bindString(18, s);
        }
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint conflict such as a duplicate nonzero id aborts the statement
        // and makes the insert fail.
        return "INSERT OR ABORT INTO `alarms` (`id`,`label`,`enabled`,`silent`,`hourofday`,`minutes`,`timemillis`,`disabledForDay`,`daysofweek`,`vibrate`,`repeat`,`ringToneUri`,`snoozeTime`,`alarmType`,`reminderDays`,`volumeLevel`,`alarmVolumeIncreaseTime`,`alarmVolumeIncreaseTimeUnit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
