/*
 * Wraps a CmpImportCallback and a fixed mode into a no-argument function, so the import outcome
 * can be handed around and reported whenever the function is called; each call sends one success
 * flag and message pair to the callback.
 */
package app.consent

import net.consentmanager.sdk.common.callbacks.CmpImportCallback

/** Reports the import outcome to [callback]: mode 0 means success, any other mode failure. */
class ImportResultAction(
    private val callback: CmpImportCallback,
    private val mode: Int,
) : () -> Unit {
    /**
     * No state changes between calls, so invoking this twice reports the same result twice.
     */
    override fun invoke() {
        when (mode) {
            0 -> when (mode) {
                0 -> callback.onImportResult(
                    true,
                    "The consent string was imported successfully."
                )

                else -> callback.onImportResult(
                    false,
                    "The consent string could not be imported."
                )
            }

            else -> when (mode) {
                0 -> callback.onImportResult(
                    true,
                    "The consent string was imported successfully."
                )

                else -> callback.onImportResult(
                    false,
                    "The consent string could not be imported."
                )
            }
        }
    }
}
