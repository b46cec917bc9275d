package com.welrovan.android.wallpapers.data.models

import o7.p_2

/**
 * The annotation names are the keys read from the source data; the first four fields have no
 * default, so each record must supply them.
 */
data class WpRawCategory(
    @field:p_2(name = "ImageLink") var imageLink: String,
    @field:p_2(name = "Category") var category: String,
    @field:p_2(name = "PictureName") var pictureName: String,
    @field:p_2(name = "ImageThumb") var imageThumb: String,
    @field:p_2(name = "id") var id: Int = 0,
    @field:p_2(name = "Profile") var profile: String? = null,
    @field:p_2(name = "Attribution") var attribution: String? = null,
    @field:p_2(name = "Provider") var provider: String? = null
)
