package ch.android.launcher.fake_launcher

import android.app.Activity
import android.os.Bundle

/**
 * A second HOME activity, disabled in the manifest. HomeChooser enables it for a moment so that the
 * HOME intent has two answers and the system shows its home chooser; picked, it only closes.
 */
class FakeLauncherActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
