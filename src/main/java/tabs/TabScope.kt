package tabs

import android.content.Context
import app.factory.TabGroup

/** A tab the user made (custom or category tab): it can be renamed and removed in the tab editor. */
abstract class TabScope(context: Context, type: String, title: String) : TabGroup(context, type, title)
