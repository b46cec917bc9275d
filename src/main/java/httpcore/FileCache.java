package httpcore;

import java.io.File;

/** A cache kept as files in one directory (the app's cache directory). */
public final class FileCache {
    public final File directory;

    public FileCache(File directory) {
        this.directory = directory;
    }
}
