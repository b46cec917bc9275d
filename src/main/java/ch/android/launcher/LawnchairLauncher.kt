package ch.android.launcher

import androidx.appcompat.app.AppCompatActivity

/** The home screen: the manifest's HOME and LAUNCHER activity. */
class LawnchairLauncher : AppCompatActivity()
