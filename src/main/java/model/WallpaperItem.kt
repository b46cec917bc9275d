package model

import com.welrovan.android.wallpapers.data.models.WpRawCategory
import models.ItemType
import models.WallpaperGroup

/**
 * A row of a category's wallpaper grid as LoadCategoriesJob lays it out. The Java constructor (type, wallpapers,
 * mask) takes Kotlin's default mask: bit 1 set means no type was given, so the row is a wallpaper row.
 */
class WallpaperItem(type: ItemType?, categories: List<WpRawCategory>, mask: Int) :
    WallpaperGroup(if (mask and 1 != 0 || type == null) ItemType.ITEM else type, categories)
