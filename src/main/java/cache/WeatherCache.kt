package cache

import app.actions.HomeChooser
import app.actions.HomeChooserCompat
import ch.android.launcher.LawnchairApp
import java.lang.ref.WeakReference

/** Holds the app-wide home chooser (LauncherUtils.sharedInstance), made on first use over the app's context. */
object WeatherCache {
    @JvmStatic
    val sharedInstance: HomeChooser by lazy {
        HomeChooserCompat(WeakReference(LawnchairApp.instance.applicationContext))
    }
}
