/*
 * Shows the licenses screen and applies the same dark-or-light theming to the status bar,
 * background and text, driven by one theme flag. Tapping the Apache link opens the licence page in
 * a viewer, and the back button closes the screen.
 */
package ch.android.launcher.settings.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.launcher3.R
import com.android.launcher3.databinding.ActivityCustomLicensesBinding
import app.theme.core.GestureHandler
import logging.AppLogger

class CustomLicensesActivity : AppCompatActivity() {

    private val binding by lazy { ActivityCustomLicensesBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Reads the theme flag through the application context; every colour below depends on it.
        val isDark = GestureHandler.INSTANCE.getInstance(applicationContext).isDarkTheme
        val statusBarColorId = if (isDark) R.color.clock_status_bar_color else R.color.widgetColorPrimary
        val statusBarColor = ContextCompat.getColor(this, statusBarColorId)
        AppLogger.setStatusBarColor(this, statusBarColor)
        val decorView = window.decorView
        if (isDark) {
            // Zero clears the light-status-bar flag, so the icons are light on the dark bar.
            decorView.systemUiVisibility = 0
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding.licensesLayout.setBackgroundColor(statusBarColor)

        // Raw resource ids are picked by theme and resolved as colours by getColor.
        val headingStyle = if (isDark) 2131100817 else 2131100818
        val titleStyle = if (isDark) 2131100819 else 2131100820
        val headingColor = ContextCompat.getColor(this, headingStyle)
        val titleColor = ContextCompat.getColor(this, titleStyle)

        binding.tvHeaderLicenses.setTextColor(headingColor)
        binding.tvAppName.setTextColor(headingColor)
        binding.tvAppVersion.setTextColor(titleColor)

        binding.tvLicenses.setTextColor(headingColor)
        binding.tvLicensesDescription.setTextColor(titleColor)
        binding.tvLicensesDescriptionApache.setTextColor(titleColor)

        // Hands a fixed URL to any app that handles ACTION_VIEW; if no such app exists,
        // startActivity throws ActivityNotFoundException.
        binding.tvApacheLink.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.apache.org/licenses/LICENSE-2.0")))
        }

        // The version shown is a fixed string formatted into the app_version resource.
        binding.tvAppVersion.text = getString(R.string.app_version, "2.18.0")
        binding.btnBack.setOnClickListener { finish() }
    }

    companion object
}
