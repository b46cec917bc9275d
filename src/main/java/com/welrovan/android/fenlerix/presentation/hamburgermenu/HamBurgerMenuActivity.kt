package com.welrovan.android.fenlerix.presentation.hamburgermenu

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.alarm.binding.ActivityHamburgerMenuBinding
import app.clock.onboarding.ClockSettingsViewModel
import app.datastore.PreferencesAccess
import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.data.model.ClockSettingUIModel
import components.AppComponent
import di.ComponentLocator
import hamburger.HamburgerConsentCallback
import hamburger.HamburgerMenuClickListener

/**
 * The clock's side menu: about, help, privacy policy, terms, "do not sell" (consent), the clock
 * style (analog / digital) and the 12 / 24-hour format. On closing, a changed setting is saved
 * (prefs `clock_style`, `fenlerix_time_format`) and handed back to the clock view with result 111
 * and the extra `clock_setting`.
 */
class HamBurgerMenuActivity : AppCompatActivity() {

    @JvmField
    var viewModel: ClockSettingsViewModel? = null
    private var timeFormatView: TextView? = null
    private var analogView: View? = null
    private var digitalView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentLocator.findComponent(this) as AppComponent
        val vm = ViewModelProvider(this, component.viewModelFactory())[ClockSettingsViewModel::class.java]
        viewModel = vm
        // The binding clicks privacy policy and terms (their remote-config links) and "do not sell",
        // which posts the view model's weatherData: the consent prompt opens from it, once a post.
        val binding: ActivityHamburgerMenuBinding = DataBindingUtil.setContentView(this, R.layout.activity_hamburger_menu)
        binding.setViewModel(vm)
        binding.executePendingBindings()
        timeFormatView = binding.detailSix
        analogView = binding.detailFour
        digitalView = binding.detailFive
        vm.weatherData.observe(this) {
            if (it != null) {
                vm.weatherData.value = null
                HamburgerConsentCallback(this, 1).invoke(null)
            }
        }

        binding.labelText.setOnClickListener(HamburgerMenuClickListener(this, 0))
        binding.detailThree.setOnClickListener(HamburgerMenuClickListener(this, 1))
        analogView?.setOnClickListener(HamburgerMenuClickListener(this, 2))
        digitalView?.setOnClickListener(HamburgerMenuClickListener(this, 3))
        binding.actionBar.imageView.setOnClickListener(HamburgerMenuClickListener(this, 4))
        timeFormatView?.setOnClickListener {
            // Positions 5 and 6 turn the 24-hour format off and on.
            HamburgerMenuClickListener(this, if (it.isActivated) 5 else 6).onClick(it)
        }

        val is24Hr = when (vm.preferences.sharedPreferences.getString("fenlerix_time_format", "")) {
            "24Hr" -> true
            "12Hr" -> false
            else -> android.text.format.DateFormat.is24HourFormat(this)
        }
        HamburgerConsentCallback(this, 0).invoke(is24Hr)
        showClockStyle(vm.currentSetting?.clockStyle ?: "digital")

        // System back closes the menu as its back arrow does (BackPressCallback's case 4).
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                HamburgerMenuClickListener(this@HamBurgerMenuActivity, 4).onClick(window.decorView)
            }
        })
    }

    /** Marks the chosen clock style ("analog" or "digital"); it is saved when the menu closes. */
    fun selectClockStyle(style: String) {
        val vm = viewModel ?: return
        vm.currentSetting = vm.currentSetting?.copy(clockStyle = style)
            ?: ClockSettingUIModel(timeFormatView?.isActivated == true, style)
        showClockStyle(style)
        ClockSettingsViewModel.`logEvent$default`(vm, "hamburger_item_click", style, null, 16)
    }

    private fun showClockStyle(style: String) {
        analogView?.isSelected = style == "analog"
        digitalView?.isSelected = style == "digital"
    }

    /** Shows the 24-hour format switch as on or off. */
    fun updateToggle(enabled: Boolean) {
        timeFormatView?.isActivated = enabled
        timeFormatView?.setText(
            if (enabled) R.string.hamburger_time_format_24 else R.string.hamburger_time_format_12
        )
    }

    /** The header's back arrow: the same closing as the system back. */
    fun handleBack() {
        onMenuClosing()
    }

    /** Saves a changed clock style or time format and hands it back to the clock view. */
    fun onMenuClosing() {
        val vm = viewModel ?: return
        val current = vm.currentSetting ?: return
        if (current == vm.pendingSetting) return
        vm.preferences.sharedPreferences.edit()
            .putString("clock_style", current.clockStyle)
            .putString("fenlerix_time_format", if (current.is24HrFormat) "24Hr" else "12Hr")
            .apply()
        PreferencesAccess.saveString("fenlerix_time_format", if (current.is24HrFormat) "24Hr" else "12Hr")
        setResult(RESULT_CLOCK_SETTING, Intent().putExtra("clock_setting", current))
    }

    companion object {
        const val RESULT_CLOCK_SETTING = 111
    }
}
