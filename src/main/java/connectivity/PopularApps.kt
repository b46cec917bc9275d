package connectivity

/**
 * The popular apps that the first run places on the home screen, by package in their order, and
 * the Google apps that go into the home screen's "Google" folder.
 */
object PopularApps {
    val sortedShortcutOrderMap: List<String> = listOf(
        "com.whatsapp",
        "com.facebook.katana",
        "com.instagram.android",
        "com.google.android.youtube",
        "com.google.android.gm",
        "com.android.chrome",
        "com.spotify.music",
        "com.zhiliaoapp.musically",
        "com.netflix.mediaclient",
        "com.amazon.mShop.android.shopping",
    )

    val googleShortcutPackagesSet: Set<String> = linkedSetOf(
        "com.google.android.googlequicksearchbox",
        "com.android.chrome",
        "com.google.android.gm",
        "com.google.android.apps.maps",
        "com.google.android.youtube",
        "com.google.android.apps.docs",
        "com.google.android.apps.photos",
        "com.google.android.apps.youtube.music",
        "com.google.android.videos",
    )
}
