/*
 * Function that builds a new PermissionStore for each given context.
 */
package app.dialog2

import android.content.Context

class PermissionStoreFactory : Function1<Context, PermissionStore> {
    override fun invoke(context: Context): PermissionStore {
        return PermissionStore(context)
    }
}
