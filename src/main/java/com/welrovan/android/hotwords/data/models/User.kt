/*
 * Holds a single keywords string, which may be null.
 */
package com.welrovan.android.hotwords.data.models

data class User(
        val keywords: String?
)
