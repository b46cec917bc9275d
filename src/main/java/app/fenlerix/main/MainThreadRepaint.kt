package app.fenlerix.main

import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable

/**
 * A property-change callback that repaints a page drawn without its binding. The view models set
 * their fields from IO threads; the views change on the main thread.
 */
internal class MainThreadRepaint(private val paint: () -> Unit) : Observable.OnPropertyChangedCallback() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        handler.post(paint)
    }
}
