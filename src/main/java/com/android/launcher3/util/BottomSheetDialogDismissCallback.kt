package com.android.launcher3.util

/** Told by a bottom sheet that it was dismissed; implemented by the sheet's host activity. */
interface BottomSheetDialogDismissCallback {
    fun onDialogDismiss()
}
