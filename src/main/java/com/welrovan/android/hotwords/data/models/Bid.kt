package com.welrovan.android.hotwords.data.models

import com.google.gson.annotations.SerializedName

/**
 * A data class that represents a single ad retrieved from the ad auction.
 */
data class Bid(
    @SerializedName("adm")
    val adm: Adm,
    @SerializedName("adomain")
    val adomain: List<String>,
    @SerializedName("id")
    val id: String,
    @SerializedName("impid")
    val impid: String,
    @SerializedName("price")
    val price: Int
)
