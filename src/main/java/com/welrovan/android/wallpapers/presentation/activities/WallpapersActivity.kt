/*
 * Hosts the wallpaper pages in one container and drives them from a shared WallpaperViewModel.
 * onCreate builds the factory from the ServiceModule entry point, gets the view model, then
 * observes its ad, apply, screen and download signals. Screen changes other than HOME become
 * fragment adds through launchScreen, while HOME is added only on a fresh start. A finished apply
 * flags the launcher to reset its background and closes the activity, as back does. The app-open
 * ad check runs on an IO coroutine in the view model's scope on each start.
 */
package com.welrovan.android.wallpapers.presentation.activities

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.layouts.OverlayBinding
import app.response.DownloadState
import app.response.WallpaperViewModel
import com.welrovan.android.wallpapers.R
import di.module.Lazy
import di.module.ServiceModule
import di.module.ViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import states.ScreenState as ClickAction
import wallpaper.details.CategoriesFragment
import wallpaper.details.WallpaperDetailFragment
import wallpaper.details.WallpapersFragment

class WallpapersActivity : BaseActivity() {
    private lateinit var viewModelFactory: ViewModelFactory
    private lateinit var wallpaperViewModel: WallpaperViewModel
    /**
     * A getter, not a stored value, so every read inflates a new binding.
     */
    override val dataBinding: OverlayBinding
        get() = OverlayBinding.inflate(layoutInflater)
    /**
     * Enabled from the start and registered in onCreate for this activity's lifecycle; back ends
     * the activity through finish().
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Adds a new page for HOME, LIST or DETAIL to the same container, tagged with the fragment's
     * class name; any other route is ignored. Each call builds a fresh fragment, so a repeated
     * route adds another page.
     */
    fun launchScreen(route: ClickAction) {
        AppLogger.debug("Wallpaper", "launchScreen", "launching screen" + route.name)
        when (route) {
            ClickAction.HOME -> addFragment(
                fragment = CategoriesFragment(),
                layoutRes = R.id.fragment_container_layout,
                tag = CategoriesFragment::class.java.simpleName,
                false
            )
            ClickAction.LIST -> addFragment(
                fragment = WallpapersFragment(),
                layoutRes = R.id.fragment_container_layout,
                tag = WallpapersFragment::class.java.simpleName,
                false
            )
            ClickAction.DETAIL -> addFragment(
                fragment = WallpaperDetailFragment(),
                layoutRes = R.id.fragment_container_layout,
                tag = WallpaperDetailFragment::class.java.simpleName,
                false
            )
            else -> {}
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory has to be set here before the provider call below; if no entry point is
        // found, reading the lateinit factory throws.
        Lazy.findEntryPoint<ServiceModule>(this, true)?.let {
            viewModelFactory = it.buildServiceMap()
        }
        wallpaperViewModel = ViewModelProvider(this, viewModelFactory)[WallpaperViewModel::class.java]
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        Lazy.observe(wallpaperViewModel.appOpenAdSignal, this) { show ->
            if (show) {
                showAppOpenAd()
            }
        }

        Lazy.observe(wallpaperViewModel.applyDone, this) { success ->
            if (success) {
                // Asks the launcher, when one is found for this context, to reset its background
                // before the activity closes.
                com.android.launcher3.Launcher.getLauncher(this)?.shouldResetBackground = true
                finish()
            }
        }

        // The pages move on as the screens set screenState (a category, then a wallpaper, picked).
        Lazy.observe(wallpaperViewModel.screenState, this) { route -> if (route != ClickAction.HOME) launchScreen(route) }

        // Only Done and Error are acted on, each with a toast and then consumeDownloadResult to
        // clear the result; null and other states are skipped.
        Lazy.observe(wallpaperViewModel.downloadState, this) { match ->
            if (null != match) {
                if (match is DownloadState.Done) {
                    Lazy.shortToast(this, "File saved to ${match.filePath}")
                    wallpaperViewModel.consumeDownloadResult()
                } else if (match is DownloadState.Error) {
                    Lazy.shortToast(this, "Cannot download file ${match.errorMessage}")
                    wallpaperViewModel.consumeDownloadResult()
                }
            }
        }
        AppLogger.debug("Wallpaper", "launchHomeScreen", "on launchHomeScreen called")
        // The elvis runs launchScreen only when savedInstanceState is null, a fresh start, and the
        // two events in also sit on that same branch, so a restored activity neither adds the home
        // page again nor logs them.
        savedInstanceState ?: launchScreen(ClickAction.HOME)
                .also {
                    wallpaperViewModel.logEvent("_icon_click")
                    wallpaperViewModel.logEvent("_discovertab_opened")
                }
        AppLogger.debug("Wallpaper", "onCreate")
    }

    override fun onDestroy() {
        Lazy.dispose()
        super.onDestroy()

    }

    override fun onStart() {
        super.onStart()
        // Launched on every onStart in the view model's scope, so returning to the activity checks
        // again and the work is tied to the view model, not to this activity.
        wallpaperViewModel.viewModelScope.launch(Dispatchers.IO) {
            wallpaperViewModel.checkAppOpenAd()
        }
    }
}
