/*
 * Deletes every event whose id is in the given list, inside a transaction, and returns the number
 * of rows deleted.
 */
package analytics.db;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import dao.AnalyticsEventDaoImpl;

public final class DeleteEventsByIdsCallable implements Callable {
    public final AnalyticsEventDaoImpl database;
    public final List ids;

    public DeleteEventsByIdsCallable(AnalyticsEventDaoImpl database, List list) {
        this.database = database;
        this.ids = list;
    }

    @Override
    public final Object call() {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM AnalyticsEventEntity WHERE id IN (");
        List list = this.ids;
        int size = list.size();
        // Adds one placeholder per id, for example three ids give "IN (?,?,?)". Binding below
        // follows the same order, starting at index 1.
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(")").toString();
        AnalyticsEventDaoImpl analyticsEventDaoImpl = this.database;
        SupportSQLiteStatement statement = AnalyticsEventDaoImpl.getDatabase(analyticsEventDaoImpl).compileStatement(sql);
        int i = 1;
        for (Long l : (List<Long>) list) {
            if (l == null) {
                // A null id is bound as NULL. In SQL, id IN (NULL) is never true, so it matches no
                // row.
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        // The statement is compiled and bound before the transaction starts.
        AnalyticsEventDaoImpl.getDatabase(analyticsEventDaoImpl).beginTransaction();
        try {
            Integer count = Integer.valueOf(statement.executeUpdateDelete());
            // If executeUpdateDelete throws, this line is skipped, and endTransaction rolls the
            // delete back.
            AnalyticsEventDaoImpl.getDatabase(analyticsEventDaoImpl).setTransactionSuccessful();
            return count;
        } finally {
            AnalyticsEventDaoImpl.getDatabase(analyticsEventDaoImpl).endTransaction();
        }
    }
}
