/*
 * Two nullable strings, crid and tt, referenced by ExtX as cm.
 */
package com.welrovan.android.hotwords.data.models

data class CmX(
    val crid: String?,
    val tt: String?
)
