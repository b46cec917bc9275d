package models

import com.welrovan.android.wallpapers.data.models.WpRawCategory

/**
 * One wallpaper category as the category grid shows it: the wallpapers the server lists under one category name.
 * Its title and cover image are those of its first wallpaper, worked out on first use.
 */
open class Category(@JvmField val items: List<WpRawCategory>) {
    @JvmField
    val title: Lazy<String> = lazy { items.firstOrNull()?.category ?: "" }

    @JvmField
    val imageUrl: Lazy<String> = lazy { items.firstOrNull()?.imageThumb ?: "" }
}
