package ch.android.launcher.iconpack

/** The kinds of icon an icon pack entry gives: a plain picture or a clock whose hands move. */
enum class IconType {
    NORMAL,
    CLOCK
}
