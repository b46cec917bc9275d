/*
 * App details, all nullable; backticks let the keyword package name a field.
 */
package com.welrovan.android.hotwords.data.models

data class App(
    val domain: String?,
    val name: String?,
    val `package`: String?,
    val publisher: Publisher?,
    val storeurl: String?,
    val ver: String?
)
