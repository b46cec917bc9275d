/*
 * Holds a single len value, which may be null.
 */
package com.welrovan.android.hotwords.data.models

data class Title(
        val len: Int?
)
