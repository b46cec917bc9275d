/*
 * A tab group, built by passing "4" and a bonus-preferences title to TabGroup, that adds a potName
 * customization beside the title and reports a count as its summary. getSummary fetches the named
 * pot from PotRegistry, loading its apps once if they are not loaded yet, then counts the heart
 * beats that HeartBeatStore builds for those apps and formats that count as a quantity string.
 */
package app.factory

import android.content.Context
import app.heartbeat.HeartBeatStore
import com.android.launcher3.R
import pot.PotApps
import pot.PotRegistry

class PersonalizationGroup(val appContext: Context) :
    TabGroup(appContext, "4", appContext.getString(R.string.preferences_bonus)) {
    val potName: CustomTitleFactory

    init {
        // Throws NoSuchElementException if the parent group has no CustomTitle customization.
        val title = customizations.entries().first { it is CustomTitle } as CustomTitle
        potName = CustomTitleFactory("potName", "PERSONALIZATION", appContext, title)
        addCustomization(potName)
        customizations.setOrder("title", "potName", "color")
    }

    override fun getSummary(context: Context): String {
        // An unset potName falls back to "PERSONALIZATION".
        val pot = PotRegistry.getInstance(appContext).getPot(potName.value as String? ?: "PERSONALIZATION", true)!!
        // Load the pot's apps on first access
        if (!pot.loaded) {
            pot.loader.invoke(pot)
            pot.apps = PotApps(pot.context, pot)
            pot.loaded = true
        }
        val loadedPot = PotRegistry.getInstance(appContext).getPot(potName.value as String? ?: "PERSONALIZATION", true)!!
        val apps = loadedPot.apps.items
        val hearts = HeartBeatStore(context, apps)
        val list = hearts.heartBeats
        // A null heart beat list counts as zero.
        val size = list?.size ?: 0
        return context.resources.getQuantityString(2131886086, size, size)
    }
}
