package androidx.savedstate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.connectivity.ConnectivityTracker

/**
 * A lifecycle observer shared by several owners; kind selects the owner. Kind 2: the
 * ConnectivityTracker of a screen, stopped when that screen is destroyed.
 */
class a_2(private val owner: Any, private val kind: Int) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        if (kind == 2) (this.owner as ConnectivityTracker).stop()
    }
}
