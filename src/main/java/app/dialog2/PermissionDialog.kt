/*
 * Shows one confirmation dialog per layout and icon pair and tracks open dialogs in a companion
 * map keyed by that pair. show registers the instance, then builds a themed AlertDialog around a
 * PermissionRequestView with confirm and cancel listeners and a dismiss listener. Callbacks queued
 * in pendingPermissions are handed to whichever instance for the same pair is already open.
 */
package app.dialog2

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import app.actions.AlarmModel
import app.actions.DataStores
import app.compat.ThemeContextProvider
import app.theme.core.LightThemeSet
import kotlin.jvm.internal.i_2
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

class PermissionDialog(
    val context: Context,
    val layoutId: Int,
    val iconId: Int
) {
    /**
     * Theme resource passed to the request view; it is fixed for every instance.
     */
    val themeId: Int? = 2132017982
    val key = Pair(layoutId, iconId)
    val pendingPermissions = LinkedHashSet<(Boolean) -> Unit>()

    companion object {
        // Shared across all instances and keyed like key; show adds entries but never removes
        // them.
        val activeDialogs: MutableMap<Pair<Int, Int>, PermissionDialog> = LinkedHashMap()
    }

    /**
     * One dialog per layout and icon pair; a second request with the same pair merges its pending
     * callbacks into the open one, so each learns the answer.
     */
    fun show() {
        val existing = activeDialogs[key]
        if (existing != null) {
            existing.pendingPermissions.addAll(pendingPermissions)
            return
        }

        // Registered before the dialog is built, so a repeat request for the pair merges instead
        // of opening a second dialog.
        activeDialogs[key] = this

        // Falls back to the given context when the lookup chain yields null.
        val baseContext = i_2.h(context).b().a() ?: context
        val themedContext: ContextThemeWrapper = ThemeContextProvider(baseContext, null, LightThemeSet(3)).themedContext
        val themeRes = LightThemeSet(0).resolveTheme(context)
        val permissionView = PermissionRequestView(context, layoutId, iconId, themeId)

        // Button labels are uppercased in the default locale; ConfirmDialogListener gets 0 for the
        // positive button and 1 for the negative one.
        val builder = AlertDialog.Builder(themedContext, themeRes)
            .setView(permissionView)
            .setIcon(iconId)
            .setPositiveButton(
                context.getString(2132017326)!!.uppercase(Locale.getDefault()),
                ConfirmDialogListener(this, 0)
            )
            .setNegativeButton(
                context.getString(2132017543)!!.uppercase(Locale.getDefault()),
                ConfirmDialogListener(this, 1)
            )
            .setOnDismissListener(AlarmModel(this, 1))

        val dialog = builder.create()
        DataStores.applyWindow(dialog)
        dialog.show()
    }
}
