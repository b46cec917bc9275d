/*
 * Routes clicks on the hamburger menu screen to one action for each position fixed at
 * construction. Positions 0 and 1 open in-app pages with package-scoped action intents and log a
 * click event. Positions 2 and 3 select a clock style. Position 4 logs, runs the back handling and
 * closes the screen. Position 5 and any other position set the toggle off or on and copy that flag
 * into the view model's current setting.
 */
package hamburger

import android.content.Intent
import android.view.View
import app.clock.onboarding.ClockSettingsViewModel
import com.welrovan.android.fenlerix.presentation.hamburgermenu.HamBurgerMenuActivity

/**
 * Side hamburger menu item click listner
 */
class HamburgerMenuClickListener(
    val context: HamBurgerMenuActivity,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> {
                val aboutUsLaunchIntent: Intent =
                    Intent("${context.packageName}.action_about_us_page")
                // setPackage limits the action intent to activities inside this app's package.
                aboutUsLaunchIntent.setPackage(context.packageName)
                context.startActivity(aboutUsLaunchIntent)
                // Logging is skipped when the activity has no view model, but the page still
                // opens.
                context.viewModel?.let { ClockSettingsViewModel.`logEvent$default`(it, "hamburger_item_click", "AboutUs", null, 16) }
            }

            1 -> {
                val helpPageLaunchIntent: Intent =
                    Intent("${context.packageName}.action_show_help_page")
                helpPageLaunchIntent.setPackage(context.packageName)
                helpPageLaunchIntent.putExtra("eventsrc", "clock_home_drawer")
                // The help page is started with FLAG_ACTIVITY_NEW_TASK and carries
                // clock_home_drawer as its source in the eventsrc extra.
                helpPageLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(helpPageLaunchIntent)
                context.viewModel?.let { ClockSettingsViewModel.`logEvent$default`(it, "hamburger_item_click", "Help", null, 16) }
            }

            2 -> context.selectClockStyle("analog")

            3 -> context.selectClockStyle("digital")
            4 -> {
                context.viewModel?.let { ClockSettingsViewModel.`logEvent$default`(it, "minusone_hamburger_back_click", null, null, 30) }
                context.handleBack()
                // finish runs after handleBack, so the back handling completes before the screen
                // closes.
                context.finish()
            }
            5 -> {
                // The toggle is updated even without a view model. With no current setting, the
                // copy yields null and currentSetting stays null.
                context.updateToggle(false)
                val viewModel = context.viewModel
                if (viewModel != null) {
                    // copy(false) replaces only the first constructor value, the enabled flag, and
                    // keeps the clock style. pendingSetting is not touched.
                    viewModel.currentSetting = viewModel.currentSetting?.copy(false)
                }
            }

            else -> {
                // Position 6 and every position not listed above land here, turning the toggle on.
                context.updateToggle(true)
                val viewModel = context.viewModel
                if (viewModel != null) {
                    viewModel.currentSetting = viewModel.currentSetting?.copy(true)
                }
            }
        }
    }
}
