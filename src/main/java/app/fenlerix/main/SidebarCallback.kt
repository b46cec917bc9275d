/*
 * Turns one untyped callback into per-position actions on the clock main view. The position fixed
 * at construction decides both how the incoming value is cast and what runs. The untyped invoke
 * casts the value and hands it to a typed overload, and that overload switches on position again.
 * Position 3 is the only one handled inline.
 */
package app.fenlerix.main

import app.connectivity.CommonUtils
import app.clock.onboarding.loadTab
import app.clock.onboarding.onTabChanged
import app.clock.onboarding.refreshAlarms

class SidebarCallback(
    val clockMainView: ClockMainView,
    val position: Int
) : (Any?) -> Unit {

    /**
     * A value of the wrong type for the position throws ClassCastException at its cast, and a null
     * value throws for positions 1 and 4.
     */
    override fun invoke(p1: Any?) {
        when (position) {
            0 -> invoke(p1 as Boolean?)
            1 -> onFlagChanged(p1 as Boolean)
            2 -> invoke(p1 as Boolean?)
            3 -> {
                val result = p1 as Pair<*, *>
                // The dialog is shown only for the key "isDrawOverPermissionAsked" with the value
                // false. Other keys are ignored, and a non-String key throws.
                if ((result.first as String) == "isDrawOverPermissionAsked" && !(result.second as Boolean)) {
                    val activity = clockMainView.mSidebarHost.activity()
                    NotificationPermissionDialog().show(
                        activity.supportFragmentManager,
                        "NotificationPermissionDialog"
                    )
                }
            }
            4 -> onFlagChanged(p1 as Boolean)
            5 -> invoke(p1 as Boolean?)
            6 -> invoke(p1 as Boolean?)
            7 -> invoke(p1 as List<*>)
            else -> invoke(p1 as List<*>)
        }
    }

    /**
     * Positions 0, 2, 5 and 6 reach this overload. Position 6 has no branch of its own, so it
     * falls into else and opens the rating dialog.
     */
    fun invoke(value: Boolean?) {
        when (position) {
            0 -> {
                // If there is no activity, the function returns without launching anything.
                CommonUtils.launchFor(clockMainView.activity ?: return)
            }

            2 -> {
                // The value is asserted non-null, so a null value throws here.
                if (value!!) {
                    ClockMainView.applyEnabled(clockMainView)
                }
            }

            5 -> {
                // Any non-null value, true or false, hides the alarm list and refreshes the views.
                if (value != null) {
                    clockMainView.hideAlarmList()
                    clockMainView.refreshViews()
                }
            }

            else -> {
                clockMainView.mSidebarHost.openFiveStarRatingDialog()
            }
        }
    }

    /**
     * The list's contents are never read. Position 7 reports a tab change for the current tab's
     * title, and any other position reloads that tab.
     */
    fun invoke(list: List<*>) {
        when (position) {
            7 -> {
                clockMainView.fenleRixViewModel?.onTabChanged(clockMainView.currentTab.getTitle(), false)
            }

            else -> {
                clockMainView.fenleRixViewModel?.loadTab(clockMainView.currentTab.getTitle())
            }
        }
    }

    /**
     * Position 1 acts only on true. Position 4, and any other position routed here, shows or hides
     * the alarm list to match the flag.
     */
    fun onFlagChanged(enabled: Boolean) {
        when (position) {
            1 -> {
                if (enabled) {
                    clockMainView.fenleRixViewModel?.refreshAlarms()

                    // postValue hands the value to the main thread later, so observers see false
                    // after this call returns.
                    ClockMainView.alarmListViewModelOf(clockMainView).permissionLiveData.postValue(false)
                }
            }
            else -> {
                if (enabled) {
                    ClockMainView.showAlarmList(clockMainView)
                } else {
                    clockMainView.hideAlarmList()
                }
            }
        }
    }
}
