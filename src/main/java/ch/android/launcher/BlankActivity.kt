package ch.android.launcher

import android.app.Activity

/**
 * The launcher's transparent activity that asks a permission or runs an intent for a ResultReceiver
 * "callback". The first commit has none of its body; only BlankActivityExtraProvider's reads of
 * its intent ("permissionRequestCode", "requestCode", "callback") name it, so it is a plain
 * activity.
 */
class BlankActivity : Activity()
