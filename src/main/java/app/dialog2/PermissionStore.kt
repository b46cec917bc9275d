/*
 * Holds sets of granted and denied custom permission names, each read and written through a
 * preference-set delegate on the context's DataStore, plus fixed label resources per permission.
 */
package app.dialog2

import android.content.Context
import app.actions.DataStores
import app.actions.PrefSet
import app.actions.PreferenceKey

class PermissionStore(val context: Context) {
    var grantedPerms: Set<String> by PrefSet(DataStores.dataStore(context), "pref_grantedCustomPerms")
    var deniedPerms: Set<String> by PrefSet(DataStores.dataStore(context), "pref_deniedCustomPerms")
    companion object {
        val version = PreferenceKey(1, 0)
        val permissionLabels = mapOf(
            "PERMISSION_IPLOCATE" to Pair(2132017981, 2131231248)
        )
    }
}
