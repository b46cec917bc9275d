/*
 * Bundles RAsset entries, imptrackers strings and a Link, and SerializedName keeps each JSON key
 * fixed if a property is renamed.
 */
package com.welrovan.android.hotwords.data.models

import com.google.gson.annotations.SerializedName

data class RNative(
    @SerializedName("assets")
    val assets: List<RAsset>,
    @SerializedName("imptrackers")
    val imptrackers: List<String>,
    @SerializedName("link")
    val link: Link
)
