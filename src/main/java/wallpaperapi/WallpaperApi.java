package wallpaperapi;

/** Retrofit interface of the wallpaper API (flag platform_wallpaper_api_url_path); the app declares no calls on it. */
public interface WallpaperApi {
}
