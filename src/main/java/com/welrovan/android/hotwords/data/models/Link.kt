/*
 * Wraps a single required url that Gson reads from the JSON key url.
 */
package com.welrovan.android.hotwords.data.models

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("url")
    val url: String
)
