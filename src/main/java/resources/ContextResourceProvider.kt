package resources

import android.content.Context
import androidx.annotation.StringRes

/** One string resource of a context, read when [resolve] is called. */
class ContextResourceProvider(private val context: Context, @StringRes private val resId: Int) {
    fun resolve(): String = context.getString(resId)
}
