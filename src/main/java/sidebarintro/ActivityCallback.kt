package sidebarintro

import android.app.Activity
import androidx.preference.PreferenceManager
import app.sidebar.SidebarIntroCompleted
import app.sidebar.SidebarIntroSlideProgressEvent
import events.EventDispatcher
import slide.PanelListener

/**
 * The sidebar intro's answer to its swipe: the slide's progress is posted as it goes, and the
 * intro swiped away counts as completed (pref `sidebar_intro_complete`, result [RESULT_COMPLETED],
 * [SidebarIntroCompleted]) and finishes the screen.
 */
class ActivityCallback(private val activity: Activity) : PanelListener {

    private var closed = false

    override fun onSlideStateChanged(state: Int) {
    }

    override fun onSlideChange(percent: Float) {
        EventDispatcher.getDefault().post(SidebarIntroSlideProgressEvent(percent))
    }

    override fun onSlideOpened() {
    }

    override fun onSlideClosed() {
        if (closed) return
        closed = true
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("sidebar_intro_complete", true).apply()
        activity.setResult(RESULT_COMPLETED)
        EventDispatcher.getDefault().post(SidebarIntroCompleted.INSTANCE)
        if (!activity.isFinishing) {
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }

    companion object {
        /** The intro's result when it was completed (also its close button's, in ClickHandler). */
        const val RESULT_COMPLETED = 3121
    }
}
