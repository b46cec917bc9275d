/*
 * Reads one value from the intent that started a BlankActivity, with type choosing which. Types 0
 * and 1 give an int request code, and any other type gives the ResultReceiver stored under
 * "callback".
 */
package app.actions

import android.os.ResultReceiver

import ch.android.launcher.BlankActivity
import kotlin.jvm.internal.Lambda

public class BlankActivityExtraProvider(
    public val activity: BlankActivity,
    public val type: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    public override fun invoke(): Any? {
        when (type) {
            0 -> return readRequestCode()
            1 -> return readRequestCode()
            else -> return activity.getIntent().getParcelableExtra<ResultReceiver>("callback")
        }
    }

    /**
     * Type 0 reads "permissionRequestCode" and every other type reads "requestCode". Both default
     * to 0 when the extra is absent, so a missing code cannot be told apart from a real code of 0.
     */
    public fun readRequestCode(): Int {
        when (type) {
            0 -> {
                val intExtra: Int = activity.getIntent().getIntExtra("permissionRequestCode", 0)
                return intExtra
            }
            else -> {
                val intExtra: Int = activity.getIntent().getIntExtra("requestCode", 0)
                return intExtra
            }
        }
    }
}
