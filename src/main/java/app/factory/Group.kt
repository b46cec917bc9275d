package app.factory

import android.content.Context

/** An app group of the drawer (a tab or a folder): its stored [type] and its customizations. */
abstract class Group(val type: String, val context: Context, defaultTitle: String) {
    val customizations = CustomizationMap()
    /** The customizations as the group editor names them. */
    val config: CustomizationMap get() = customizations
    private val customTitle = CustomTitle("title", defaultTitle)

    init {
        addCustomization(customTitle)
    }

    fun addCustomization(customization: Customization) = customizations.add(customization)

    /** The title shown for the group: the user's, else the default. */
    var title: String
        get() = (customTitle.value as String?)?.takeIf { it.isNotEmpty() } ?: customTitle.defaultValue as String
        set(value) {
            customTitle.value = value
        }

    open fun getSummary(context: Context): String? = null
}

/** Makes the group of one stored type; equal creators make the same kind of group. */
fun interface GroupCreator {
    fun createGroup(context: Context): Group?
}
