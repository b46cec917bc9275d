package ch.android.launcher.allapps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The blurred search bar's layout; app.launcher.BlurInvalidateAction redraws it. */
class BlurQsbLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
