package wallpaper;

import android.content.Context;

import wallpaperapi.WallpaperApi;

/** Source of the wallpaper catalogue: the wallpaper API service and the path of its catalogue under the base URL. */
public final class WallpaperRepository {
    public final Context context;

    public final WallpaperApi api;

    public final String wallpaperApiUrlPath;

    public WallpaperRepository(Context context, WallpaperApi api, String wallpaperApiUrlPath) {
        this.context = context;
        this.api = api;
        this.wallpaperApiUrlPath = wallpaperApiUrlPath;
    }
}
