/*
 * Wraps the required Request that an Imp carries in its native field.
 */
package com.welrovan.android.hotwords.data.models

data class Native(
    val request: Request
)
