/*
 * Extension fields where only logging_params is declared non-null.
 */
package com.welrovan.android.hotwords.data.models

data class ExtX(
    val cm: CmX?,
    val hw_params: HwParams?,
    val logging_params: String,
    val size: String?

)
