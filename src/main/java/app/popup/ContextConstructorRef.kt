package app.popup

import android.content.Context

/**
 * Constructor reference that creates a [ShortcutMenu] for a [Context].
 */
class ContextConstructorRef : (Context) -> ShortcutMenu {
    override fun invoke(context: Context): ShortcutMenu {
        return ShortcutMenu(context)
    }

    companion object {
        /**
         * JvmField exposes FACTORY as a plain static field, so Java callers read it without a
         * getter.
         */
        @JvmField
        val FACTORY = ContextConstructorRef()
    }
}
