/*
 * Extension object whose single cm field is non-null, unlike ExtX's.
 */
package com.welrovan.android.hotwords.data.models

data class Ext(
    val cm: Cm
)
