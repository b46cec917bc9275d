/*
 * Restores a backup zip in three phases of an AsyncTask. onPreExecute, on the UI thread, switches
 * the screen into progress mode and copies the three checkbox choices into fields. doInBackground
 * streams the zip once, writing the database and preferences entries to files and setting the
 * wallpaper entry, as selected. It returns a bitmask of the choices, or -1 on error. onPostExecute
 * refreshes state that depends on what was restored, then schedules a RestoreRunnable that
 * relaunches and ends the process, or shows an error and leaves restore mode.
 */
package app.backup;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import ch.android.launcher.backup.RestoreBackupActivity;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.android.launcher3.provider.RestoreDbTask;

import app.actions.LauncherDataStore;
import app.perf.AppSearchUtils;

import di.module.Intrinsics;

import text.StringSearch;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class RestoreTask extends AsyncTask<Void, Void, Integer> {
    /**
     * A mask with no bits set is 0, the same value as this constant.
     */
    public static final int STATUS_SUCCESS = 0;
    public final RestoreBackupActivity activity;
    public final Context context;
    /**
     * These three flags are copied from the checkboxes on the UI thread, so the worker thread
     * never reads views.
     */
    public boolean restoreDb;
    public boolean restorePrefs;
    public boolean restoreWallpaper;

    public RestoreTask(RestoreBackupActivity activity, RestoreBackupActivity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        RestoreBackupActivity restoreActivity = this.activity;
        ((View) this.activity.optionsView.getValue()).setVisibility(8);
        this.activity.getRestoreButton().setVisibility(8);
        ((View) this.activity.progressView.getValue()).setVisibility(0);
        restoreActivity.getProgressText().setVisibility(0);
        this.activity.setRestoring(true);
        this.restoreDb = ((CheckBox) this.activity.dbCheckBox.getValue()).isChecked();
        this.restorePrefs = ((CheckBox) this.activity.prefsCheckBox.getValue()).isChecked();
        this.restoreWallpaper = ((CheckBox) this.activity.wallpaperCheckBox.getValue()).isChecked();
    }

    @Override
    public Integer doInBackground(Void[] params) {
        Intrinsics.checkParameter(params, "params");
        // Builds a bitmask: 1 for the database, 2 for preferences, 4 for wallpaper. Example:
        // database and wallpaper ticked gives 1 | 4 = 5.
        int i = this.restoreDb ? 1 : 0;
        if (this.restorePrefs) {
            i |= 2;
        }
        if (this.restoreWallpaper) {
            i |= 4;
        }
        int initMarker = RestoreBackupActivity.INIT_MARKER;
        BackupSource backup = this.activity.getBackup();
        Uri uri = backup.uri;
        Context baseContext = backup.context;
        try {
            ContextWrapper contextWrapper = new ContextWrapper(baseContext);
            // The preferences target is the shared_prefs folder beside the cache directory, named
            // after the package plus "_preferences.xml".
            File databasePath = contextWrapper.getDatabasePath("launcher.db");
            File file = new File(contextWrapper.getCacheDir().getParent(), "shared_prefs/" + baseContext.getPackageName() + "_preferences.xml");
            ParcelFileDescriptor openFileDescriptor = baseContext.getContentResolver().openFileDescriptor(uri, "r");
            Intrinsics.checkPresent(openFileDescriptor);
            FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
            FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
            ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
            // Entries are copied in chunks of at most this buffer's length.
            byte[] buffer = new byte[2018];
            try {
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry == null) {
                        break;
                    }
                    nextEntry.getName();
                    File outputFile = null;
                    // An entry is matched by file name only: the database file's name, any name
                    // ending in "_preferences.xml", or "wallpaper.png". All other entries are
                    // skipped.
                    if (Intrinsics.equal(nextEntry.getName(), databasePath.getName())) {
                        if ((i & 1) != 0) {
                            // The entry is written to a temporary file first. The existing
                            // database is replaced only once the copy completes.
                            outputFile = new File(databasePath.getPath() + ".tmp");
                        }
                    } else {
                        String name = nextEntry.getName();
                        Intrinsics.checkExpression(name, "getName(...)");
                        if (StringSearch.endsWith(name, "_preferences.xml")) {
                            if ((i & 2) != 0) {
                                // Every matching preferences entry writes to the same file, so the
                                // last one in the zip wins.
                                outputFile = file;
                            }
                        } else if (Intrinsics.equal(nextEntry.getName(), "wallpaper.png") && (i & 4) != 0) {
                            // The wallpaper is decoded from the stream and applied directly; no
                            // file is written for it.
                            WallpaperManager.getInstance(baseContext).setBitmap(BitmapFactory.decodeStream(zipInputStream));
                        }
                    }
                    if (outputFile != null) {
                        FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                        nextEntry.getName();
                        outputFile.getAbsolutePath();
                        while (true) {
                            // read returns -1 at the end of the current entry, not the whole zip,
                            // so this copies exactly one entry.
                            int read = zipInputStream.read(buffer, 0, 2018);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        fileOutputStream.close();
                        // Only the database goes through the temporary file: the old database is
                        // deleted, then the copy is renamed into its place. Preferences are
                        // written in place.
                        if (outputFile != file) {
                            baseContext.deleteDatabase(databasePath.getPath());
                            outputFile.renameTo(databasePath);
                        }
                    }
                }
            } catch (Throwable e) {
                try {
                    Log.e("LawnchairBackup", "Failed to restore " + uri, e);
                } finally {
                    zipInputStream.close();
                    fileInputStream.close();
                }
                openFileDescriptor.close();
                return -1;
            }
            zipInputStream.close();
            fileInputStream.close();
            openFileDescriptor.close();
        } catch (Throwable e) {
            Log.e("LawnchairBackup", "Failed to restore " + uri, e);
            i = -1;
        }
        // On success the mask reflects what the user selected, not what the zip contained. A
        // selected item missing from the zip still sets its bit.
        return Integer.valueOf(i);
    }

    @Override
    public void onPostExecute(Integer result) {
        // Runs on the UI thread; any value above -1 counts as success.
        int i = result.intValue();
        RestoreBackupActivity restoreBackupActivity = this.activity;
        super.onPostExecute(Integer.valueOf(i));
        if (i > -1) {
            this.activity.getProgressText().setText(this.activity.getString(2132017396));
            Context context = this.context;
            // When preferences were restored, the icon cache is cleared. Otherwise the data store
            // is refreshed, with bulkUpdate set only during the refresh.
            if ((i & 2) != 0) {
                LauncherAppState.getInstance(context).getIconCache().clear();
            } else {
                boolean isNewQ = Utilities.IS_NEW_Q;
                LauncherDataStore.Companion.getClass();
                LauncherDataStore dataStore = AppSearchUtils.getDataStore(restoreBackupActivity);
                dataStore.bulkUpdate = true;
                dataStore.refresh(true);
                dataStore.bulkUpdate = false;
            }
            if ((i & 1) != 0) {
                // Marks the restored database as pending, so it is handled on the next load.
                RestoreDbTask.setPending(context, true);
            }
            // The no-argument Handler is tied to this UI thread's looper. After 500 ms,
            // RestoreRunnable code 1 relaunches the screen if requested and exits the process.
            new Handler().postDelayed(new RestoreRunnable(this.activity, 1), 500L);
            return;
        }
        // On failure the screen leaves restore mode and shows a message built from two resource
        // ids; no restart is scheduled.
        this.activity.setRestoring(false);
        this.activity.showMessage(2131231180, 2132017592);
    }
}
