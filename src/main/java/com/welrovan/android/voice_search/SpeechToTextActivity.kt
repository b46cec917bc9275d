package com.welrovan.android.voice_search

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import app.analytics.SearchAnalytics
import helpers.SearchLauncher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Voice search of the search variant screen: asks the system speech recogniser for one phrase, searches it (kept
 * in the search history, sent as an "audio" search of the extras "source" and "search_provider") and hands it back
 * as result 1000 with the extra "search_text"; cancelled when nothing was heard.
 */
class SpeechToTextActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH)
        try {
            startActivityForResult(intent, REQUEST_SPEECH)
        } catch (e: ActivityNotFoundException) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val text = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        if (requestCode == REQUEST_SPEECH && resultCode == RESULT_OK && !text.isNullOrEmpty()) {
            setResult(RESULT_SEARCH_TEXT, Intent().putExtra("search_text", text))
            val source = getIntent().getStringExtra("source").orEmpty()
            MainScope().launch {
                val loadType = SearchLauncher.launchSearch(this@SpeechToTextActivity, text, source, "audio")
                SearchAnalytics.sendSearchEvent(text, -1, "audio", "web", source, SearchAnalytics.getPartnerType(this@SpeechToTextActivity),
                    getIntent().getStringExtra("search_provider").orEmpty(), loadType)
                finish()
            }
            return
        }
        setResult(RESULT_CANCELED)
        finish()
    }

    private companion object {
        const val REQUEST_SPEECH = 1
        const val RESULT_SEARCH_TEXT = 1000
    }
}
