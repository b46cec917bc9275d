package app.actions

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import java.util.Locale

/**
 * Small launcher helpers: the settings store under the names callers use, theme colour lookup
 * through attributes, accent tinting of views and dialogs, main-thread posting and unit/text
 * conversions.
 */
object DataStores {

    /** The main-thread handler [post] uses, made on first use. */
    @JvmField
    val lazyValue: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getDataStore(context: Context): LauncherDataStore = LauncherDataStore.getInstance(context)

    @JvmStatic
    fun getPrefs(context: Context): LauncherDataStore = getDataStore(context)

    @JvmStatic
    fun getInstance(context: Context): LauncherDataStore = getDataStore(context)

    @JvmStatic
    fun dataStore(context: Context): LauncherDataStore = getDataStore(context)

    /** The settings of the launcher [context] belongs to. */
    @JvmStatic
    fun forLauncher(context: Context): LauncherDataStore = getDataStore(context)

    @JvmStatic
    fun from(context: Context): LauncherDataStore = getDataStore(context)

    @JvmStatic
    fun preferences(context: Context): LauncherDataStore = getDataStore(context)

    /** Runs [runnable] on the main thread, after what is already queued there. */
    @JvmStatic
    fun post(runnable: Runnable) {
        lazyValue.value.post(runnable)
    }

    /** Runs [block] on the main thread, as [post] does (for callers that hand over a Kotlin function). */
    @JvmStatic
    fun post(block: Function0<*>) {
        lazyValue.value.post { block() }
    }

    /** The colour of theme attribute [attr] in [context]'s theme (0 when the theme lacks it). */
    @JvmStatic
    fun resolveThemeColor(attr: Int, context: Context): Int {
        val array = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return array.getColor(0, 0)
        } finally {
            array.recycle()
        }
    }

    @JvmStatic
    fun getColorAttr(attr: Int, context: Context): Int = resolveThemeColor(attr, context)

    @JvmStatic
    fun getPrimaryTextColor(context: Context): Int =
        resolveThemeColor(android.R.attr.textColorPrimary, context)

    @JvmStatic
    fun getTextColor(context: Context): Int =
        resolveThemeColor(android.R.attr.textColorSecondary, context)

    /** The theme's accent colour, used to tint icons. */
    @JvmStatic
    fun getTint(context: Context): Int = resolveThemeColor(android.R.attr.colorAccent, context)

    @JvmStatic
    fun getIcon(context: Context): Int = getTint(context)

    /** Black or white, whichever reads better on [color]. */
    @JvmStatic
    fun resolve(color: Int): Int =
        if (ColorUtils.calculateLuminance(color) < 0.5) Color.WHITE else Color.BLACK

    @JvmStatic
    fun setTint(imageView: ImageView, color: Int) {
        imageView.imageTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    fun setIcon(imageView: ImageView, color: Int) = setTint(imageView, color)

    @JvmStatic
    fun applyTint(imageView: ImageView, color: Int) = setTint(imageView, color)

    /** Checked state in [color], unchecked in the theme's normal control colour. */
    @JvmStatic
    fun setAccent(button: CompoundButton, color: Int) {
        button.buttonTintList = checkedColors(color, button.context)
    }

    /** Tints a toggle's mark, or a plain button's ripple, with [color]. */
    @JvmStatic
    fun applyAccent(view: View, color: Int) {
        if (view is CompoundButton) {
            setAccent(view, color)
            return
        }
        (view.background as? RippleDrawable)?.setColor(
            ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 0x33))
        )
    }

    /** Tints the check mark with the theme accent. */
    @JvmStatic
    fun applyAccentColor(view: CheckedTextView) {
        view.checkMarkTintList = checkedColors(getTint(view.context), view.context)
    }

    /** Gives the dialog's buttons the accent colour; buttons exist once the dialog is created. */
    @JvmStatic
    fun applyDialogStyle(dialog: AlertDialog) {
        val color = getTint(dialog.context)
        for (which in intArrayOf(
            DialogInterface.BUTTON_POSITIVE,
            DialogInterface.BUTTON_NEGATIVE,
            DialogInterface.BUTTON_NEUTRAL,
        )) {
            dialog.getButton(which)?.setTextColor(color)
        }
    }

    @JvmStatic
    fun setupDialog(dialog: AlertDialog) = applyDialogStyle(dialog)

    /** As [applyDialogStyle], for a dialog not shown yet: creates its views first. */
    @JvmStatic
    fun applyWindow(dialog: AlertDialog) {
        dialog.create()
        applyDialogStyle(dialog)
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    /** URL-decodes a stored icon pack part ("%7C" → "|"); null stays null. */
    @JvmStatic
    fun decode(value: String?): String? = Uri.decode(value)

    /** First letter in title case: "web search" → "Web search". */
    @JvmStatic
    fun capitalize(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    private fun checkedColors(checkedColor: Int, context: Context): ColorStateList =
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(checkedColor, resolveThemeColor(android.R.attr.colorControlNormal, context)),
        )
}
