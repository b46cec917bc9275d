/*
 * Lazily produces launcher objects chosen by tag, with one shared companion instance per tag. Tags
 * 0 and 2 each pass a new BusEvent to i on the object returned by f_2.b(). Tag 1 wraps the app
 * context in a weak holder. Tags 3 to 6 return a new Handler from createHandler, which checks the
 * tag again to pick the looper.
 */
package app.actions

import android.os.Handler
import android.os.Looper
import app.perf.AppSearchUtils
import com.android.launcher3.LauncherModel
import events.BusEvent
import ia.f_2
import java.lang.ref.WeakReference

class LazyLauncherAction(val tag: Int) : Function0<Any> {

    companion object {
        val TRACK_EVENT_A: LazyLauncherAction = LazyLauncherAction(0)
        val CONTEXT_REF: LazyLauncherAction = LazyLauncherAction(1)
        val TRACK_EVENT_B: LazyLauncherAction = LazyLauncherAction(2)
        val ICON_PACK_HANDLER: LazyLauncherAction = LazyLauncherAction(3)
        val MAIN_HANDLER: LazyLauncherAction = LazyLauncherAction(4)
        val UI_WORKER_HANDLER: LazyLauncherAction = LazyLauncherAction(5)
        val WORKER_HANDLER: LazyLauncherAction = LazyLauncherAction(6)
    }

    override fun invoke(): Any {
        return when (tag) {
            0 -> {
                f_2.b().i(BusEvent())
                Unit
            }
            1 -> {
                val context = AppSearchUtils.getAppContext()
                // The WeakReference keeps the holder from keeping the context alive.
                WeakContextHolder(WeakReference(context))
            }
            2 -> {
                f_2.b().i(BusEvent())
                Unit
            }
            3 -> createHandler()
            4 -> createHandler()
            5 -> createHandler()
            else -> createHandler()
        }
    }

    /**
     * Tag 3 uses the icon-pack UI looper, 4 the main looper, and 5 the UI worker looper. Every
     * other tag, including 0 to 2 if this is called directly, gets the worker looper.
     */
    fun createHandler(): Handler {
        return when (tag) {
            3 -> Handler(LauncherModel.getIconPackUiLooper())
            4 -> Handler(Looper.getMainLooper())
            5 -> Handler(LauncherModel.getUiWorkerLooper())
            else -> Handler(LauncherModel.getWorkerLooper())
        }
    }
}
