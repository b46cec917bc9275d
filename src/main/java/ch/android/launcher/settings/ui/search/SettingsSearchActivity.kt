package ch.android.launcher.settings.ui.search

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.SearchItemFactory
import app.search.SearchScrollListener
import app.search.SearchSettingItem
import ch.android.launcher.R
import com.android.launcher3.databinding.ActivitySettingsSearchBinding

/**
 * The settings search screen, opened from the settings toolbar: the text typed in the search bar lists the
 * settings whose title or summary holds it ([SearchSettingItem]); a scroll hides the keyboard and gives the focus
 * to [focusView], the list.
 */
class SettingsSearchActivity : AppCompatActivity() {
    @JvmField
    var focusView: View? = null

    private val results by lazy { SearchItemFactory(this, 1).invoke() as SearchSettingItem }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.results.layoutManager = LinearLayoutManager(this)
        binding.results.adapter = results
        binding.results.addOnScrollListener(SearchScrollListener(this))
        focusView = binding.results.apply { isFocusableInTouchMode = true }
        binding.toolbar.findViewById<EditText>(R.id.settings_search_field)!!.apply {
            addTextChangedListener {
                results.filter(it.toString())
                binding.noResults.visibility = if (!it.isNullOrBlank() && results.itemCount == 0) View.VISIBLE else View.GONE
            }
            requestFocus()
        }
    }

    companion object {
        @JvmStatic
        var viewState: Any? = null
    }
}
