/*
 * Holds the Context and content Uri of one backup file, and gives a preview that is built only
 * when first asked for, through a lazy value backed by a DispatchLambda with code 5.
 */
package app.backup;

import android.content.Context;
import android.net.Uri;

import app.backup.DispatchLambda;

import kotlin.Lazy;

import di.module.Intrinsics;
import runtime.LazyFactory;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class BackupSource {
    /**
     * Formats day, month and year, then 24-hour time; Locale.US keeps the output the same on every
     * device locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
    public static final String[] mimeTypes = {"application/vnd.lawnchair.backup", "application/x-zip", "application/octet-stream"};
    public final Context context;
    public final Lazy previewLazy;
    public final Uri uri;

    public BackupSource(Context context, Uri uri) {
        Intrinsics.checkParameter(context, "context");
        this.context = context;
        this.uri = uri;
        this.previewLazy = LazyFactory.create(new DispatchLambda(this, 5));
    }

    /**
     * Reads the lazy value, so the first call does the work that builds it; the cast requires that
     * work to yield a NoOpResult or null.
     */
    public final NoOpResult getPreview() {
        return (NoOpResult) this.previewLazy.getValue();
    }
}
