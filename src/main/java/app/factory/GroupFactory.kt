/*
 * Builds one group manager for a FormatDateLabel, chosen by kind: 0 gives an AlarmController for
 * folders with its groups already loaded, 1 a TabsManager, any other value an ExtraGroupsManager.
 */
package app.factory

class GroupFactory(private val manager: FormatDateLabel, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val folders: GroupsManager = AlarmController(manager, GroupType.Folders)
                folders.loadGroups()
                folders
            }
            1 -> TabsManager(manager, GroupType.Tabs)
            else -> ExtraGroupsManager(manager)
        }
    }
}
