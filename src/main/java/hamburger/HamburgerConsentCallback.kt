/*
 * Handles two callbacks for the hamburger menu screen, chosen by the position fixed at
 * construction. Position 0 takes a nullable flag, shows it on the toggle, and seeds the view
 * model's pending and current settings from it together with the stored clock style. Any other
 * position opens the consent layer. It first creates the consent manager if needed, then either
 * opens the layer directly when consent was seen before, or shows a looping animation dialog while
 * the manager checks and opens the layer. The loader dialog is kept in ConsentHolder, so every
 * callback instance shares it.
 */
package hamburger

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.actions.DismissListener
import app.connectivity.SharedPreferencesDataStore
import app.parcel.PrefsProvider
import app.ui.viewbinding.LottieBaseBinding
import ch.android.launcher.R
import com.welrovan.android.fenlerix.data.model.ClockSettingUIModel
import com.welrovan.android.fenlerix.presentation.hamburgermenu.HamBurgerMenuActivity
import consent.ConsentHolder

class HamburgerConsentCallback(
    val context: HamBurgerMenuActivity,
    val position: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (position) {
            0 -> {
                val enabled = p1 as Boolean?
                if (enabled != null) {
                    // The toggle is updated even when there is no view model, in which case the
                    // settings below are left unchanged.
                    context.updateToggle(enabled)
                    val viewModel = context.viewModel
                    if (viewModel != null) {
                        val clockStyle: String? =
                            viewModel.preferences.sharedPreferences.getString("clock_style", "digital")
                        val settings = ClockSettingUIModel(enabled, clockStyle.toString())
                        viewModel.pendingSetting = settings
                        // currentSetting gets its own copy, so the two properties hold separate
                        // objects with equal values.
                        viewModel.currentSetting = settings.copy()
                    }
                }
            }

            else -> {
                // The consent manager is created only when none exists and a consent id is known.
                // Otherwise the existing manager, or none, is used below.
                if (ConsentHolder.cmpManager == null && ConsentHolder.consentId != null) {
                    ConsentHolder.initialize(context, ConsentHolder.consentId!!)
                }

                val settings =
                    PrefsProvider.getInstance(context.applicationContext).store as SharedPreferencesDataStore
                // Once this flag is set, the layer opens directly with no loader. A missing flag
                // counts as not seen.
                if (settings.getBoolean(
                        "cmp_consent_seen_to_user",
                        false
                    )
                ) {
                    // If there is still no manager, nothing opens.
                    ConsentHolder.cmpManager?.openConsentLayer(context)
                } else {
                    // Without a manager, neither the loader nor the consent check runs.
                    if (ConsentHolder.cmpManager != null) {
                        val dialog = ConsentHolder.loaderDialog
                        // A loader that is already showing is left in place rather than stacked,
                        // and the consent check below runs in both cases.
                        if (dialog == null || !dialog.isShowing) {
                            val builder = AlertDialog.Builder(
                                context,
                                R.style.LottieDialogTheme
                            )

                            val layoutInflater = LayoutInflater.from(context)
                            val bind = LottieBaseBinding.inflate(layoutInflater)

                            val lottieAnimationView = bind.lottieView
                            lottieAnimationView.setAnimation(R.raw.five_star_rating)
                            // Int.MAX_VALUE repeats keep the animation looping for as long as the
                            // dialog is open.
                            lottieAnimationView.repeatCount = Int.MAX_VALUE

                            builder.setView(bind.root)
                            // Being cancelable lets the back button or a tap outside dismiss the
                            // loader.
                            builder.setCancelable(true)
                            val alertDialog = builder.create()
                            alertDialog.setOnDismissListener(DismissListener(bind, 3))
                            // The dialog is stored before it is shown, so a later callback finds
                            // it through the isShowing check above.
                            ConsentHolder.loaderDialog = alertDialog
                            alertDialog.show()
                        }

                        // This runs after the loader is up, so the animation is visible while
                        // checkAndOpenConsentLayer runs.
                        ConsentHolder.cmpManager?.checkAndOpenConsentLayer(context, null)
                    }
                }
            }
        }
    }
}
