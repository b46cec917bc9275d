package app.actions

import android.content.Context
import java.lang.ref.WeakReference

/**
 * The home chooser over a context that may go away: the chooser can be shown while the context
 * lives and this app holds the preferred home; a new chooser type is kept in "chooser_type".
 */
class HomeChooserCompat(contextRef: WeakReference<out Context?>) :
    HomeChooser(contextRef as WeakReference<Context?>) {

    override fun canShowChooser(): Boolean {
        val context = contextRef.get() ?: return false
        return hasOtherPreferredHome(context)
    }

    override fun onStatusChanged(chooserType: String?) {
        if (contextRef.get() == null) return
        getPrefs.putString("chooser_type", chooserType)
    }
}
