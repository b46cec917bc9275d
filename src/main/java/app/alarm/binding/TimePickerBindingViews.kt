package app.alarm.binding

import android.view.View
import ch.android.launcher.R

/** The analog picker's mode toggle (tp_mode_icon), a view the time-picker binding keeps no field for. */
val TimePickerBinding.analogToggle: View
    get() = root.findViewById<View>(R.id.tp_mode_icon)!!
