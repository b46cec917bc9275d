/*
 * Runs one of two final steps for the restore screen, picked by an integer code: code 0 closes the
 * activity. Any other code optionally relaunches the restore screen with a success flag and then
 * ends the process.
 */
package app.backup;

import android.content.Intent;

import ch.android.launcher.backup.RestoreBackupActivity;

import com.android.launcher3.Utilities;

import di.module.Intrinsics;

public final class RestoreRunnable implements Runnable {
    public final RestoreBackupActivity activity;
    public final int type;

    public RestoreRunnable(RestoreBackupActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    public final void run() {
        int i = this.type;
        RestoreBackupActivity activity = this.activity;
        switch (i) {
            case 0:
                int initMarker = RestoreBackupActivity.INIT_MARKER;
                Intrinsics.checkParameter(activity, "this$0");
                activity.finish();
                return;
            // RestoreTask posts this with code 1 half a second after a successful restore.
            default:
                int statusSuccess = RestoreTask.STATUS_SUCCESS;
                Intrinsics.checkParameter(activity, "this$0");
                // The relaunch intent is sent before System.exit, because nothing after exit runs.
                if (activity.relaunch) {
                    activity.startActivity(new Intent(activity, RestoreBackupActivity.class).putExtra("success", true));
                }
                // Both branches end the process with status 0, so the flag does not change the
                // result.
                if (Utilities.IS_NEW_Q) {
                    System.exit(0);
                    return;
                } else {
                    System.exit(0);
                    return;
                }
        }
    }
}
