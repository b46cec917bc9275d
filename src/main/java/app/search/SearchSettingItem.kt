package app.search

import ch.android.launcher.settings.ui.search.SettingsSearchActivity

/** A settings search result row, built by SearchItemFactory for every other index; the first commit names none of its members. */
class SearchSettingItem(val activity: SettingsSearchActivity)
