/*
 * Loads a backup's preview images on a worker thread for a PreviewLoader, then hands the result
 * back on the main thread. doInBackground obtains the backup's preview object; only if the loader
 * asked for images does it open the backup Uri as a zip and decode its screenshot and wallpaper
 * entries. It stores both bitmaps, scaled down, on the preview. onPostExecute copies the preview
 * into the loader, sets the loader's loaded flag and notifies its listener.
 */
package app.backup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.android.launcher3.Utilities;

import core.ValuePair;

import di.module.Intrinsics;

import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class PreviewLoadTask extends AsyncTask<Void, Void, NoOpResult> {
    /**
     * Shared with the UI thread: doInBackground only reads loadPreview and backup from it, and
     * onPostExecute writes preview and previewLoaded.
     */
    public final PreviewLoader holder;

    public PreviewLoadTask(PreviewLoader previewLoader) {
        this.holder = previewLoader;
    }

    @Override
    public NoOpResult doInBackground(Void[] params) {
        Intrinsics.checkParameter(params, "params");
        // The result is discarded; this call makes sure the lazy preview is first obtained here on
        // the worker thread, even when images are not requested.
        this.holder.backup.getPreview();
        if (this.holder.loadPreview) {
            NoOpResult preview = this.holder.backup.getPreview();
            // A null preview skips all zip reading, and null is returned.
            if (preview != null) {
                Uri uri = this.holder.backup.uri;
                Bitmap screenshot = null;
                Bitmap wallpaper = null;
                try {
                    ParcelFileDescriptor openFileDescriptor = this.holder.backup.context.getContentResolver().openFileDescriptor(uri, "r");
                    Intrinsics.checkPresent(openFileDescriptor);
                    FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor());
                    ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
                    try {
                        // Scans every entry in order. If an entry name appears more than once, the
                        // last decoded one wins.
                        while (true) {
                            ZipEntry nextEntry = zipInputStream.getNextEntry();
                            if (nextEntry == null) {
                                break;
                            } else if (Intrinsics.equal(nextEntry.getName(), "screenshot.png")) {
                                screenshot = BitmapFactory.decodeStream(zipInputStream);
                            } else {
                                if (Intrinsics.equal(nextEntry.getName(), "wallpaper.png")) {
                                    wallpaper = BitmapFactory.decodeStream(zipInputStream);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Log.e("LawnchairBackup", "Unable to read zip for " + uri, e);
                    } finally {
                        zipInputStream.close();
                        fileInputStream.close();
                    }
                    // This line is skipped if closing the streams throws; the outer catch then
                    // logs the error.
                    openFileDescriptor.close();
                } catch (Throwable e) {
                    Log.e("LawnchairBackup", "Unable to read zip for " + uri, e);
                }
                // When neither entry was found, both bitmaps are null and equal, so previewImages
                // becomes null. Otherwise both are scaled so they fit within 1000 pixels.
                preview.previewImages = !Intrinsics.equal(screenshot, wallpaper)
                        ? new ValuePair<>(Utilities.getScaledDownBitmap(screenshot, 1000, false), Utilities.getScaledDownBitmap(wallpaper, 1000, false))
                        : null;
            }
        }
        // Returns the same preview object that was just filled in.
        return this.holder.backup.getPreview();
    }

    @Override
    public void onPostExecute(NoOpResult result) {
        this.holder.preview = result;
        this.holder.previewLoaded = true;
        LoadAlarmSnooze listener = this.holder.listener;
        if (listener != null) {
            listener.onPreviewLoaded();
        }
    }
}
