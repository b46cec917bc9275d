/*
 * Device data: Geo, ifa, ua and an untyped ip, all nullable.
 */
package com.welrovan.android.hotwords.data.models

data class Device(
    val geo: Geo?,
    val ifa: String?,
    val ua: String?,
    val ip: Any?
)
