package events

/** The alarm list enters ([enabled] true) or leaves its multi-select mode. */
class SelectionModeEvent(@JvmField val enabled: Boolean)
