package display

import android.content.Context
import util.android.ComponentLocator

/** The screen's pixels per inch, to one decimal (0.0 when it cannot be measured). */
val Context.ppi: Double
    get() = ComponentLocator.getScreenDiagonalInches(this)
