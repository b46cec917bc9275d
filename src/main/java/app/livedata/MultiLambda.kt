package app.livedata

import androidx.lifecycle.Observer
import app.connectivity.ObservedLiveData

/**
 * The observer body that [ObservedLiveData] wraps each observer in (kind 20 of the app's many-kind
 * lambda app.actions.MultiLambda, whose other kinds belong to other screens): a value reaches the
 * wrapped observer only if it was set or posted since the last delivery, so an event is handled
 * once and not again when an observer re-subscribes.
 */
class MultiLambda(private val kind: Int, private val target: Any?, private val extra: Any?) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val liveData = target as ObservedLiveData<*>
        // Only one caller wins the true -> false flip for each set, so each value goes out once.
        if (liveData.valueSet.compareAndSet(true, false)) {
            @Suppress("UNCHECKED_CAST")
            (extra as Observer<Any?>).onChanged(value)
        }
    }
}
