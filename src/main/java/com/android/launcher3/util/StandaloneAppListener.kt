package com.android.launcher3.util

/** The answers of the standalone-mode prompt ([com.android.launcher3.popup.StandaloneAppDialog]). */
interface StandaloneAppListener {
    fun onYesBtnClick()
    fun onNoBtnClick()
    fun onDialogDismiss()
}
