package app.factory

import android.content.Context
import com.android.launcher3.AppInfo
import com.android.launcher3.util.ComponentKey

/** A tab listing a user profile's apps; with [UserProfile.allUsers] it is the default "All apps" tab. */
class AnalyticsEventFactory(context: Context, type: String, title: String, val profile: UserProfile) :
    TabGroup(context, type, title) {
    override fun isInTab(app: AppInfo): Boolean =
        profile.filter(ComponentKey(app.componentName, app.user)) as Boolean
}
