package voice

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent

/** Starts the system's voice search (speech to a web search) from a search field. */
object VoiceSearchLauncher {
    /**
     * Opens the voice search for the screen [searchSource] with provider [providerName]; false when no app offers one.
     * From a context that is no activity (the home screen's search widget may hand its application context) it
     * opens in a new task.
     */
    @JvmStatic
    fun launch(context: Context, searchSource: String, providerName: String): Boolean {
        val intent = Intent(RecognizerIntent.ACTION_WEB_SEARCH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
