package app.actions

import android.content.Context
import android.widget.ImageView

// Kotlin top-level names of some DataStores helpers, for the callers that import them as functions.

fun launcherDataStore(context: Context): LauncherDataStore = DataStores.getDataStore(context)

fun getLauncherDataStore(context: Context): LauncherDataStore = DataStores.getDataStore(context)

fun runOnMainThread(block: () -> Unit) = DataStores.post(Runnable(block))

fun ImageView.setTintColor(color: Int) = DataStores.setTint(this, color)
