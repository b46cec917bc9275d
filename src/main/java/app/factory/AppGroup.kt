package app.factory

/** The group-list editor's name for a drawer group (a tab or a folder). */
typealias AppGroup = Group

/** The tab editor's manager: the drawer tabs. */
typealias TabbedGroupsManager = TabsManager

/** The group-list editor's name for the drawer's groups holder (one per launcher settings store). */
typealias GlowPickerMenuHost = FormatDateLabel

/** The drawer's groups holder the editor works on (the one it read as [app.groups.GroupsAdapter.settings]). */
val app.groups.GroupsAdapter.appGroupsManager: FormatDateLabel
    get() = settings
