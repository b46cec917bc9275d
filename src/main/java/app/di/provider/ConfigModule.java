package app.di.provider;

import android.content.Context;

import app.abtest.FeatureFlags;

/**
 * Dagger module of the news and wallpaper graph: the application context and the service URLs, read once from the
 * remote-config flags when the module is made.
 */
public final class ConfigModule {
    public final Context context;

    public final String newsBaseUrl;

    public final String newsApiUrlPath;

    public final String weatherBaseUrl;

    public final String wallpaperBaseUrl;

    public final String wallpaperApiUrlPath;

    public ConfigModule(Context context) {
        this.context = context;
        this.newsBaseUrl = FeatureFlags.getString("news_base_url");
        this.newsApiUrlPath = FeatureFlags.getString("news_api_url_path");
        this.weatherBaseUrl = FeatureFlags.getString("weather_base_url");
        this.wallpaperBaseUrl = FeatureFlags.getString("platform_wallpaper_base_url");
        this.wallpaperApiUrlPath = FeatureFlags.getString("platform_wallpaper_api_url_path");
    }
}
