package ch.android.launcher

import android.app.Application

/** The app's Application, declared in the manifest. */
class LawnchairApp : Application()
