/*
 * Supplies a ContextRef holding only a weak reference to the application context.
 */
package webpush

import actions.ContextRef
import java.lang.ref.WeakReference
import app.perf.AppSearchUtils

internal object ContextRefFactory : () -> ContextRef {
    override fun invoke(): ContextRef {
        return ContextRef(WeakReference(AppSearchUtils.getAppContext()))
    }
}
