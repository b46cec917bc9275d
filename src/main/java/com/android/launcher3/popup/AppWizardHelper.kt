package com.android.launcher3.popup

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * The modes of [AppSelectionWizardDialog] (its [AppSelectionWizardDialog.KEY_APP_WIZARD_TYPE] argument): the first
 * prompt, the app picker (the view model's wizard type 2000) and the prompt after the apps are placed (3000).
 */
object AppWizardHelper {
    const val INITIAL_PROMPT: Int = 1000
    const val APP_SELECTION_WIZARD: Int = 2000
    const val POST_SELECTION_PROMPT: Int = 3000

    private const val TAG = "AppSelectionWizardDialog"

    /** Shows the wizard dialog in the given mode, unless that mode is already showing (e.g. restored). */
    @JvmStatic
    fun showWizardDialog(fragmentManager: FragmentManager, wizardType: Int, fromShortcutClick: Boolean) {
        val tag = TAG + wizardType
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(tag) != null) return
        AppSelectionWizardDialog().apply {
            arguments = Bundle().apply {
                putInt(AppSelectionWizardDialog.KEY_APP_WIZARD_TYPE, wizardType)
                putBoolean(AppSelectionWizardDialog.KEY_FROM_SHORTCUT_CLICK, fromShortcutClick)
            }
        }.show(fragmentManager, tag)
    }
}
