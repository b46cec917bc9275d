/*
 * Horizontal strip of hourly forecasts that follows the same show-or-hide rule as the daily card.
 * It also registers an HourlyScrollListener that is handed this view.
 */
package com.android.weather.presentation.ui.customview

import app.theme.ui.ThemeItemListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.weather.databinding.LinearRecyclerBaseBinding
import helpers.hideView
import helpers.showView
import weather.model.HourlyForecast
import resources.HourlyScrollListener

class HomeHourlyForecastView: ConstraintLayout {

    /**
     * Public, unlike the daily card's binding, so code outside the view can reach the inflated
     * layout.
     */
    val binding = LinearRecyclerBaseBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private lateinit var hourlyListAdapter: ThemeItemListAdapter

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    /**
     * The adapter is assigned here rather than at its declaration, and both constructors reach
     * this body, so the lateinit is set before setData can run.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val hourlyLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        hourlyListAdapter = ThemeItemListAdapter()

        binding.recyclerView.apply {
            layoutManager = hourlyLayoutManager
            adapter = this@HomeHourlyForecastView.hourlyListAdapter
            addOnScrollListener(HourlyScrollListener(this@HomeHourlyForecastView))
        }
    }

    fun setData(data: List<HourlyForecast>) {
        // An empty list hides the strip and leaves the adapter's previous items in place.
        if (data.isEmpty()) {
            binding.root.hideView()
        } else {
            hourlyListAdapter.submitList(data)
            binding.root.showView()
        }
    }

    companion object {
        const val initialValue = 0
    }

}
