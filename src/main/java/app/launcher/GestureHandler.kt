package app.launcher

import app.factory.AppGroup
import app.groups.NoOpsAlarmBinding

/** A group row of the group-list editor. */
class GestureHandler(val group: AppGroup) : NoOpsAlarmBinding()
