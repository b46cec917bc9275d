/*
 * A review record holds an id, rating, feedback and timestamp, and its SerializedName keys govern
 * Gson serialization.
 */
package com.android.launcher3.inappreview

import com.google.gson.annotations.SerializedName

data class InAppReview(

    @SerializedName("unique_id")
    val uniqueId: String,

    @SerializedName("rating")
    val rating: Int,

    @SerializedName("feedback")
    val feedback: String,

    @SerializedName("timeStamp")
    val timeStamp: String,
)
