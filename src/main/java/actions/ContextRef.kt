package actions

import android.content.Context
import java.lang.ref.WeakReference

/** A weak hold on the app context (made by webpush.ContextRefFactory); context() is null once it is gone. */
class ContextRef(val ref: WeakReference<Context>) {
    fun context(): Context? = ref.get()
}
