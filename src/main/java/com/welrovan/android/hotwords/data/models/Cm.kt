/*
 * Holds one nullable cid string, referenced non-null by Ext as cm.
 */
package com.welrovan.android.hotwords.data.models

data class Cm(
    val cid: String?
)
