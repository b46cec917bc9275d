/*
 * A no-argument callback that refreshes the PackageInfo behind the receiver's input handle. When
 * the handle is null it does nothing. When the handle is not a DispatchingCallback, or its target
 * is not a PackageInfo, the casts throw ClassCastException.
 */
package app.compat

import androidx.core.view.inputmethod.DispatchingCallback
import launcher.PackageInfo

class InputHandleReference(
    private val receiver: GestureSettings
) : () -> Unit {

    override fun invoke() {
        val handlerBinder = receiver.inputHandle
        if (handlerBinder != null) {
            val packageInfo = (handlerBinder as DispatchingCallback).target as PackageInfo
            packageInfo.refresh()
        }
    }

}
