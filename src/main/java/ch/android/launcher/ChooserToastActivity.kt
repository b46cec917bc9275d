package ch.android.launcher

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import app.abtest.FeatureFlags
import app.chooser.LauncherOptionA
import app.chooser.LauncherOptionC
import com.android.launcher3.util.MiscUtils

/**
 * The home chooser's hint from API 30 on, where a toast can no longer carry a view
 * (HomeChooser.showToastView starts it): the hint HomeChooser would show, as a translucent strip at
 * the top of the screen over the system chooser, closed by a touch or after five seconds.
 */
class ChooserToastActivity : Activity() {

    private val handler = Handler(Looper.getMainLooper())
    private val finishTask = Runnable { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val option = FeatureFlags.getInstance().getLong("launcher_chooser_option").toInt()
        val hint = when {
            MiscUtils.isDeviceInLandscapeMode(this) -> layoutInflater.inflate(R.layout.toast_message_option_b, null)
            option == 3 || option == 4 -> LauncherOptionC.instance.createView(this)
            else -> LauncherOptionA.instance.createView(this)
        }
        setContentView(hint)
        window.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        handler.postDelayed(finishTask, 5000L)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_OUTSIDE) {
            finish()
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onDestroy() {
        handler.removeCallbacks(finishTask)
        super.onDestroy()
    }
}
