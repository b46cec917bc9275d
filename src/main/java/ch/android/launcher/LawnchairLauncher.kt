package ch.android.launcher

import com.android.launcher3.Launcher

/** The home screen: the manifest's HOME and LAUNCHER activity. */
class LawnchairLauncher : Launcher()
