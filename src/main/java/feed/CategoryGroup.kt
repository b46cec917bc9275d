package feed

import com.welrovan.android.wallpapers.data.models.WpRawCategory
import model.WallpaperCategories

/** One category of the server's list as WallpaperListCallback groups it: its wallpapers, in the server's order. */
class CategoryGroup(items: List<WpRawCategory>) : WallpaperCategories(items)
