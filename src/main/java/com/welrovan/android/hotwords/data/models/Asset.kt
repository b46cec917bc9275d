/*
 * Asset with an id, a required value and a Title, all nullable.
 */
package com.welrovan.android.hotwords.data.models

data class Asset(
    val id: Int?,
    val required: Int?,
    val title: Title?
)
