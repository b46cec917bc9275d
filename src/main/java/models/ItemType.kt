package models

/** A row of the wallpaper grids: wallpapers or categories ([ITEM]) or an ad ([AD]). */
enum class ItemType {
    ITEM,
    AD
}
