package com.welrovan.android.fenlerix.presentation.clock.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.alarm.binding.SearchFormBinding
import androidx.lifecycle.lifecycleScope
import app.clock.SearchViewModel
import location2.searchLocation
import ch.android.launcher.R
import components.AppComponent
import kotlinx.coroutines.launch

/**
 * The world clock's add-city screen: the popular locations, or the cities matching the search
 * text, shown by SearchFormBinding (activity_add_location) from the view model's rows; a tapped
 * city is saved and the screen closes with result 1000 and the city's id ([EXTRA_ADDED_ID]).
 * Back closes it with result 1001.
 */
class AddLocation : AppCompatActivity() {
    lateinit var viewModel: SearchViewModel
    lateinit var binding: SearchFormBinding
    /** How long the typed text must stay unchanged before it is searched (ms). */
    val debounceTimeout = 300L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<SearchFormBinding>(this, R.layout.activity_add_location)
        val factory = (util.android.ComponentLocator.getSharedComponent(this) as AppComponent).viewModelFactory()
        viewModel = ViewModelProvider(this, factory).get(SearchViewModel::class.java)
        binding.setViewModel(viewModel)

        binding.imageView.setOnClickListener {
            setResult(1001)
            finish()
        }
        lifecycleScope.launch { searchLocation(this@AddLocation) }
        viewModel.isClockAdded.observe(this) { added ->
            if (added) {
                setResult(1000, Intent().putExtra(EXTRA_ADDED_ID, viewModel.lastAddedEntityId))
                finish()
            } else {
                Toast.makeText(this, R.string.world_clock_already_added_short, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.load()
    }

    companion object {
        /** The added city's id (its population value, the `timezone` row's key), a double. */
        const val EXTRA_ADDED_ID = "added_timezone_id"
    }
}
