/*
 * Shows a sidebar onboarding screen drawn edge to edge behind a transparent status bar. onCreate
 * reads intent extras and requires the launcher's sidebar thumbnail view. With the notch flag on,
 * it renders that view into the intro icon and wraps the window content in a left-positioned
 * sliding panel; otherwise it finishes unless widget preview is both flagged and supported. It
 * then swaps a placeholder text view for an inflated content layout and starts the view model's
 * intro load in the background. A tap or back press closes it, and onDestroy posts a closed event
 * and ends both animator sets.
 */
package ch.android.launcher.instructions.sidebar_intro

import sidebarintro.ActivityCallback
import sidebarintro.SidebarIntroViewModel

import app.connectivity.CommonUtils

import app.abtest.FeatureFlags as StringResources

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.android.launcher3.Launcher
import com.android.launcher3.LauncherAppState
import com.android.launcher3.R
import com.android.launcher3.databinding.ActivitySidebarIntroBinding

import app.compat.DimensionUtil

import ui.DisplayUtils
import app.compat.PanelTouchHelper

import app.abtest.FeatureFlags

import events.EventDispatcher

import introevents.IntroClosedEvent

import dispatchers.CoroutineDispatchers

import slide.PanelConfig
import slide.SlideDirection

import slideconfig.SlideConfigBuilder

import slidepanel.SlidingPanelLayout

import slidelisteners.PanelSlideListener

import kotlinx.coroutines.launch

class SidebarIntroActivity : AppCompatActivity() {
  companion object {
    /**
     * Fallback top offset of 96 + 24 = 120 dp in pixels, used when the launcher gives no notch
     * point.
     */
    private val notchHeight: Int = DimensionUtil.convertDpToPixel(96f + 24f).toInt()
  }

  private lateinit var binding: ActivitySidebarIntroBinding
  /**
   * Stays false when the extra is absent; with the "show_widget" flag it decides whether the
   * activity stays open when the notch flag is off.
   */
  private var supportsWidgetPreview: Boolean = false
  private lateinit var sidebarIntroViewModel: SidebarIntroViewModel
  private var contentLayout: ConstraintLayout? = null
  /**
   * Both animator sets are ended in onDestroy if still running.
   */
  private val animatorSet = AnimatorSet()
  private val exitAnimatorSet = AnimatorSet()
  private val panelTouchHelper = PanelTouchHelper(this)
  /**
   * Only y changes: the view starts 500 px below its place and moves up to it in 500 ms.
   */
  private val slideRightToCenterAnimation = TranslateAnimation(
    Animation.ABSOLUTE, 0f,
    Animation.ABSOLUTE, 0f,
    Animation.ABSOLUTE, 500f,
    Animation.ABSOLUTE, 0f
  ).apply {
    duration = 500
  }

  /**
   * Only x changes: the view starts 100 px to the left and moves right to its place in 350 ms.
   */
  private val slideLeftToCenterAnimation = TranslateAnimation(
    Animation.ABSOLUTE, -100f,
    Animation.ABSOLUTE, 0f,
    Animation.ABSOLUTE, 0f,
    Animation.ABSOLUTE, 0f
  ).apply {
    duration = 350
  }

  /**
   * Only y changes: the view moves from its place to 500 px below it over 1000 ms.
   */
  private val slideCenterToLeftAnimation = TranslateAnimation(
    Animation.ABSOLUTE, 0f,
    Animation.ABSOLUTE, 0f,
    Animation.ABSOLUTE, 0f,
    Animation.ABSOLUTE, 500f
  ).apply {
    duration = 1000
  }

  @SuppressLint("Recycle")
  private val fadeInAnimation = AlphaAnimation(0.0f, 1.0f).apply {
    interpolator = DecelerateInterpolator()
    duration = 700
  }

  @SuppressLint("Recycle")
  private val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f).apply {
    interpolator = AccelerateInterpolator()
    duration = 700
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    super.onBackPressed()
    Launcher.getLauncher(this)?.playHomeAnimation()
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT
    binding = DataBindingUtil.setContentView(this, R.layout.activity_sidebar_intro)
    // Scoped to this activity, so the same view model is returned across configuration changes.
    sidebarIntroViewModel = ViewModelProvider(this)[SidebarIntroViewModel::class.java]

    intent?.apply {
      getIntExtra(
        /* name = */
        "EXTRA_Y_CORD",
        /* defaultValue = */
        notchHeight
      )
      val widgetPreviewText = getStringExtra("widgetPreviewTitle")
      val widgetPreviewSubText1 = getStringExtra("widgetPreviewSubTitle")
      val notchTitle = getStringExtra("notchIntroTitle")
      val notchSubTitle = getStringExtra("notchIntroSubTitle")
      supportsWidgetPreview = getBooleanExtra("supportsWidgetPreview", false)
    }

    // The title is looked up by key through the FeatureFlags instance, imported here under the
    // alias StringResources.
    binding.title.text = StringResources.getInstance().getString("sidebar_intro_text")

    LauncherAppState.getInstance(this)?.launcher

    // A tap anywhere on the parent layout dismisses the screen.
    binding.clParent.setOnClickListener { finish() }

    panelTouchHelper.callback = ActivityCallback(this@SidebarIntroActivity)
    panelTouchHelper.attach()

    // With no launcher, sidebar or thumbnail view the activity finishes. With the notch flag off,
    // it finishes unless "show_widget" is on and the intent reported support.
    LauncherAppState.getInstance(this)?.launcher?.sidebar?.thumbnailView?.apply {
      if (FeatureFlags.isFlagEnabled("enable_sidebar_notch")) {
        val isNotchAndWidgetPreviewVisible =
          FeatureFlags.isFlagEnabled("show_widget") && supportsWidgetPreview

        binding.notchLootie.visibility = View.GONE

        val notchLayoutParams = binding.rlNotch.layoutParams as ConstraintLayout.LayoutParams
        // The top margin takes the x coordinate of the launcher's notch point, or notchHeight when
        // that is null.
        notchLayoutParams.setMargins(
          /* left = */ 0,
          /* top = */ LauncherAppState.getInstance(this@SidebarIntroActivity)?.launcher?.notchPoint?.x
            ?: notchHeight,
          0, 0,
        )

        binding.ivIcon.visibility = View.VISIBLE

        // render the sidebar thumbnail into the intro icon
        val thumbnailViewWidth = if (width <= 0) DisplayUtils.dpToPx(73) else width
        val thumbnailViewHeight =
          if (height <= 0) DisplayUtils.dpToPx(69) else height
        measure(
          View.MeasureSpec.makeMeasureSpec(thumbnailViewWidth, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(thumbnailViewHeight, View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, measuredWidth, measuredHeight)
        val bitmap = Bitmap.createBitmap(thumbnailViewWidth, thumbnailViewHeight, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        binding.ivIcon.setImageBitmap(bitmap)

        // The same ActivityCallback class serves as both touch-helper callback and panel listener.
        val panelConfig = SlideConfigBuilder(7).config as PanelConfig
        panelConfig.position = SlideDirection.LEFT
        panelConfig.listener = ActivityCallback(this@SidebarIntroActivity)

        // wrap the activity content in a sliding panel so it can be swiped away
        val decorView = this@SidebarIntroActivity.window.decorView as ViewGroup
        val rootView = decorView.getChildAt(0)
        decorView.removeViewAt(0)
        SlidingPanelLayout(this@SidebarIntroActivity, rootView, panelConfig)
          .apply {
            this.id = 2131428464
            rootView.id = 2131428463
            addView(rootView)
          }.also {
            decorView.addView(it, 0)
            // Slide events go to a PanelSlideListener that shares the panel config.
            it.setOnPanelSlideListener(
              PanelSlideListener(
                this@SidebarIntroActivity,
                panelConfig
              )
            )
            it.defaultInterface
          }
      } else if (!FeatureFlags.isFlagEnabled("show_widget") || !supportsWidgetPreview) {
        finish()
      }
    } ?: run { finish() }


    // This and everything below still runs after an early finish(), because finish does not end
    // onCreate.
    val cvParam =
      binding.rlNotch.layoutParams as ViewGroup.MarginLayoutParams
    cvParam.marginStart = 0
    binding.rlNotch.layoutParams = cvParam

    // The layout is inflated without a parent. It then takes tvContent's exact layout params, so
    // it sits where the removed text view was.
    contentLayout = LayoutInflater.from(this).inflate(R.layout.intro_content_layout, null) as ConstraintLayout
    val tvContentLayoutParams = binding
      .tvContent
      .layoutParams as ConstraintLayout.LayoutParams
    contentLayout?.layoutParams = tvContentLayoutParams

    binding.clParent.removeView(binding.tvContent)
    binding.clParent.addView(contentLayout, tvContentLayoutParams)

    // loadIntro runs on the background dispatcher inside viewModelScope, so it is cancelled when
    // the view model is cleared.
    sidebarIntroViewModel.viewModelScope.launch(CoroutineDispatchers.backgroundDispatcher) {
      sidebarIntroViewModel.loadIntro()
    }

    this@SidebarIntroActivity.binding.rlNotchIntroLayout.apply {
      visibility = View.GONE
    }

    this@SidebarIntroActivity.binding.rlNotch.visibility = View.VISIBLE

    binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
    this@SidebarIntroActivity.binding.tvContent.visibility = View.VISIBLE

    Handler(Looper.getMainLooper()).postDelayed({
    }, 250)

    // Logged on every creation, with the three extra arguments null.
    CommonUtils.trackEvent("Onboarding_MinusOne_Intro_Screen_Shown", null, null, null)
    sidebarIntroViewModel
      .onGoogleFeedStateChanged
      .observe(
        this@SidebarIntroActivity
      ) {
      }
  }

  override fun onDestroy() {
    // The event is posted even when onCreate finished the activity early.
    EventDispatcher.getDefault().post(IntroClosedEvent.INSTANCE)
    if (animatorSet.isRunning) animatorSet.end()
    if (exitAnimatorSet.isRunning) exitAnimatorSet.end()
    super.onDestroy()
  }

  override fun onPause() {
    super.onPause()
    // Turns off the transition animation when the activity leaves the foreground.
    overridePendingTransition(0, 0)
  }
}
