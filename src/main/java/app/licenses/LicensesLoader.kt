/*
 * Function object whose result depends on callbackId. Id 0 returns the X509 certificates of a
 * LoadAlarmSnooze's certificate chain. Any other id returns a licenses layout binding inflated
 * with a CustomLicensesActivity's inflater.
 */
package app.licenses

import ch.android.launcher.settings.ui.CustomLicensesActivity
import com.android.launcher3.databinding.ActivityCustomLicensesBinding
import java.security.cert.X509Certificate

class LicensesLoader(code: Any?, callbackId: Int) : () -> Any? {
    private val kind = callbackId
    private val source = code

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val it = source as LoadAlarmSnooze
                // Throws if certificateChain is null, and each cast fails on a non-X509
                // certificate.
                return it.certificateChain!!.certificates().map { certificate ->
                    certificate as X509Certificate
                }
            }
            else -> {
                return ActivityCustomLicensesBinding.inflate(
                    (source as CustomLicensesActivity).layoutInflater
                )
            }
        }
    }

}
