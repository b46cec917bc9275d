package events

/** The alarm list's edit mode turned on ([enabled]) or off: the FAB menu shows Save or Edit. */
class ToggleEvent(@JvmField val enabled: Boolean) : ViewEvent
