/*
 * Holds one wallpaper entry as Moshi maps it from JSON with capitalised keys; the four strings are
 * required, while id defaults to 0 and the last three to null when not given.
 */
package com.welrovan.android.wallpapers.data.models

import com.squareup.moshi.Json

data class WpRawCategory(
    @field:Json(name = "ImageLink") var imageLink: String,
    @field:Json(name = "Category") var category: String,
    @field:Json(name = "PictureName") var pictureName: String,
    @field:Json(name = "ImageThumb") var imageThumb: String,
    @field:Json(name = "id") var id: Int = 0,
    @field:Json(name = "Profile") var profile: String? = null,
    @field:Json(name = "Attribution") var attribution: String? = null,
    @field:Json(name = "Provider") var provider: String? = null
)
