// Stands in for Android 16's android.app.wallpaper.WallpaperDescription, which the SDK 35 runtime (android-all 15)
// lacks but Robolectric 4.18's ShadowWallpaperManager names in its fields: without it WallpaperManager can't load.
// The app never makes one; the shadow only keeps null references of this type.
package android.app.wallpaper;

public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
