package prompt

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The card that tells the user how to make this app the default home: a status line, the step to
 * take (with a check mark once done) and a maker-specific hint. LauncherUtils.getDefaultLauncherView
 * fills the texts and shares one card ([instance]).
 */
class DefaultLauncherPrompt(val context: Context) {
    val statusText = TextView(context)
    val stepText = TextView(context)
    val hintText = TextView(context)

    val view: View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(statusText)
        addView(stepText)
        addView(hintText)
    }

    companion object {
        @JvmStatic
        var instance: DefaultLauncherPrompt? = null

        /** The instruction strings carry simple HTML (bold setting names). */
        @JvmStatic
        fun toStyledText(text: String): CharSequence = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }
}
