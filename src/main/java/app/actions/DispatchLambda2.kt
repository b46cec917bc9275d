package app.actions

import app.factory.GroupsManager

/**
 * Preference-change reactions, by kind. Kind 6: the groups' stored JSON changed, so the groups
 * manager ([target]) reads its groups again.
 */
class DispatchLambda2(private val kind: Int, private val prefs: LauncherDataStore, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> (target as GroupsManager).loadGroups()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
