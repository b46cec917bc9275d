package ch.android.launcher

import android.app.Application

/** The app's Application, declared in the manifest. */
class LawnchairApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Builds the DI graph (DataComponent, then the AppComponent over it) once, at start.
        util.android.ComponentLocator.getSharedComponent(this)
    }

    companion object {
        /** The running Application, set in onCreate (a static field for Java callers). */
        lateinit var instance: LawnchairApp
    }
}
