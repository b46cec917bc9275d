/*
 * Creates or starts one application-level service per tag: a ConnectivityTracker, SesameFrontend
 * setup with an AppRow, the result of checkRecentsComponent, or, for any other tag, an
 * AppEventBus.
 */
package app.actions

import app.connectivity.ConnectivityTracker
import ch.android.launcher.LawnchairApp
import ninja.sesame.lib.bridge.v1.SesameFrontend
import notifications.AppEventBus

class LazyAppServices(val app: LawnchairApp, val tag: Int) : Function0<Any> {

    override operator fun invoke(): Any {
        return when (tag) {
            0 -> {
                ConnectivityTracker(app.getApplicationContext())
            }
            1 -> {
                // Returns Unit, so the caller never gets a value back from the init call.
                SesameFrontend.init(app, AppRow(app))
                Unit
            }
            2 -> {
                app.checkRecentsComponent()
            }
            else -> {
                AppEventBus(app)
            }
        }
    }
}
