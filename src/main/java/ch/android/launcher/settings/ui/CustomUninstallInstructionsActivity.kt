/*
 * Builds a scrolling column from the help models passed in the intent. A TextModel becomes text, a
 * HelpRedirectionModel becomes blue tappable text that opens this activity again with the answer
 * it points to, and a ButtonModel becomes a button whose onClick string picks the action. Every
 * shown text has the literal word appName replaced with the app's name. getIntent wraps the steps
 * in a ModelFacade so they travel as one serializable extra, along with the caller's source
 * string, which redirections pass on.
 */
package ch.android.launcher.settings.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.launcher3.R
import com.android.launcher3.help.page.models.ButtonModel
import com.android.launcher3.help.page.models.HelpAnswers
import com.android.launcher3.help.page.models.HelpRedirectionModel
import com.android.launcher3.help.page.models.Model
import com.android.launcher3.help.page.models.ModelFacade
import com.android.launcher3.help.page.models.TextModel

/**
 * The uninstall instructions that the About page opens: the steps of the help answer it is given (texts,
 * links to other answers and the buttons "change_default_launcher" and "uninstall_app"), "appName" shown as the
 * app's name.
 */
class CustomUninstallInstructionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val steps = (intent.getSerializableExtra(EXTRA_STEPS) as? ModelFacade)?.list.orEmpty()
        val appName = getString(R.string.app_name)
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // 16 dp converted to pixels, for example 48 px at density 3.0.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        for (step in steps) {
            when (step) {
                is TextModel -> list.addView(TextView(this).apply {
                    // This is a plain substring replace, so "Uninstall appName" shows the app's
                    // real name, and every occurrence is replaced.
                    text = step.text.replace("appName", appName)
                    // The model's margins are used as top and bottom padding, as raw pixel values.
                    setPadding(0, step.topMargin, 0, step.bottomMargin)
                    // Only the "question" style gets the larger 20 sp size; any other style keeps
                    // the default size.
                    if (step.style == "question") textSize = 20f
                })
                is HelpRedirectionModel -> list.addView(TextView(this).apply {
                    text = step.title.replace("appName", appName)
                    setPadding(0, step.topMargin, 0, step.bottomMargin)
                    setTextColor(getColor(android.R.color.holo_blue_dark))
                    setOnClickListener {
                        // The answer is looked up by id. An id missing from answersMap passes null
                        // steps, which opens an empty page, and the same source is passed on.
                        startActivity(getIntent(this@CustomUninstallInstructionsActivity,
                            HelpAnswers.answersMap[step.redirectionQuestionId], source))
                    }
                })
                is ButtonModel -> list.addView(Button(this).apply {
                    text = step.text.replace("appName", appName)
                    setOnClickListener { onButton(step.onClick) }
                })
            }
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }

    private val source: String get() = intent.getStringExtra(EXTRA_SOURCE) ?: ""

    private fun onButton(action: String) {
        // An action string other than these two does nothing.
        when (action) {
            "change_default_launcher" -> startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
            "uninstall_app" -> startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))
        }
    }

    companion object {
        private const val EXTRA_STEPS = "intent_extra_help_answer_model"
        private const val EXTRA_SOURCE = "source"

        /** Opens the steps [steps] (a help answer; none shows an empty page), [source] naming the caller. */
        @JvmStatic
        fun getIntent(context: Context, steps: List<Model>?, source: String): Intent =
            Intent(context, CustomUninstallInstructionsActivity::class.java)
                .putExtra(EXTRA_STEPS, ModelFacade(steps))
                .putExtra(EXTRA_SOURCE, source)
    }
}
