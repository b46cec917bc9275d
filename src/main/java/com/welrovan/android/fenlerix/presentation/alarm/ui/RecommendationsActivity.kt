package com.welrovan.android.fenlerix.presentation.alarm.ui

import injection.ComponentLocator
import components.AppComponent
import app.alarm.ui.RecommendationsClickListener
import viewmodel.SettingsViewModel2
import app.connectivity.CommonUtils
import databinding.ActivityRecommendationsBinding
import navigation.BackPressedHandler
import app.viewmodel.DaggerViewModelFactory as ViewModelFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Activity that shows permissions recommendations to the user
 */
class RecommendationsActivity : AppCompatActivity() {
    private var binding: ActivityRecommendationsBinding? = null

    private lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: SettingsViewModel2
    private var from: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentLocator.locate(this) as AppComponent?)?.let {
            viewModelFactory = it.viewModelFactory()
        }
        viewModel =
            ViewModelProvider(this, viewModelFactory)[SettingsViewModel2::class.java]
        binding = DataBindingUtil.setContentView(
            this,
            2131623983
        )
        (binding as ActivityRecommendationsBinding).setViewModel(viewModel)
        // "from" is read before tracking; the event is sent only when the extra is present.
        from = getIntent().getStringExtra("from")
        // The two permission checks run as separate coroutines, so neither waits for the other.
        viewModel.viewModelScope.launch {
            viewModel.updateOverlayPermission()
        }
        viewModel.viewModelScope.launch {
            viewModel.updateNotificationState()
        }

        val currentBinding = binding as ActivityRecommendationsBinding
        currentBinding.closeButton
            .setOnClickListener(
                RecommendationsClickListener(
                    this, 0
                )
            )
        currentBinding.firstAction
            .setOnClickListener(
                RecommendationsClickListener(
                    this, 1
                )
            )
        currentBinding.secondAction
            .setOnClickListener(
                RecommendationsClickListener(
                    this, 2
                )
            )
        onBackPressedDispatcher.addCallback(
            BackPressedHandler(
                this,
                2
            )
        )
        if (from != null) {
            CommonUtils.trackEvent(
                "MinusOne_RecommendationsBanner_Clicked",
                from!!,
                if (viewModel.needsNotification.get() && viewModel.needsDrawOver.get()) "Both" else if (viewModel.needsNotification.get()) "Notification" else if (viewModel.needsDrawOver.get()) "DrawOver" else ""
            )
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish so it applies to this closing transition.
        overridePendingTransition(2130771982, 2130771983)
    }
}
