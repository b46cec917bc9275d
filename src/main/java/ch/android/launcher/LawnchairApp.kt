package ch.android.launcher

import android.app.Application

/** The app's Application, declared in the manifest. */
class LawnchairApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /** The running Application, set in onCreate (a static field for Java callers). */
        lateinit var instance: LawnchairApp
    }
}
