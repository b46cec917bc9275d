/*
 * Prompts the user to make this app the default home screen and shows a hint view while the system
 * picker is up. showChooser asks for the home role through RoleManager when that role exists, and
 * otherwise opens the home settings screen. runChooserFlow briefly enables FakeLauncherActivity,
 * fires a home intent, then draws a hint either as a window overlay or as a toast. The hint is
 * removed by dismissChooser or by a touch on the overlay, and a delayed task is queued on the main
 * handler five seconds after it is attached. chooserShowing and overlayAttached are flags shared
 * by these paths, and the companion listener hears of shows and dismissals.
 */
package app.actions

import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.IPackageManager
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.view.ViewCompat

import ch.android.launcher.ChooserToastActivity
import ch.android.launcher.fake_launcher.FakeLauncherActivity

import com.android.launcher3.Launcher
import com.android.launcher3.R
import com.android.launcher3.util.MiscUtils
import com.welrovan.android.model.CustomAnalyticsEvent

import app.abtest.FeatureFlags
import app.analytics.SearchAnalytics
import app.chooser.LauncherOptionA
import app.chooser.LauncherOptionC
import app.abtest.FeatureFlags as AnalyticsEventFactory
import app.connectivity.SharedPreferencesDataStore
import app.parcel.PrefsProvider

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses decide when a chooser may appear and react to status changes; the context is held
 * weakly so this object does not keep it alive.
 */
abstract class HomeChooser(val contextRef: WeakReference<Context?>) {

  /**
   * Wall-clock time of the last showChooser call.
   */
  var shownTimeMillis: Long = 0

  /**
   * Runnable posted to mainHandler 5000 ms after an overlay is added; any earlier one is removed
   * first, so at most one is pending.
   */
  var dismissTask: androidx.browser.trusted.c_2? = null
  /**
   * Fetched on the first addOverlayView call; while it is null, dismissChooser stops before
   * removing any view.
   */
  var windowManager: WindowManager? = null

  var launcherView: View? = null
  var chooserView: View? = null
  /**
   * Set by showChooser and runChooserFlow; the getAndSet in dismissChooser makes chooserDismissed
   * fire once per show even if dismissal runs twice.
   */
  val chooserShowing = AtomicBoolean(false)
  /**
   * Guards addOverlayView. Only its failure path clears this flag, so after one successful attach,
   * later calls return at once.
   */
  val overlayAttached = AtomicBoolean(false)
  val mainHandler = Handler(Looper.getMainLooper())

  var toast: Toast? = null

  companion object {
    /**
     * Shared by every instance; it is told of shows and dismissals when it is non-null.
     */
    @JvmField
    var listener: ChooserListener? = null

    /**
     * Returns true only if at least one preferred home entry remains after filtering and every one
     * belongs to this package. For example, an empty list gives false, and so does any thrown
     * exception.
     */
    @JvmStatic
    fun hasOtherPreferredHome(context: Context): Boolean {
      try {
        val pm: PackageManager = context.packageManager
        val preferredList: MutableList<IntentFilter> = ArrayList()
        val preferredNames: MutableList<ComponentName> = ArrayList()
        val filter = IntentFilter(Intent.ACTION_MAIN)
        filter.addCategory(Intent.CATEGORY_HOME)
        preferredList.add(filter)

        val homePackage = context.packageName
        // Passing this package name limits the results to preferred activities registered for this
        // package.
        pm.getPreferredActivities(preferredList, preferredNames, homePackage)
        // A component whose class name equals this remote flag value is dropped before the check.
        val ignorePrefActivity =
          FeatureFlags.getString("ignore_preferred_activity")
        if (!TextUtils.isEmpty(ignorePrefActivity)) {
          val iterator: MutableIterator<ComponentName> = preferredNames.iterator()
          while (iterator.hasNext()) {
            val cn = iterator.next()
            if (ignorePrefActivity == cn.className) {
              iterator.remove()
            }
          }
        }
        if (preferredNames.isEmpty()) {
          return false
        }
        for (cn in preferredNames) {
          if (homePackage != cn.packageName) {
            return false
          }
        }
        return true
      } catch (ignored: Exception) {
      }
      return false
    }

    /**
     * With MATCH_DEFAULT_ONLY, the platform resolves to its resolver activity when no home default
     * is set, so that class name means there is no default.
     */
    @JvmStatic
    fun hasDefaultHomeApp(context: Context): Boolean {
      val intent: Intent = Intent()
      intent.setAction(Intent.ACTION_MAIN)
      intent.addCategory(Intent.CATEGORY_HOME)

      val resolveInfo =
        context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
      return resolveInfo != null &&
        resolveInfo.activityInfo.name != "com.android.internal.app.ResolverActivity"
    }
  }

  /**
   * Notifies the listener only if a chooser was marked showing, then cancels the toast and removes
   * each view that is attached. A view that is not attached keeps its reference.
   */
  fun dismissChooser() {
    if (chooserShowing.getAndSet(false)) {
      listener?.chooserDismissed()
    }

    toast?.cancel()
    toast = null
    if (windowManager == null) return
    chooserView?.let {
      if (ViewCompat.isAttachedToWindow(it)) {
        windowManager?.removeViewImmediate(chooserView)
        chooserView = null
      }
    }
    launcherView?.let {
      if (ViewCompat.isAttachedToWindow(it)) {
        windowManager?.removeViewImmediate(launcherView)
        launcherView = null
      }
    }
  }

  abstract fun canShowChooser(): Boolean

  /**
   * The context must still be alive on first access; otherwise the cast of a null reference
   * throws.
   */
  val prefs: Lazy<SharedPreferencesDataStore> =
    lazy { PrefsProvider.getInstance(contextRef.get() as Context).preferences as SharedPreferencesDataStore }

  val getPrefs: SharedPreferencesDataStore
    get() = prefs.value

  abstract fun onStatusChanged(chooserType: String?)

  /**
   * Marks the chooser as shown before doing anything else. The home role request goes through the
   * Launcher activity when one exists; otherwise a plain home intent is started. Nothing is
   * requested if the role is already held.
   */
  fun showChooser(context: Context) {
    shownTimeMillis = System.currentTimeMillis()
    chooserShowing.set(true)
    listener?.chooserShown()

    val roleManager =
      context.getSystemService(RoleManager::class.java)!!

    if (roleManager.isRoleAvailable(RoleManager.ROLE_HOME)) {
      val isHome = roleManager.isRoleHeld(RoleManager.ROLE_HOME)
      if (!isHome) {
        val launcherHandle: Launcher? = Launcher.getLauncher(context)
        val isOnboardingComplete: Boolean =
          getPrefs.getBoolean("is_on_boarding_complete", false)
        val chooserShownCount: Int = getPrefs.getInt("chooser_shown_count", 0)
        val chooserType: String? = getPrefs.getString("chooser_type", "Primary")

        // Launcher.startActivityForResult delivers the role result back to that activity under
        // request code 24543.
        if (launcherHandle != null) {
          if (isOnboardingComplete) {
            // Shown time is recorded only after onboarding. The counter is updated only for the
            // "Primary" type: a stored count of 2 sends strvalue2 = 3 and stores 3.
            getPrefs.putLong("chooser_shown_time", System.currentTimeMillis())

            if (chooserType == "Primary") {
              SearchAnalytics.sendCustomEvent(
                CustomAnalyticsEvent.Event.newEvent("Homescreen_Chooser_Shown")
                  .addProperty("strvalue", "Primary")
                  .addProperty("strvalue2", chooserShownCount + 1)
              )

              getPrefs.putString("chooser_type", "Primary")
              getPrefs.putInt("chooser_shown_count", chooserShownCount + 1)
            }
          }

          val roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME)
          launcherHandle.startActivityForResult(roleRequestIntent, 24543)
        } else {

          val intent = Intent(Intent.ACTION_MAIN)
          intent.addCategory(Intent.CATEGORY_HOME)
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          context.startActivity(intent)
        }
      }
    } else {
      // Devices without the home role get the system home settings screen instead.
      context.startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
    }
  }

  /**
   * Detached views are left alone, and any exception from the window manager is caught and
   * dropped.
   */
  fun removeViewSafely(view: View) {
    try {
      if (ViewCompat.isAttachedToWindow(view)) {
        windowManager?.removeViewImmediate(view)
      }
    } catch (e: Exception) {
      e.message
    }
  }

  /**
   * Attaches the view at most once, sets the touch handler, and queues the delayed task. A failure
   * anywhere clears overlayAttached so the next call can try again.
   */
  fun addOverlayView(context: Context, params: WindowManager.LayoutParams, view: View) {
    if (overlayAttached.getAndSet(true)) return
    try {
      // Cancels a pending task from an earlier overlay before a new one is built for this view.
      dismissTask?.let { mainHandler.removeCallbacks(it) }
      if (windowManager == null) {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
      }
      dismissTask = androidx.browser.trusted.c_2(17, this, view)

      // ACTION_DOWN inside the view removes it and dismisses the chooser. Outside touches arrive
      // as ACTION_OUTSIDE because of FLAG_WATCH_OUTSIDE_TOUCH, so they do not dismiss.
      view.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
          event?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
              removeViewSafely(view)
              dismissChooser()
              return true
            }
          }
          return false
        }
      })

      if (!ViewCompat.isAttachedToWindow(view)) {
        // A detached view that still has a parent goes through removeViewSafely before addView.
        if (view.parent != null) {
          removeViewSafely(view)
        }
        windowManager?.addView(view, params)
      }

      dismissTask?.let { mainHandler.postDelayed(it, 5000L) }
    } catch (e: Exception) {
      e.message
      overlayAttached.set(false)
    }
  }

  /**
   * From API 30, ChooserToastActivity is started instead and the view argument is ignored. Below
   * that, the view is shown in a reused Toast.
   */
  fun showToastView(context: Context, view: View?) {
    if (Build.VERSION.SDK_INT >= 30) {
      val intent = Intent(context, ChooserToastActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
    } else {
      if (view == null) return

      if (toast == null) toast = Toast(context)

      // A toast that is already visible is left as it is rather than replaced.
      if (toast?.view != null && toast?.view?.isShown == true) return

      toast?.setGravity(55, 0, 0)
      toast?.duration = 1
      toast?.view = view
      toast?.show()
    }
  }

  /**
   * Enables a second home activity, fires a home intent, shows the hint, then restores the
   * component. The context is checked only after chooserShowing is set, so the flag stays true if
   * the context is gone.
   */
  fun runChooserFlow() {
    chooserShowing.set(true)
    val context = contextRef.get() ?: return

    // Workaround for some motorola devices
    if (MiscUtils.isMotorola() && Build.VERSION.SDK_INT == 29 && (PrefsProvider.getInstance(context).preferences as SharedPreferencesDataStore).getBoolean("launcher_screen_active",false)){
      try {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_MAIN)
        filter.addCategory(Intent.CATEGORY_HOME)
        filter.addCategory(Intent.CATEGORY_DEFAULT)


        val intent = Intent(Intent.ACTION_MAIN).apply {
          addCategory(Intent.CATEGORY_HOME)
          setComponent(null)
        }


        // Uses reflection through AppGlobals to reach the system package manager and calls
        // setLastChosenActivity with a null component. Any failure is ignored and the flow
        // continues.
        val activityThreadClass = Class.forName("android.app.AppGlobals")
        val getPackageManagerMethod = activityThreadClass.getMethod("getPackageManager")
        val pm = getPackageManagerMethod.invoke(activityThreadClass)
        val changePreferredActivityMethod = IPackageManager::class.java.getMethod(
          "setLastChosenActivity",
          Intent::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          IntentFilter::class.java,
          Int::class.javaPrimitiveType,
          ComponentName::class.java
        )

        changePreferredActivityMethod.invoke(
          pm,
          intent,
          intent.resolveTypeIfNeeded(context.contentResolver),
          PackageManager.MATCH_DEFAULT_ONLY,
          filter,
          1081344,
          intent.component
        )
      } catch (e: Exception) {
      }
    }

    val pm = context.packageManager
    val disabled = ComponentName(context, FakeLauncherActivity::class.java)


    // Enabling FakeLauncherActivity means more than one home activity in this package can match
    // the intent started below.
    pm.setComponentEnabledSetting(
      disabled,
      PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
      PackageManager.DONT_KILL_APP
    )
    val intent = Intent(Intent.ACTION_MAIN).apply {
      addCategory(Intent.CATEGORY_HOME)
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)


    // Landscape always uses the option_b layout. Portrait picks LauncherOptionC or LauncherOptionA
    // from the launcher_chooser_option flag.
    if (FeatureFlags.getBoolean("show_launcher_chooser")) {
      if (MiscUtils.isDeviceInLandscapeMode(context)) {
        val inflater =
          context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        chooserView = inflater.inflate(R.layout.toast_message_option_b, null)

        // The window overlay needs draw-over-apps permission; without it, the hint falls back to
        // showToastView.
        if (Settings.canDrawOverlays(context)) {
          val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT
          )

          params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
          params.x = 0
          params.y = 0

          addOverlayView(context, params, chooserView!!)
        } else {
          showToastView(context, chooserView)
        }
      } else {

        // Build a new view only when no toast view is currently visible
        if (toast == null || (toast?.view != null && toast?.view?.isShown == false)) {
          // The remote value is read as a long and narrowed to an int. Values 3 and 4 select
          // option C, and every other value selects option A.
          val option: Int =
              AnalyticsEventFactory
                  .getInstance()
                  .getLong("launcher_chooser_option")
                  .toInt()
          launcherView =
              if ((option == 3 || option == 4) != false) {
                LauncherOptionC.instance.createView(context)
              }else {
                LauncherOptionA.instance.createView(context)
              }
        }
        if (Settings.canDrawOverlays(context)) {
          val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT
          )
          params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
          params.x = 0
          params.y = 0

          addOverlayView(context, params, launcherView!!)
        } else {
          showToastView(context, launcherView)
        }
        // Below API 30 the mode is stored as "just_once" and preferred_launcher as false.
        if (Build.VERSION.SDK_INT < 30) {
          (PrefsProvider.getInstance(context).preferences as SharedPreferencesDataStore).putBoolean("preferred_launcher", false)
          (PrefsProvider.getInstance(context).preferences as SharedPreferencesDataStore).putString("current_launcher_mode", "just_once")
        }
      }
    }

    // Returns the component to its manifest default right after the intent and hint are issued, so
    // it is enabled only for the length of this call.
    pm.setComponentEnabledSetting(
      disabled,
      PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
      PackageManager.DONT_KILL_APP
    )

    // The listener gets chooserShown here. runChooserFlow does not call showChooser, so this is
    // the only notice from this path.
    listener?.chooserShown()
  }
}
