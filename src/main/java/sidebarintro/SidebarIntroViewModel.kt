package sidebarintro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import app.perf.AppSearchUtils
import app.sidebar.SidebarIntroShown
import events.EventDispatcher

/**
 * The sidebar intro's state: [loadIntro] records that the intro was shown (pref
 * `sidebar_intro_shown`, which lets the home screen place its first apps) and posts
 * [SidebarIntroShown]; [onGoogleFeedStateChanged] tells whether a feed provider is chosen for the
 * minus-one page.
 */
class SidebarIntroViewModel(application: Application) : AndroidViewModel(application) {

    private val googleFeedState = MutableLiveData<Boolean>()

    val onGoogleFeedStateChanged: LiveData<Boolean>
        get() = googleFeedState

    fun loadIntro() {
        val app = getApplication<Application>()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sidebar_intro_shown", true).apply()
        googleFeedState.postValue(AppSearchUtils.getLauncherDataStore(app).selectedPackage().isNotEmpty())
        EventDispatcher.getDefault().post(SidebarIntroShown.INSTANCE)
    }
}
