package model

import com.welrovan.android.wallpapers.data.models.WpRawCategory
import models.Category

/** The category the wallpaper screen has open (WallpaperViewModel.categories): a [Category] under this name. */
open class WallpaperCategories(items: List<WpRawCategory>) : Category(items)
