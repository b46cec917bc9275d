/*
 * Hosts a clock sidebar view as a full-screen standalone activity that also acts as its
 * SidebarHost. onCreate inflates the data-bound layout, gets the view model, then builds the
 * sidebar view by reflection and adds it to the container. Each later lifecycle callback is passed
 * on to that view when it exists. A back press finishes the activity, and a result from the about
 * screen that asks for a mode change hands control to the launcher activity. Most host callbacks
 * return fixed values or do nothing.
 */
package com.android.launcher3.standalone

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.fenlerix.main.ClockMainView
import compat.SyncContinuation
import ch.android.launcher.settings.ui.CustomAboutActivity
import com.android.launcher3.databinding.ActivityStandaloneAppBinding
import com.welrovan.android.sidebar.SidebarHost
import com.welrovan.android.sidebar.SidebarView

class StandaloneAppActivity : AppCompatActivity(), SidebarHost {

    private lateinit var viewModel: StandaloneAppViewModel
    private var sidebarView: SidebarView? = null

    private lateinit var binding: ActivityStandaloneAppBinding

    /**
     * Created enabled, so every back press reaches onBackPress and finishes the activity in place
     * of the default back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPress()
        }
    }

    companion object {
        /**
         * Fully qualified class name that onActivityResult passes to setClassName to open the
         * launcher inside this same package.
         */
        const val LAUNCHER_CLASS = "ch.android.launcher.LawnchairLauncher"
    }

    override fun activity(): AppCompatActivity = this
    /**
     * Returns the name of the provider that SyncContinuation resolves for this context, not the
     * provider object.
     */
    override fun getSearchProvider() = SyncContinuation.searchProviderOf(this).name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before iniViews adds the sidebar view to binding.appContainer,
        // and the view model is created first because iniViews calls it.
        binding =
            DataBindingUtil.setContentView(this, com.android.launcher3.R.layout.activity_standalone_app)
        viewModel = ViewModelProvider(this).get(StandaloneAppViewModel::class.java)
        iniViews()
        initListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 765 is the code openAboutUsScreen uses; a result with no data, or without
        // app_mode_change set to true, is ignored.
        if (requestCode == 765 || requestCode == 766) {
            data?.let {
                if (it.getBooleanExtra("app_mode_change", false)) {
                    val intent = Intent()
                    intent.setPackage(packageName)
                    // Targets the launcher by class name within this package, then finish removes
                    // this activity so the launcher replaces it.
                    intent.setClassName(packageName, LAUNCHER_CLASS)
                    intent.putExtra("action_set_app_as default", true)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    // Returns null when the sidebar view cannot be instantiated.
    private fun getSidebarView(): SidebarView? {
        return try {
            // Looks up ClockMainView's single-Context constructor by reflection and passes
            // baseContext; a missing constructor, a throwing constructor or a failed cast to
            // SidebarView all end in the catch.
            ClockMainView::class.java.getConstructor(Context::class.java)
                .newInstance(baseContext) as SidebarView
        } catch (e: Exception) {
            null
        }
    }

    private fun iniViews() {
        sidebarView = getSidebarView()
        // When construction failed the container stays empty, and every lifecycle forward below
        // does nothing through the safe call.
        sidebarView?.let {
            it.setSidebarHost(this)
            val params =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val view = it.view
            // MATCH_PARENT in both directions makes the sidebar fill the container.
            view.layoutParams = params
            binding.appContainer.addView(view)
        }
        // Runs once per onCreate and asks NotificationChannels to hide the persistent
        // notification.
        viewModel.hidePersistentNotification()
    }

    private fun onBackPress() {
        finish()
    }

    private fun initListeners() {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each lifecycle override runs super first and then notifies the sidebar view, so the view
        // follows the activity's state.
        sidebarView?.onActivityDestroy()
    }

    override fun onPause() {
        super.onPause()
        sidebarView?.onActivityPause()
    }

    override fun onStop() {
        super.onStop()
        sidebarView?.onActivityStop()
    }

    override fun onResume() {
        super.onResume()
        sidebarView?.onActivityResume()
        // Each resume may log a currentstatus event, and the view model uses the date of the last
        // send to decide whether to send again.
        viewModel.shouldSendUserActive()
    }

    override fun addCustomShortcut(
        intent: Intent?,
        label: String,
        icon: Bitmap,
        uniqueId: Long,
        rank: Int
    ) {
    }

    override fun closeSidebar() {
    }

    /**
     * Tells the sidebar that no app drawer is open and that this activity is not the default home,
     * whatever the device settings.
     */
    override fun isAppsDrawerOpen() = false

    override fun isDefaultHome() = false

    // The standalone clock is on screen whenever this activity runs.
    override fun isSidebarVisible() = true

    override fun openAboutUsScreen() {
        // Started with request code 765 so that onActivityResult can recognise the about screen's
        // answer.
        startActivityForResult(Intent(this, CustomAboutActivity::class.java), 765)
    }

    override fun openFiveStarRatingDialog() {
    }

    override fun openInAppRatingPrompt() {
    }

    override fun openInAppRatingPromptForAllUsers() {
    }

    override fun openRateUsDialog(rateUsSource: String) {
    }

    override fun openSearchScreen(searchSource: String, view: View, icon: Drawable?) {
    }

    override fun removeCustomShortcut(filter: SidebarHost.Filter) {
    }

    override fun removeWidget() {
    }

    override fun sendToService(event: MotionEvent) {
    }

    override fun showIntroductionScreen() {
    }

    override fun showSidebar() {
    }

    override fun updateBadge(label: String, notificationCount: Int) {
    }

    override fun enableWidgetIfAllowed() {
    }

}
