/*
 * Shows the About screen: the dark-theme flag picks the status bar, background and text colours,
 * the version string is filled in, and each legal or help link appears only when its FeatureFlags
 * string is non-empty. Tapping a link opens its URL and logs an event through logEvent. The
 * uninstall link instead opens CustomUninstallInstructionsActivity for a result, which
 * onActivityResult passes on to this screen's caller.
 */
package ch.android.launcher.settings.ui

import app.abtest.FeatureFlags
import app.analytics.SearchAnalytics
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.android.launcher3.R
import com.android.launcher3.databinding.ActivityCustomAboutBinding
import com.android.launcher3.help.page.models.HelpAnswers
import com.android.launcher3.help.page.models.Model
import com.welrovan.android.model.CustomAnalyticsEvent
import app.theme.core.GestureHandler
import logging.AppLogger
import theme.color.AppTheme

class CustomAboutActivity : AppCompatActivity() {

    /**
     * Lazy so that inflation waits until a layoutInflater is available; setContentView and every
     * later view lookup use this one instance.
     */
    private val binding by lazy { ActivityCustomAboutBinding.inflate(layoutInflater) }
    private val iconTintLazy by lazy { AppTheme.get(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // One dark-theme flag drives every colour choice below, which keeps the status bar,
        // background and text consistent.
        val isDark = GestureHandler.INSTANCE.getInstance(this).isDarkTheme
        val statusBarColorId = if (isDark) R.color.clock_status_bar_color else R.color.widgetColorPrimary
        val statusBarColor = ContextCompat.getColor(this, statusBarColorId)
        AppLogger.setStatusBarColor(this, statusBarColor)
        val decorView = window.decorView
        if (isDark) {
            // Zero clears the light-status-bar flag, so the icons are light on the dark bar; the
            // light theme asks for dark icons instead.
            decorView.systemUiVisibility = 0
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding.clParentAbout.setBackgroundColor(statusBarColor)

        // Raw resource ids are picked by theme and resolved as colours by getColor.
        val headingStyle = if (isDark) 2131100817 else 2131100818
        val titleStyle = if (isDark) 2131100819 else 2131100820
        val headingColor = ContextCompat.getColor(this, headingStyle)
        val titleColor = ContextCompat.getColor(this, titleStyle)

        binding.tvHeaderAboutUs.setTextColor(headingColor)
        binding.tvAppName.setTextColor(headingColor)
        binding.tvAppVersion.setTextColor(titleColor)

        binding.tvAboutUs.setTextColor(headingColor)
        binding.tvAboutUsDescription.setTextColor(titleColor)

        val string2 = "qrscanner"
        val string = "fenlerix"


        // The About heading switches to the QR title only when these two strings match ignoring
        // case.
        if (string.equals(string2, ignoreCase = true)) {
            binding.tvAboutUs.text = getString(R.string.about_us_title_for_qr)
        }

        binding.tvAppVersion.text = getString(R.string.app_version, "2.18.0")

        val privacyPolicyUrl = FeatureFlags.getString("privacy_policy_url")
        val termsOfServiceUrl = FeatureFlags.getString("terms_of_service_url")

        // Each link row is made visible only when its flag string is non-empty, and its click
        // handler captures that string as the URL to open and log.
        if (privacyPolicyUrl.isNotEmpty()) {
            binding.tvPrivacyPolicy.visibility = View.VISIBLE
            binding.tvPrivacyPolicy.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl)))
                logEvent("about_policy", privacyPolicyUrl)
            }
        }

        if (termsOfServiceUrl.isNotEmpty()) {
            binding.tvTermsOfServices.visibility = View.VISIBLE
            binding.tvTermsOfServices.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsOfServiceUrl)))
                logEvent("about_terms_of_use", termsOfServiceUrl)
            }
        }

        val uninstallInstructionUrl = FeatureFlags.getString("uninstall_instructions_url")
        if (uninstallInstructionUrl.isNotEmpty()) {
            // A missing Q5 entry gives null, which is passed on unchanged to the instructions
            // screen.
            val steps: List<Model>? = HelpAnswers.answersMap["Q5"]
            binding.tvUninstallInstructions.visibility = View.VISIBLE
            binding.tvUninstallInstructions.setOnClickListener {
                // 766 is one of the two request codes that onActivityResult accepts, so an app
                // mode change from this screen can be passed on.
                startActivityForResult(CustomUninstallInstructionsActivity.getIntent(this, steps, "about"), 766)
            }
        }

        val ccpaFormId = FeatureFlags.getString("ccpa_form_url")
        if (ccpaFormId.isNotEmpty()) {
            binding.tvCcpa.visibility = View.VISIBLE
            binding.tvCcpa.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ccpaFormId)))
                logEvent("about_ccpa", ccpaFormId)
            }
        }

        binding.btnBack.setOnClickListener { finish() }
        // The !! throws if the theme has no primary colour; the resolved colour tints the back
        // arrow.
        val primaryColor = iconTintLazy.colors.primary!!
        ImageViewCompat.setImageTintList(binding.btnBack, ColorStateList.valueOf(primaryColor.resolveColor()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes an app mode change from the opened screen back to the caller
        if (requestCode == 765 || requestCode == 766) {
            // Only a true app_mode_change extra closes this screen; null data or a false extra
            // leaves it open.
            if (data?.getBooleanExtra("app_mode_change", false) == true) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    companion object {
        /**
         * Every About link uses one event name with source ABOUT; strvalue names the link and
         * strvalue2 carries its URL, e.g. about_terms_of_use plus the terms URL.
         */
        private fun logEvent(action: String, value: String) {
            val analyticsEvent = CustomAnalyticsEvent.Event.newEvent("Homescreen_Settings_Tab_Item_Used")
                .addProperty("eventsrc", "ABOUT")
                .addProperty("strvalue", action)
                .addProperty("strvalue2", value)
            SearchAnalytics.sendCustomEvent(analyticsEvent)
        }
    }
}
