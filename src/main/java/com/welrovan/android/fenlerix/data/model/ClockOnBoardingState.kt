/*
 * Onboarding states in declaration order; the step numbers are not stored.
 */
package com.welrovan.android.fenlerix.data.model

import androidx.annotation.Keep

@Keep
enum class ClockOnBoardingState(step: Int) {
    PERMISSION(1),
    INTRO(2),

    SET_DEFAULT(2),

    CHOOSER_FROM_WELCOME(4),

    CHOOSER_FROM_FALLBACK(5),
    FALLBACK(5),

    END(6)
}
