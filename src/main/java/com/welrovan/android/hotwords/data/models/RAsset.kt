/*
 * Pairs an Int id with an RTitle, and SerializedName fixes the JSON key for each.
 */
package com.welrovan.android.hotwords.data.models

import com.google.gson.annotations.SerializedName

data class RAsset(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: RTitle
)
