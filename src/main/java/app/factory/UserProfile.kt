package app.factory

import android.os.UserHandle
import com.android.launcher3.util.ComponentKey

/** The users whose apps a tab lists: every user, or one ([user] null = this process's user). */
class UserProfile(val allUsers: Boolean, val user: UserHandle?) {
    /** Tests a component key against the profile (ComponentKeyFunction kind 1). */
    val filter: (ComponentKey) -> Any? = ComponentKeyFunction(this, 1)
}
