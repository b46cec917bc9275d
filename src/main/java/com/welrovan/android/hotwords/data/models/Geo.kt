/*
 * Holds an optional region and country pair; either value may be null.
 */
package com.welrovan.android.hotwords.data.models

data class Geo(
    val region: String?,
    val country: String?
)
