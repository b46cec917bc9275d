package app.factory

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.flow.MutableStateFlow

/** Puts each change of an edit text's text into [flow]; kind 1 is the add-city search. */
class SearchTextWatcher(private val flow: MutableStateFlow<String>, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        flow.value = s?.toString() ?: ""
    }
}
