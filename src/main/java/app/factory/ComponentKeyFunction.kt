/*
 * Wraps one receiver as a function of a ComponentKey, with kind choosing the result: the AppInfo
 * found in a map, or a Boolean saying whether the key's user matches a UserProfile.
 */
package app.factory

import android.os.Process
import com.android.launcher3.AppInfo
import com.android.launcher3.util.ComponentKey

// kind 0: lookup in a Map<ComponentKey, AppInfo>; otherwise: UserProfile.filter
class ComponentKeyFunction(private val receiver: Any, private val kind: Int) : (ComponentKey) -> Any? {
    override fun invoke(componentKey: ComponentKey): Any? {
        when (kind) {
            0 -> return (receiver as Map<*, *>)[componentKey] as AppInfo?
            else -> {
                val userProfile = receiver as UserProfile
                // A profile covering all users matches every key.
                if (userProfile.allUsers) {
                    return true
                }
                val profileUser = userProfile.user
                if (profileUser == null) {
                    // With no user set on the profile, only keys belonging to this process's own
                    // user match.
                    return componentKey.user == Process.myUserHandle()
                }
                return componentKey.user == profileUser
            }
        }
    }
}
