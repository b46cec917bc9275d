package app.actions

/** A two-part version number (PermissionStore.version is 1.0). */
class PreferenceKey(val major: Int, val minor: Int)
