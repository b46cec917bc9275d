package providers

import ch.android.launcher.R

/** The smartspace data providers the launcher knows, by class name. */
object ProviderRegistry {
    /** The string resource that names each provider in the settings. */
    @JvmStatic
    val displayNames: Map<String, Int> = mapOf(
        "ch.android.launcher.smartspace.OnePlusWeatherDataProvider" to R.string.provider_oneplus_weather,
        "ch.android.launcher.smartspace.NowPlayingProvider" to R.string.provider_now_playing
    )
}
