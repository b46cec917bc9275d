/*
 * Shows permission recommendations backed by the settings view model. onCreate builds the binding
 * over the inflated layout and starts two coroutines that refresh the overlay-permission and
 * notification state. It attaches RecommendationsClickListener to three views and installs a
 * back-press handler. When launched with a "from" extra, it reports a tracking event naming which
 * permissions are missing. finish adds a custom exit transition.
 */
package com.welrovan.android.fenlerix.presentation.alarm.ui

import injection.ComponentLocator
import components.AppComponent
import app.alarm.ui.RecommendationsClickListener
import alarm.viewmodel.SettingsViewModel as SettingsViewModel2
import app.connectivity.CommonUtils
import app.alarm.binding.ActivityRecommendationsBinding
import navigation.BackPressHandler as BackPressedHandler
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
    /**
     * Nulled in onDestroy; the casts in onCreate assume it is set.
     */
    private var binding: ActivityRecommendationsBinding? = null

    private lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: SettingsViewModel2
    /**
     * A public JVM field holding the "from" extra, read after onCreate sets it.
     */
    @JvmField
    var from: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentLocator.locate(this) as AppComponent?)?.let {
            viewModelFactory = it.viewModelFactory()
        }
        // viewModelFactory is set only when a component is found, and this line needs it.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[SettingsViewModel2::class.java]
        // No data-binding mapper is generated here: the binding is made over the inflated layout.
        binding = ActivityRecommendationsBinding(null, layoutInflater.inflate(2131623983, null))
        setContentView(binding!!.root)
        (binding as ActivityRecommendationsBinding).setViewModel(viewModel)
        from = getIntent().getStringExtra("from")
        // Both updates are launched in viewModelScope without waiting. The tracking event below
        // therefore reads whatever flag values these coroutines have set by then.
        viewModel.viewModelScope.launch {
            viewModel.updateOverlayPermission()
        }
        viewModel.viewModelScope.launch {
            viewModel.updateNotificationState()
        }

        val currentBinding = binding as ActivityRecommendationsBinding
        currentBinding.statusIcon
            .setOnClickListener(
                RecommendationsClickListener(
                    this, 2
                )
            )
        currentBinding.subtitleText
            .setOnClickListener(
                RecommendationsClickListener(
                    this, 0
                )
            )
        currentBinding.titleText
            .setOnClickListener(
                RecommendationsClickListener(
                    this, 1
                )
            )
        onBackPressedDispatcher.addCallback(
            BackPressedHandler(
                this,
                2
            )
        )
        // The event label comes from the two flags: both missing gives "Both", only notifications
        // "Notification", only overlay "DrawOver", and neither gives an empty string.
        if (from != null) {
            CommonUtils.trackEvent(
                "MinusOne_RecommendationsBanner_Clicked",
                from!!,
                if (viewModel.notificationsDisabled.get() && viewModel.overlayPermissionMissing.get()) "Both" else if (viewModel.notificationsDisabled.get()) "Notification" else if (viewModel.overlayPermissionMissing.get()) "DrawOver" else ""
            )
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * The transition override comes right after super.finish, so this activity's exit uses the
     * given animations instead of the default.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(2130771982, 2130771983)
    }

    companion object {
        /** Read by RecommendationsClickListener before it touches the activity. */
        const val CLASS_INIT = 0
    }
}
