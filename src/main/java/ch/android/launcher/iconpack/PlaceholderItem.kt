package ch.android.launcher.iconpack

/** The row [IconPickerActivity] shows while the pack's icons are still being read. */
class PlaceholderItem
