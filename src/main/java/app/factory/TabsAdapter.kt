/*
 * Lists tab groups for a groups settings screen and offers a bottom sheet for adding new tabs.
 * Groups come from the TabsManager through getManager, which subclasses may override, and
 * getGroups filters them by whether work-profile separation is active. bindItem builds a picker
 * with one tinted button per entry in a fixed map of tab kinds; a click passes the entry to an
 * action holding the sheet and a wrapper around the caller's callback and this adapter.
 */
package app.factory

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.groups.GroupsAdapter
import app.launcher.picker.ActionButtonsView
import app.actions.ActionLauncher
import app.actions.DataStores
import app.factory.TabTypeChoice as MultiLambda
import app.groups.AddGroupCallback as LauncherCallbackHandler
import ch.android.launcher.settings.ui.SettingsBottomSheet
import com.android.launcher3.R
import com.android.launcher3.compat.UserManagerCompat
import theme.color.AppTheme

open class TabsAdapter(context: Context) : GroupsAdapter(context) {
    /**
     * Read once from appGroupsManager at construction; getManager returns this field unless
     * overridden.
     */
    val tabsManager: TabsManager = appGroupsManager.tabsManager
    val titleRes: Int
    val hasWorkProfile: Boolean

    init {
        this.titleRes = 2132017569
        val tabsEnabled = DataStores.getPrefs(context).separateWorkProfile
        // Only treated as split when more than one user profile exists
        this.hasWorkProfile = tabsEnabled && UserManagerCompat.getInstance(context).userProfiles.size > 1
    }

    override fun createGroupViewHolder(viewGroup: ViewGroup): TabViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.drawer_tab_row, viewGroup, false)
        return TabViewHolder(this, view)
    }

    override fun getStore(): GroupsManager {
        return getManager()
    }

    /**
     * When profiles are split, AnalyticsEventFactory groups covering all users are hidden;
     * otherwise only the per-profile ones are hidden. Groups of any other type are kept in both
     * cases. Every group must be a TabGroup, or the cast throws.
     */
    final override fun getGroups(): Collection<AppGroup> {
        val groups = getManager().getGroups()
        return if (this.hasWorkProfile) {
            groups.filterNot {
                val group = it as TabGroup
                group is AnalyticsEventFactory && group.profile.allUsers
            }
        } else {
            groups.filterNot {
                val group = it as TabGroup
                group is AnalyticsEventFactory && !group.profile.allUsers
            }
        }
    }

    final override fun getItemLimit(): Int = this.titleRes

    final override fun bindItem(callback: LauncherCallbackHandler) {
        // Each value holds a title string, a summary string and an icon drawable resource, in that
        // order, read by index in the loop below.
        val settings = mapOf(
            "4" to arrayOf(2132018380, 2132017996, 2131231162),
            "2" to arrayOf(R.string.drawer_tab_type_custom, 2132018379, 2131231246)
        )
        val onSelected = MultiLambda(7, callback, this)
        val activity = this.context
        val bottomSheet = SettingsBottomSheet.inflate(activity)
        val onClick = MultiLambda(13, bottomSheet, onSelected)
        val settingsPicker = ActionButtonsView(activity, 0)
        View.inflate(activity, 2131624123, settingsPicker)
        val buttonColor = AppTheme.getInstance(activity).getAccentColor()
        val buttonList = settingsPicker.findViewById<ViewGroup>(R.id.actionButtonList)!!
        settingsPicker.findViewById<TextView>(android.R.id.title)!!.setTextColor(buttonColor)
        val highLightColor = DataStores.getColorAttr(android.R.attr.colorControlHighlight, activity)
        // Makes the highlight colour fully opaque so it can serve as the unselected background.
        val rippleSelectorBackground = ColorUtils.setAlphaComponent(highLightColor, 255)
        // The empty state set matches any state, so it must come after state_selected, which takes
        // the accent colour.
        val backgroundColorSelector = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), IntArray(0)),
            intArrayOf(buttonColor, rippleSelectorBackground)
        )
        // Ripple colours reuse the same two colours at alpha 0x1F, about 12% opacity.
        val rippleSelectorForeground = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), IntArray(0)),
            intArrayOf(
                ColorUtils.setAlphaComponent(buttonColor, 0x1F),
                ColorUtils.setAlphaComponent(rippleSelectorBackground, 0x1F)
            )
        )
        for (entry in settings.entries) {
            val preferenceButton = View.inflate(activity, 2131624125, null)
            // The inflated background must be a RippleDrawable, or the cast on the next line
            // throws.
            preferenceButton.background.setTintList(backgroundColorSelector)
            (preferenceButton.background as RippleDrawable).setColor(rippleSelectorForeground)
            preferenceButton.findViewById<TextView>(android.R.id.title)!!.setText(entry.value[0])
            preferenceButton.findViewById<TextView>(android.R.id.summary)!!.setText(entry.value[1])
            val icon = preferenceButton.findViewById<ImageView>(android.R.id.icon)!!
            DataStores.applyTint(icon, buttonColor)
            icon.setImageResource(entry.value[2])
            preferenceButton.setOnClickListener(ActionLauncher(4, onClick, entry))
            buttonList.addView(preferenceButton)
            // A 16dp spacer follows every button, including the last.
            val space = Space(activity)
            space.minimumHeight = DataStores.dpToPx(16F).toInt()
            buttonList.addView(space)
        }
        bottomSheet.show(settingsPicker, true)
    }

    /**
     * Open so subclasses can supply a different TabbedGroupsManager; getStore and getGroups both
     * go through it.
     */
    open fun getManager(): TabbedGroupsManager {
        return this.tabsManager
    }
}
