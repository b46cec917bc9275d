package cache;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;

/** Builds the HTTP response cache of the REST clients: a directory in the app's cache folder, its size in megabytes. */
public final class CacheBuilder {
    public final Context context;

    public final int maxSizeMb;

    public CacheBuilder(Context context, int maxSizeMb) {
        this.context = context;
        this.maxSizeMb = maxSizeMb;
    }

    public Cache build() {
        return new Cache(new File(context.getCacheDir(), "http_cache"), maxSizeMb * 1024L * 1024L);
    }
}
