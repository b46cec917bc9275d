package slidelisteners

import android.app.Activity
import slide.PanelConfig
import slidepanel.SlidingPanelLayout

/**
 * Passes a sliding panel's moves to the config's listener, and finishes the activity without a
 * transition once the panel has been swiped away.
 */
class PanelSlideListener(private val activity: Activity, private val config: PanelConfig) :
    SlidingPanelLayout.OnPanelSlideListener {

    override fun onStateChanged(state: Int) {
        config.listener?.onSlideStateChanged(state)
    }

    override fun onClosed() {
        config.listener?.onSlideClosed()
        if (!activity.isFinishing) {
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onOpened() {
        config.listener?.onSlideOpened()
    }

    override fun onSlideChange(percent: Float) {
        config.listener?.onSlideChange(percent)
    }
}
