package app.factory

/** A kind of app group in the drawer, with the preference its groups are stored under (as JSON). */
enum class GroupType(val prefsKey: String) {
    Folders("pref_drawerFolders"),
    Tabs("pref_drawerTabs"),
}
