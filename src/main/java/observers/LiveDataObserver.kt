package observers

import androidx.lifecycle.Observer

/**
 * Observer that hands each value to [block]; [kind] tells the call sites apart (the screens pass
 * the number of their observer slot) and does not change what it does.
 */
class LiveDataObserver<T>(@JvmField val kind: Int, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
