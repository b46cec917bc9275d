/*
 * Gson model for a Bid's adm object, holding the "native" field.
 */
package com.welrovan.android.hotwords.data.models

import com.google.gson.annotations.SerializedName

data class Adm(
    @SerializedName("native")
    val native: RNative
)
