package ch.android.launcher.iconpack

/** One chosen icon pack, by package. */
class PackItem(@JvmField val packageName: String)
