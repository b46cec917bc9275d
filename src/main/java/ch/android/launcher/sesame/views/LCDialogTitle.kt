/*
 * Dialog title whose only change is a custom font set when it is created.
 */
package ch.android.launcher.sesame.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.DialogTitle
import app.actions.setCustomFont

class LCDialogTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : DialogTitle(context, attrs) {
    init {
        setCustomFont(4)
    }
}
