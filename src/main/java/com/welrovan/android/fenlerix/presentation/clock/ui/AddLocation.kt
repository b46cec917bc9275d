package com.welrovan.android.fenlerix.presentation.clock.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clock.SearchViewModel
import ch.android.launcher.R
import com.welrovan.android.fenlerix.data.model.CityMapModel
import components.AppComponent

/**
 * The world clock's add-city screen: the popular locations, or the cities matching the search
 * text; a tapped city is saved and the screen closes with result 1000 and the city's id
 * ([EXTRA_ADDED_ID]). Back closes it with result 1001.
 */
class AddLocation : AppCompatActivity() {
    private lateinit var viewModel: SearchViewModel
    private val adapter = CityAdapter()
    private val repaint = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            runOnUiThread { showResults() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_location)
        val factory = (util.android.ComponentLocator.getSharedComponent(this) as AppComponent).viewModelFactory()
        viewModel = ViewModelProvider(this, factory).get(SearchViewModel::class.java)

        val list = findViewById<RecyclerView>(R.id.addLocationList)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<View>(R.id.addLocationBack)!!.setOnClickListener {
            setResult(1001)
            finish()
        }
        findViewById<EditText>(R.id.addLocationSearch)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.searchLocation(s?.toString() ?: "")
            }
        })
        viewModel.results.addOnPropertyChangedCallback(repaint)
        viewModel.isClockAdded.observe(this) { added ->
            if (added) {
                setResult(1000, Intent().putExtra(EXTRA_ADDED_ID, viewModel.lastAddedEntityId))
                finish()
            } else {
                Toast.makeText(this, R.string.world_clock_already_added_short, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.load()
        showResults()
    }

    override fun onDestroy() {
        viewModel.results.removeOnPropertyChangedCallback(repaint)
        super.onDestroy()
    }

    private fun showResults() {
        val searching = findViewById<EditText>(R.id.addLocationSearch)!!.text.isNotBlank()
        findViewById<TextView>(R.id.addLocationTitle)!!.setText(
            if (searching) R.string.world_clock_results else R.string.world_clock_popular
        )
        adapter.cities = viewModel.results.get() ?: emptyList()
        adapter.notifyDataSetChanged()
    }

    private inner class CityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var cities: List<CityMapModel> = emptyList()

        override fun getItemCount(): Int = cities.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.row_add_location, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val city = cities[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.addLocationCity)!!.text = city.city
            view.findViewById<TextView>(R.id.addLocationPlace)!!.text =
                listOf(city.province, city.country, city.timezone).filter { it.isNotEmpty() }.joinToString(" · ")
            view.setOnClickListener { viewModel.saveTimeZone(city) }
        }
    }

    companion object {
        /** The added city's id (its population value, the `timezone` row's key), a double. */
        const val EXTRA_ADDED_ID = "added_timezone_id"
    }
}
