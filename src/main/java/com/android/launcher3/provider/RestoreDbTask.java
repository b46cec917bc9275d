package com.android.launcher3.provider;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Marks that launcher.db was replaced by a restore (app.backup.RestoreTask), for the next start of
 * the launcher. The mark is kept in a file of its own: the restore has just replaced the default
 * preferences file on disk, and writing there through the cached preferences would write the old
 * values back over it.
 */
public final class RestoreDbTask {
    private static final String PREFS = "restore_db_task";
    private static final String RESTORE_TASK_PENDING = "restore_task_pending";

    private RestoreDbTask() {
    }

    public static void setPending(Context context, boolean isPending) {
        prefs(context).edit().putBoolean(RESTORE_TASK_PENDING, isPending).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
