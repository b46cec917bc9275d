/*
 * Mutable holder for a label with a badge flag and count.
 */
package com.android.launcher3

data class BadgeInfo(
    var label: String,
    var showBadge: Boolean,
    var badgeCount: Int,
)
