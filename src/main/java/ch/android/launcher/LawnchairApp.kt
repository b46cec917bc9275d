package ch.android.launcher

import android.app.Application
import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import java.lang.ref.WeakReference

/** The app's Application, declared in the manifest. */
class LawnchairApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The app_preference store reads and writes through the app's context.
        (PreferencesAccess.getStore() as PreferenceStore).contextRef = WeakReference(this)
        // Builds the DI graph (DataComponent, then the AppComponent over it) once, at start.
        util.android.ComponentLocator.getSharedComponent(this)
    }

    companion object {
        /** The running Application, set in onCreate (a static field for Java callers). */
        lateinit var instance: LawnchairApp
    }
}
