/*
 * Binds a JobSpec to an UPDATE that rewrites every column of the alarms row with a matching id. It
 * uses the same column order, boolean-to-integer mapping and null handling as the insert adapter,
 * plus a 19th placeholder for the WHERE clause. Room calls bind once per entity before it executes
 * the statement, so any new column must be added at the same position here and in the query.
 */
package app.alarm.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.JobSpec;

public final class AlarmUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final AlarmDaoImpl dao;

    public AlarmUpdateAdapter(AlarmDaoImpl alarmdaoimpl, RoomDatabase roomdatabase) {
        super(roomdatabase);
        dao = alarmdaoimpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj) {
        JobSpec jobspec = (JobSpec) obj;
        // Position 1 sets the id column to the job id, the same value used to find the row at
        // position 19, so the row keeps its id.
        supportsqlitestatement.bindLong(1, jobspec.getJobId());
        if (jobspec.getTag() == null) {
            supportsqlitestatement.bindNull(2);
        } else {
            supportsqlitestatement.bindString(2, jobspec.getTag());
        }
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
        // Same converter path as the insert: a null unit name becomes SQL NULL.
        String s = AlarmDaoImpl.getConverter(dao).unitName(jobspec.getTimeUnit());
        if (s == null) {
            supportsqlitestatement.bindNull(18);
        } else {
            supportsqlitestatement.bindString(18, s);
        }
        // This binds the WHERE id; a job id with no matching row updates nothing and raises no
        // error.
        supportsqlitestatement.bindLong(19, jobspec.getJobId());
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint conflict aborts the statement.
        return "UPDATE OR ABORT `alarms` SET `id` = ?,`label` = ?,`enabled` = ?,`silent` = ?,`hourofday` = ?,`minutes` = ?,`timemillis` = ?,`disabledForDay` = ?,`daysofweek` = ?,`vibrate` = ?,`repeat` = ?,`ringToneUri` = ?,`snoozeTime` = ?,`alarmType` = ?,`reminderDays` = ?,`volumeLevel` = ?,`alarmVolumeIncreaseTime` = ?,`alarmVolumeIncreaseTimeUnit` = ? WHERE `id` = ?";
    }
}
