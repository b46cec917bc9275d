/*
 * Wraps one required Ext value and holds no other data.
 */
package com.welrovan.android.hotwords.data.models

data class Publisher(
        val ext: Ext
)
