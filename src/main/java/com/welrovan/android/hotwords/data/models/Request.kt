/*
 * Pairs a required NativeX with a ver string that may be null.
 */
package com.welrovan.android.hotwords.data.models

data class Request(
        val native: NativeX,
        val ver: String?
)
