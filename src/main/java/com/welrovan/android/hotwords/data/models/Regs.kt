/*
 * Wraps one required ExtXX value and has no nullable fields.
 */
package com.welrovan.android.hotwords.data.models

data class Regs(
        val ext: ExtXX
)
