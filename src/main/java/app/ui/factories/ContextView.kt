package app.ui.factories

import android.content.Context
import android.view.View

/** The view ContextToViewFactory builds for a context; the first commit names none of its own members. */
class ContextView(context: Context) : View(context)
