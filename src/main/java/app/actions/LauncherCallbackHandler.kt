/*
 * A two-argument callback whose type chooses how to use target. Type 0 applies an icon picked in
 * an activity result to the item being edited, and type 1 toggles a section group. Type 2 flips
 * one repeat day of an alarm, and any other type checks a coroutine context element against a
 * SafeCollector's collect context. That last branch works as a fold step: it takes a running count
 * and one element and returns the next count, or Int.MIN_VALUE on a mismatch.
 */
package app.actions

import android.content.Context
import android.os.Bundle

import app.drawer.GroupController
import app.launcher.helpers.LauncherUtils
import app.sections.SectionGroup
import app.shortcuts.ShortcutRules
import alarm.viewmodel.AlarmEditViewModel
import ch.android.launcher.LawnchairLauncher
import ch.android.launcher.iconpack.PackKey
import com.android.launcher3.ItemInfo
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

// The flow context check reads SafeCollector's internal collect context.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@OptIn(ExperimentalCoroutinesApi::class)
class LauncherCallbackHandler(
    val target: Any,
    val type: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?): Any {
        when (type) {
            0 -> {
                val resultCode: Int = (first as Number).toInt()
                val string: Bundle? = second as Bundle?
                val lawnchairLauncher: LawnchairLauncher = target as LawnchairLauncher
                // -1 is Activity.RESULT_OK. Any other result code, or no item currently being
                // edited, leaves icons unchanged. A missing bundle or "entry" key passes a null
                // PackKey to setCustomIcon.
                if (resultCode == -1) {
                    val shortcutInfo: ItemInfo? = LawnchairLauncher.currentEditInfo
                    if (shortcutInfo != null) {
                        var iconPackSpec: PackKey? = null
                        if (string != null) {
                            val string2: String? = string.getString("entry")
                            if (string2 != null) {
                                // The !! throws NullPointerException if parseIconPackSpec returns
                                // null for the entry string.
                                iconPackSpec = LauncherUtils.parseIconPackSpec(string2)!!
                            }
                        }
                        val customizer = ShortcutRules.getCustomizer(lawnchairLauncher, shortcutInfo)
                        customizer?.setCustomIcon(shortcutInfo, iconPackSpec)
                    }
                }
                return Unit
            }
            1 -> {
                val group: SectionGroup = first as SectionGroup
                val booleanValue: Boolean = second as Boolean

                val controller: GroupController = target as GroupController
                val context: Context = controller.context
                // The group and controller are captured in a callback. That callback reaches
                // toggleSection, together with the section config, through an
                // AnalyticsEventFactory.
                val groupCallback: MultiLambda =
                    MultiLambda(8, group, controller)

                val sectionConfig = group.config

                ShortcutRules.toggleSection(
                    context, sectionConfig, booleanValue, AnalyticsEventFactory(
                        10, groupCallback,
                        sectionConfig
                    )
                )
                return Unit
            }
            2 -> {
                val day: Int = (first as Number).toInt()
                val booleanValue2: Boolean = second as Boolean
                val alarmEditViewModel: AlarmEditViewModel = target as AlarmEditViewModel

                // The same day index selects the repeatDays slot and becomes the selected day. The
                // event is logged whether the day was switched on or off.
                alarmEditViewModel.repeatDays.set(day, booleanValue2)
                alarmEditViewModel.selectedDay.setValue(day)

                alarmEditViewModel.logEvent(
                    "MinusOne_Alarm_RepeatAlarms_Click",
                    "days",
                    alarmEditViewModel.alarmTypeText
                )
                return Unit
            }
            else -> {
                val count: Int = (first as Number).toInt()
                val element: CoroutineContext.Element = second as CoroutineContext.Element
                val key: CoroutineContext.Key<*> = element.key
                val collectElement: CoroutineContext.Element? = (target as SafeCollector<*>).collectContext[key]

                // For the Job key, walks up from the emitting job past ScopeCoroutine layers. It
                // stops at the first job that is either the collector's own job or not a scope
                // coroutine.
                if (key == Job) {
                    val collectJob: Job? = collectElement as Job?

                    var emissionParent: Job? = null
                    var job: Job? = element as Job
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParent = job
                            break
                        }
                        job = job.parent
                    }

                    // If that ancestor is not the collector's job, the emission came from another
                    // coroutine. For example, emitting from a launch inside the flow finds the
                    // launched job rather than collectJob, so this throws.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            (("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent) + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
                        )
                    }

                    // When the collector has no job, the walk must end at null to pass the check
                    // above, and the count is not raised.
                    return if (collectJob != null) count + 1 else count
                }

                // For other keys, the element must be the same instance as the one in the collect
                // context. Int.MIN_VALUE marks a mismatch, and later +1 steps keep the total
                // negative.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
