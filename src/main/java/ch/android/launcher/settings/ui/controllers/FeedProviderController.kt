package ch.android.launcher.settings.ui.controllers

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.settings.components.ProviderInfo

/**
 * The feed (-1 screen) provider choice: this app's own feed first, then each installed app that
 * offers the launcher overlay service (`com.android.launcher3.WINDOW_OVERLAY`). The choice is shown
 * only when there is more than one provider to pick from.
 */
class FeedProviderController(private val context: Context) {

    val isVisible: Boolean
        get() = loadProviders(context).size > 1

    companion object {
        @JvmStatic
        fun loadProviders(context: Context): List<ProviderInfo> {
            val pm = context.packageManager
            val own = context.applicationInfo
            val providers = arrayListOf(
                ProviderInfo(own.loadLabel(pm).toString(), context.packageName, own.loadIcon(pm))
            )
            val overlay = Intent("com.android.launcher3.WINDOW_OVERLAY")
                .setData(Uri.parse("app://" + context.packageName))
            pm.queryIntentServices(overlay, 0)
                .map { it.serviceInfo.applicationInfo }
                .distinctBy { it.packageName }
                .filter { it.packageName != context.packageName }
                .forEach { providers.add(ProviderInfo(it.loadLabel(pm).toString(), it.packageName, it.loadIcon(pm))) }
            return providers
        }
    }
}
