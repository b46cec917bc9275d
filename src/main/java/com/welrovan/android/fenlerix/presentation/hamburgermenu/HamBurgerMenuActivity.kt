package com.welrovan.android.fenlerix.presentation.hamburgermenu

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import ui.callbacks.BackPressCallback

/**
 * The clock's side menu: about, help, privacy policy, terms, "do not sell" (consent), the clock
 * style (analog / digital) and the 12 / 24-hour format. On closing, a changed setting is saved
 * (prefs `clock_style`, `fenlerix_time_format`) and handed back to the clock view with result 111
 * and the extra `clock_setting`.
 */
class HamBurgerMenuActivity : AppCompatActivity() {

    @JvmField
    var viewModel: ClockSettingsViewModel? = null
    private var binding: ActivityHamburgerMenuBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentLocator.findComponent(this) as AppComponent
        val vm = ViewModelProvider(this, component.viewModelFactory())[ClockSettingsViewModel::class.java]
        viewModel = vm
        val b: ActivityHamburgerMenuBinding = DataBindingUtil.setContentView(this, R.layout.activity_hamburger_menu)
        binding = b
        b.setViewModel(vm)
        b.lifecycleOwner = this

        b.labelText.setOnClickListener(HamburgerMenuClickListener(this, 0))
        b.detailThree.setOnClickListener(HamburgerMenuClickListener(this, 1))
        b.detailFour.setOnClickListener(HamburgerMenuClickListener(this, 2))
        b.detailFive.setOnClickListener(HamburgerMenuClickListener(this, 3))
        findViewById<View>(R.id.hamburger_back)?.setOnClickListener(HamburgerMenuClickListener(this, 4))
        b.detailSix.setOnClickListener {
            // Positions 5 and 6 turn the 24-hour format off and on.
            HamburgerMenuClickListener(this, if (it.isActivated) 5 else 6).onClick(it)
        }
        // The privacy and terms links go through the binding's listeners (set by its first pass);
        // "do not sell" opens the consent prompt.
        b.executePendingBindings()
        b.valueText.setOnClickListener {
            ClockSettingsViewModel.`logEvent$default`(vm, "MinusOne_Hamburger_DoNotSell_Clicked", null, null, 30)
            HamburgerConsentCallback(this, 1).invoke(null)
        }

        val is24Hr = when (vm.preferences.sharedPreferences.getString("fenlerix_time_format", "")) {
            "24Hr" -> true
            "12Hr" -> false
            else -> android.text.format.DateFormat.is24HourFormat(this)
        }
        HamburgerConsentCallback(this, 0).invoke(is24Hr)
        showClockStyle(vm.currentSetting?.clockStyle ?: "digital")

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 4))
    }

    /** Marks the chosen clock style ("analog" or "digital"); it is saved when the menu closes. */
    fun selectClockStyle(style: String) {
        val vm = viewModel ?: return
        vm.currentSetting = vm.currentSetting?.copy(clockStyle = style)
            ?: ClockSettingUIModel(binding?.detailSix?.isActivated == true, style)
        showClockStyle(style)
        ClockSettingsViewModel.`logEvent$default`(vm, "hamburger_item_click", style, null, 16)
    }

    private fun showClockStyle(style: String) {
        binding?.detailFour?.isSelected = style == "analog"
        binding?.detailFive?.isSelected = style == "digital"
    }

    /** Shows the 24-hour format switch as on or off. */
    fun updateToggle(enabled: Boolean) {
        binding?.detailSix?.isActivated = enabled
        binding?.detailSix?.setText(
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

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        const val RESULT_CLOCK_SETTING = 111
    }
}
