package app.parcel

import android.content.Context

/** The app's shared [PrefsProvider], reached from any context. */
fun Context.prefsProvider(): PrefsProvider = PrefsProvider.getInstance(this)
