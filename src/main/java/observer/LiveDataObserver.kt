package observer

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to its callback (kind 9: the onboarding's state). */
class LiveDataObserver<T>(private val kind: Int, private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = callback(value)
}
