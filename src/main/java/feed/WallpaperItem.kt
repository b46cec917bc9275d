package feed

import app.ads.AdConfig
import models.Category
import models.CategoryGroup
import models.ItemType

/** A row of the category grid as WallpaperAdInserter lays it out; [config] is the row's ad. */
class WallpaperItem(type: ItemType, categories: List<Category>) : CategoryGroup(type, categories) {
    constructor(categories: List<Category>) : this(ItemType.ITEM, categories)

    @JvmField
    val config: AdConfig = adData
}
