/*
 * Card that lists daily summaries vertically in a RecyclerView and hides itself when it is given
 * no data.
 */
package com.android.weather.presentation.ui.customview

import app.theme.ui.ThemeListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.weather.databinding.RecyclerCardBaseBinding
import helpers.hideView
import helpers.showView
import weather.model.DailyWeatherSummaryItemData

class HomeDailyForecastView: ConstraintLayout {

    private val binding = RecyclerCardBaseBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private lateinit var dailyListAdapter: ThemeListAdapter

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    /**
     * The two-argument constructor delegates here with style 0, so both paths attach the adapter.
     * The binding is already inflated at this point because property initialisers run before this
     * body.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val dailyLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        dailyListAdapter = ThemeListAdapter()

        binding.recyclerView.apply {
            layoutManager = dailyLayoutManager
            adapter = this@HomeDailyForecastView.dailyListAdapter
            // Tells the RecyclerView that adapter changes never alter its own dimensions.
            setHasFixedSize(true)
        }
    }

    fun setData(data: List<DailyWeatherSummaryItemData>) {
        // An empty list hides the card without submitting anything, so the adapter keeps its
        // previous items.
        if (data.isEmpty()) {
            binding.rootLayout.hideView()
        } else {
            dailyListAdapter.submitList(data)
            binding.rootLayout.showView()
        }
    }

}
