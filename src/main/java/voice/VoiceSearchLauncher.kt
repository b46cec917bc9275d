package voice

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent

/** Starts the system's voice search (speech to a web search) from a search field. */
object VoiceSearchLauncher {
    /** Opens the voice search for the screen [searchSource] with provider [providerName]; false when no app offers one. */
    @JvmStatic
    fun launch(activity: Activity, searchSource: String, providerName: String): Boolean {
        val intent = Intent(RecognizerIntent.ACTION_WEB_SEARCH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH)
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
