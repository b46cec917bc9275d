/*
 * Describes one impression entry in which ext, id, native and secure may all be null.
 */
package com.welrovan.android.hotwords.data.models

data class Imp(
    val ext: ExtX?,
    val id: String?,
    val native: Native?,
    val secure: Int?
)
