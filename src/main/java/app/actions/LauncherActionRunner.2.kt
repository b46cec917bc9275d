/*
 * Acts as a zero-argument function bound to a settings store and a type code, and invoke switches
 * on that code. Some types build an object over the store: section preferences, the hotseat,
 * drawer-column and prediction grid sizes, and the preference model. The others act on the
 * launcher held in store.launcherHolder, doing nothing when none is held, or on app-wide
 * registries such as themes, icon packs, search providers, the overlay and the launcher config.
 * LauncherDataStore registers instances of this class as per-key change handlers, so invoke runs
 * each time such a key's stored value changes.
 */
package app.actions

import android.os.UserHandle
import android.support.v4.media.session.i_2

import app.analytics.SearchAnalytics
import app.config.LauncherConfig
import app.launcher.helpers.LauncherUtils
import app.overlay.OverlayController
import app.prefs.PreferenceModel
import app.search.SearchProvider
import app.search.SearchProviderRegistry
import app.sections.SectionPreferences
import app.theme.core.ThemeManager
import app.wallpaper.WallpaperLoader
import app.workspace.SingleDimensionGridSize
import ch.android.launcher.LawnchairLauncher
import ch.android.launcher.views.LawnchairBackgroundView
import com.android.launcher3.Utilities
import com.android.launcher3.compat.UserManagerCompat
import com.android.launcher3.pageindicators.WorkspacePageIndicator
import com.welrovan.android.model.CustomAnalyticsEvent
import kotlin.jvm.internal.Lambda

/**
 * The rest of LauncherActionRunner (its compiled kinds 4, 7, 9, 10, 12 and 21 are in LauncherActionRunner.kt): runs
 * actions or creates objects from the preference store; type chooses which. Type 15 and type 22 have no branch of their
 * own and fall through to else.
 */
public class LauncherActionRunner(
    public val store: LauncherDataStore,
    public val type: Int,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * The result is a new object for types 0, 1, 3, 8 and 18, and Unit for every other type.
     */
    public override fun invoke(): Any {
        when (type) {
            0 -> {
                return SectionPreferences(store)
            }
            1 -> {
                // Types 1, 3 and 8 share this shape: a grid size over one key, with the store
                // listener that reacts when it changes (the hotseat listener here, the drawer
                // listener for 3 and 8).
                return SingleDimensionGridSize(store, "numHotseatIcons", store.hotseatChangeListener)
            }
            2 -> {
                // The holder is read on each call, so with no launcher held these branches skip
                // their work and still return Unit.
                val d: i_2? = store.launcherHolder
                if (d != null) {
                    // A failed cast or workspace lookup is caught and only printed, so this change
                    // reaction never throws to the preference listener.
                    try {
                        val widgetPageIndicator: Any? =
                            (d.b as LawnchairLauncher).getWorkspace().getPageIndicator()
                        var wPI: WorkspacePageIndicator? = null
                        // Only an indicator of type WorkspacePageIndicator has its line height
                        // updated; any other kind is left as it is.
                        if ((widgetPageIndicator is WorkspacePageIndicator)) {
                            wPI = (widgetPageIndicator as WorkspacePageIndicator)
                        }
                        wPI?.updateLineHeight()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return Unit
            }
            3 -> {
                return SingleDimensionGridSize(store, "numColsDrawer", store.drawerChangeListener)
            }
            5 -> {
                val d3: i_2? = store.launcherHolder
                if (d3 != null) {
                    (d3.b as LawnchairLauncher).updateTearDropVisibility()
                }
                return Unit
            }
            6 -> {
                ThemeManager.getInstance(store.context).reload()
                return Unit
            }
            8 -> {
                return SingleDimensionGridSize(store, "numPredictions", store.drawerChangeListener)
            }
            11 -> {
                val d7: i_2? = store.launcherHolder
                if (d7 != null) {
                    (d7.b as LawnchairLauncher).getWorkspace().refreshChildren()
                }
                return Unit
            }
            13 -> {
                val d9: i_2? = store.launcherHolder
                if (d9 != null) {
                    // Packages are reloaded once per user profile, so a device with a work profile
                    // gets two reloads.
                    val iterator: Iterator<UserHandle> =
                        UserManagerCompat.getInstance(d9.b as LawnchairLauncher)
                            .getUserProfiles()
                            .iterator()
                    while (iterator.hasNext()) {
                        val userHandle: UserHandle = iterator.next()
                        (d9.b as LawnchairLauncher).getModel().onPackagesReload(userHandle)
                    }
                }
                return Unit
            }
            14 -> {
                LauncherUtils.getIconPackRegistry(store.context).packList.reload()
                return Unit
            }
            16 -> {
                val d10: i_2? = store.launcherHolder
                if (d10 != null) {
                    val lawnchairLauncher2: LawnchairLauncher = d10.b as LawnchairLauncher
                    // While the launcher is paused the restart is only flagged through
                    // pendingRestart; a resumed launcher restarts at once.
                    if (lawnchairLauncher2.paused) {
                        LawnchairLauncher.pendingRestart = true
                    } else {
                        Utilities.restartLauncher(lawnchairLauncher2)
                    }
                }
                return Unit
            }
            17 -> {
                val searchProviderRegistry: SearchProviderRegistry =
                    SearchProviderRegistry.getInstance(store.context)
                val searchProvider: SearchProvider? = searchProviderRegistry.cachedProvider
                // The cached provider's name goes to strvalue2, or an empty string when nothing is
                // cached; the current provider's name goes to strvalue.
                val str: String? = if (searchProvider != null) searchProvider.name else null
                val name: String? = searchProviderRegistry.currentProvider().name
                var strValue2: String = ""
                if (str != null) {
                    strValue2 = str
                }
                val newEvent: CustomAnalyticsEvent = CustomAnalyticsEvent.Event.newEvent("search_engine_changed")
                    .addProperty("strvalue", name)
                    .addProperty("strvalue2", strValue2)

                SearchAnalytics.sendCustomEvent(newEvent)

                // The cache is cleared only after the event is built, so the event still carries
                // the cached name; listeners are notified after that.
                searchProviderRegistry.cachedProvider = null
                searchProviderRegistry.notifyProviderChanged()
                return Unit
            }
            18 -> {
                return PreferenceModel(store.context)
            }
            19 -> {
                OverlayController.INSTANCE.get(store.context).setProgress(1.0f, true)
                return Unit
            }
            20 -> {
                LauncherConfig.reload(store.context)
                return Unit
            }
            23 -> {
                val d13: i_2? = store.launcherHolder
                if (d13 != null) {
                    kotlin.jvm.internal.i_2.h(d13.b as LawnchairLauncher)
                        .getSmartspaceController().dataProvider.forceUpdate()
                }
                return Unit
            }
            // These types do no work here and return Unit, and LauncherDataStore registers types
            // 10 and 21 as change handlers for the grid and wallpaper keys.
            4, 7, 9, 10, 12, 21 -> return Unit // LauncherActionRunner.kt
            else -> {
                // Any type with no branch of its own, including out-of-range values, reaches this
                // branch, which needs a held launcher.
                val d12: i_2? = store.launcherHolder
                if (d12 != null) {
                    d12.i()
                }
                return Unit
            }
        }
    }
}
