package webpush

import ch.android.launcher.webpush.WidgetType

/** One widget of a pushed message (its widgetsJson list): its kind, its label and where it leads. */
class WidgetItem {
    var type: WidgetType = WidgetType.NONE
    var text: String = ""
    var redirectTo: String? = null
}
