package app.backup;

import android.graphics.Bitmap;

import core.ValuePair;

/**
 * What a backup zip says about itself (its "lcbkp" entry): the name, the parts it holds (bits 1
 * launcher.db, 2 preferences, 4 wallpaper) and when it was made; previewImages (screenshot,
 * wallpaper) is filled in by PreviewLoadTask when the preview is asked for.
 */
public final class NoOpResult {
    public final String name;
    public final int contents;
    public final String timestamp;
    public ValuePair<Bitmap, Bitmap> previewImages;

    public NoOpResult(String name, int contents, String timestamp) {
        this.name = name;
        this.contents = contents;
        this.timestamp = timestamp;
    }
}
