package app.search

import ch.android.launcher.settings.ui.search.SettingsSearchActivity

/** The settings search list's header, built by SearchItemFactory index 0; the first commit names none of its members. */
class SearchHeaderItem(val activity: SettingsSearchActivity)
