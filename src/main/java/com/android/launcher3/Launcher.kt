package com.android.launcher3

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/** The home screen activity's base: the launcher's activity that other screens find from a context. */
open class Launcher : AppCompatActivity() {

    companion object {
        /** The Launcher that the context is or wraps; null when it belongs to another activity or the app. */
        @JvmStatic
        fun getLauncher(context: Context?): Launcher? {
            var c = context
            while (c != null) {
                if (c is Launcher) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            return null
        }
    }
}
