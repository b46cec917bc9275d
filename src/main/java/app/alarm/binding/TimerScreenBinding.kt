/*
 * Binds a timer screen layout to a TimerViewModel2 through Android data binding. It holds the
 * screen's views, turns clicks into view-model calls or event-bus messages, and pushes observable
 * view-model values into the views. Changes arrive through onFieldChange or setVariable, and each
 * ORs a bit into dirtyFlags under a lock. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks match. Inside executeBindings, updateRegistration
 * subscribes to each observable under an id from 0 to 13, and onFieldChange uses the same ids to
 * choose the bit to set.
 */
package app.alarm.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.ads.AdConfig
import app.ads.AdUtils
import app.alarm2.AlarmClickListener
import app.binding.BindingAdaptersKt.bindNumberPickerValue
import app.binding.BindingAdaptersKt.bindSelected
import app.binding.BindingAdaptersKt.bindVisibility
import app.binding.BindingAdaptersKt.setupNumberPicker
import callback.ClickHandler
import com.welrovan.android.fenlerix.R
import events.AlarmScreenEvent
import events.EventBus
import events.SettingsRoute
import fenlerix.timer.addMinuteToTimer
import fenlerix.timer.PickerChangeListener
import fenlerix.timer.resetTimer
import fenlerix.timer.TimerViewModel2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.launch

/**
 * Receives its views as the array built by mapBindings. Indices 2 to 7, 9 and 15 to 19 go to
 * ScreenBindingBase, and indices 0, 1, 8 and 10 to 14 are handled in init.
 */
class TimerScreenBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ScreenBindingBase(
    component, view,
    os[15] as CardView,
    os[16] as FrameLayout,
    os[5] as CircularProgressIndicator,
    os[2] as MaterialCardView,
    os[17] as AppCompatTextView,
    os[18] as AppCompatTextView,
    os[19] as AppCompatTextView,
    os[4] as ImageView,
    os[9] as LinearLayout,
    os[7] as ImageView,
    os[6] as ImageView,
    os[3] as TextView
), ClickHandler {

    /**
     * Bit map of pending work. Bits 0x1 to 0x2000 each mark one view-model observable as changed,
     * in the order of the onChangeViewModel methods. Bit 0x4000 means a new view model was set,
     * and 0x8000 means invalidateAll asked for a full rebind. The starting value -1 has every bit
     * set, but init replaces it with 0x8000 through invalidateAll.
     */
    var dirtyFlags: Long = -0x1L
    /**
     * Views held by this subclass; the rest reach it as ScreenBindingBase properties through the
     * constructor.
     */
    val settingsIcon: ImageView
    val hourPicker: NumberPicker
    val minutePicker: NumberPicker
    val secondPicker: NumberPicker
    val separatorTop: View
    val separatorBottom: View
    val titleText: AppCompatTextView

    /**
     * Each listener is built with this binding as its handler and a first number from 1 to 7 that
     * matches a case of onClick. executeBindings decides which view gets which listener; for
     * example, the start button gets this one and so reaches case 3.
     */
    val timerStartListener: AlarmClickListener = AlarmClickListener(3, 1, this)
    val resetListener: AlarmClickListener = AlarmClickListener(6, 1, this)
    val pauseListener: AlarmClickListener = AlarmClickListener(4, 1, this)
    val resumeListener: AlarmClickListener = AlarmClickListener(7, 1, this)
    val settingsListener: AlarmClickListener = AlarmClickListener(1, 1, this)
    val durationListener: AlarmClickListener = AlarmClickListener(5, 1, this)
    val timerScreenListener: AlarmClickListener = AlarmClickListener(2, 1, this)

    /**
     * Public entry point. mapBindings walks the view tree into a 25-slot array, using idToIndex
     * for views found by id, and passes that array to the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, mapBindings(component, view, 25, null, idToIndex)
    )

    init {
        // Each mapped view's tag is reset to null once the view has been taken from the array; the
        // ScrollView at index 0 only has its tag cleared and is not kept.
        card.tag = null
        adContainer.tag = null
        progressIndicator.tag = null
        timerScreenButton.tag = null
        (os[0] as ScrollView).tag = null

        settingsIcon = os[1] as ImageView
        settingsIcon.tag = null
        hourPicker = os[10] as NumberPicker
        hourPicker.tag = null
        minutePicker = os[11] as NumberPicker
        minutePicker.tag = null
        secondPicker = os[12] as NumberPicker
        secondPicker.tag = null
        separatorTop = os[13] as View
        separatorTop.tag = null
        separatorBottom = os[14] as View
        separatorBottom.tag = null
        titleText = os[8] as AppCompatTextView
        titleText.tag = null

        presetOneView.tag = null
        presetTenView.tag = null
        presetThirtyView.tag = null
        subtitleView.tag = null
        hintText.tag = null
        startButton.tag = null
        presetLabel.tag = null

        pickersContainer.tag = null

        // setRootTag ties this binding to the root view. invalidateAll then sets 0x8000 and
        // requests the first pass, which wires the clicks and sets up the pickers.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Dispatch target for the AlarmClickListeners, where i is the listener's number. Each case
     * does nothing when no view model is set.
     */
    override fun onClick(i: Int) {
        when (i) {
            1 -> {
                // Copied to a local so the null check and the calls use the same instance even if
                // setVariable runs in between.
                val viewModel = viewModel
                if (viewModel != null) {
                    // Reached from settingsIcon: posts the settings route on the event bus, then
                    // reports the click by name to the view model.
                    EventBus.send(SettingsRoute)
                    viewModel.emitEvent("MinusOne_Timer_Settings_Clicked")
                }
            }

            // Reached from timerScreenButton; the view model is only checked for null, not used,
            // before the screen event is posted.
            2 -> if (viewModel != null) {
                EventBus.send(AlarmScreenEvent("TimerScreen"))
            }

            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // Reached from startButton: runs resetTimer with false in viewModelScope's own
                    // context.
                    viewModel.viewModelScope.launch { resetTimer(viewModel, false) }
                }
            }

            4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // Reached from the card: addMinuteToTimer runs on the dispatcher the view
                    // model exposes as background, unlike case 3, which keeps viewModelScope's
                    // context.
                    viewModel.viewModelScope.launch(viewModel.dispatcher.background) { addMinuteToTimer(viewModel) }
                }
            }

            // Cases 5 to 7 come from presetOneView, presetTenView and presetThirtyView in that
            // order and pass preset numbers 1, 2 and 3.
            5 -> {
                viewModel?.selectPreset(1)
            }

            6 -> {
                viewModel?.selectPreset(2)
            }

            7 -> {
                viewModel?.selectPreset(3)
            }

            else -> {}
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that lands during the pass sets
     * fresh bits for another pass instead of being lost. Values are read into locals first and
     * views are written afterwards. Each block is guarded by its own bit plus 0xc000, so a new
     * view model or a full rebind refreshes everything. Example: if only progressMax changed,
     * flags is 0x10; 0x10 and 0xc010 is nonzero, so only the maximum is read and setMax runs.
     */
    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }

        val viewModel = viewModel
        // Defaults used when the view model or an observable is null, so a missing view model
        // binds false, 0 or null instead of failing.
        var adsIsVisible = false
        var isAdsEnabled = false
        var adConfig: AdConfig? = null
        var contentVisibility = 0
        var titleStr: String? = null
        var isTitleEmpty = false
        var showContent = false
        var topMarginContent = 0f
        var topMarginPickers = 0f
        var pickersVisibleValue = false
        var pickersVisibility = 0
        var currProgress: ObservableInt? = null
        var timerState: ObservableInt? = null
        var minutePickerListener: PickerChangeListener? = null
        var secondPickerListener: PickerChangeListener? = null
        var hourPickerListener: PickerChangeListener? = null
        var finalProgressMax = 0
        var presetThirtyFlag: ObservableBoolean? = null
        var presetTenFlag: ObservableBoolean? = null
        var presetOneFlag: ObservableBoolean? = null
        var hoursObs: ObservableInt? = null
        var minutesPicker: ObservableInt? = null
        var secondsPicker: ObservableInt? = null

        // Skipped unless some observable bit, the view-model bit or the full-rebind bit is set.
        if ((0xffffL and flags) != 0L) {
            if ((flags and 0xc201L) != 0L) {
                if (viewModel != null) {
                    currProgress = viewModel.currProgress
                    timerState = viewModel.timerState
                }
                // updateRegistration points the subscription under id 0 or 9 at the current
                // observable, or drops it when the observable is null, so onFieldChange hears
                // later changes.
                updateRegistration(0, currProgress)
                updateRegistration(9, timerState)
                if ((flags and 0xc001L) != 0L) {
                    currProgress?.get()
                }
                if ((flags and 0xc200L) != 0L) {
                    timerState?.get()
                }
            }
            // Picker listeners change only with the view model, so they are fetched only under
            // 0xc000.
            if ((flags and 0xc000L) != 0L && viewModel != null) {
                minutePickerListener = viewModel.minutesPicker
                secondPickerListener = viewModel.secondsPicker
                hourPickerListener = viewModel.hoursPicker
            }
            if ((flags and 0xc002L) != 0L) {
                presetThirtyFlag = if (viewModel != null) viewModel.presetThirtyFlag else null
                updateRegistration(1, presetThirtyFlag)
                presetThirtyFlag?.get()
            }
            if ((flags and 0xc004L) != 0L) {
                val displayText = if (viewModel != null) viewModel.displayText else null
                updateRegistration(2, displayText)
                // Example: a null or empty text gives isTitleEmpty true. That sets showContent to
                // false and picks the first dimension of each pair below for the two top margins.
                titleStr = displayText?.get() as String?
                isTitleEmpty = TextUtils.isEmpty(titleStr)
                if ((flags and 0xc004L) != 0L) {
                    flags = if (isTitleEmpty) flags or 0xa0000L else flags or 0x50000L
                }
                topMarginContent = adContainer.getResources().getDimension(if (isTitleEmpty) 2131165676 else 2131165520)
                topMarginPickers = pickersContainer.getResources().getDimension(if (isTitleEmpty) 2131165899 else 2131165451)
                showContent = !isTitleEmpty
            }
            if ((flags and 0xc008L) != 0L) {
                minutesPicker = if (viewModel != null) viewModel.minutesValue else null
                updateRegistration(3, minutesPicker)
                minutesPicker?.get()
            }
            if ((flags and 0xc010L) != 0L) {
                val progressMax = if (viewModel != null) viewModel.progressMax else null
                updateRegistration(4, progressMax)
                // A null progressMax leaves finalProgressMax at 0, and that 0 is what setMax
                // receives.
                if (progressMax != null) {
                    finalProgressMax = progressMax.get()
                }
            }
            if ((flags and 0xc020L) != 0L) {
                presetTenFlag = if (viewModel != null) viewModel.presetTenFlag else null
                updateRegistration(5, presetTenFlag)
                presetTenFlag?.get()
            }
            // Three observables share one block because the ad call needs all of them; mask 0xd140
            // covers bits 6, 8 and 12 plus 0xc000.
            if ((flags and 0xd140L) != 0L) {
                val preloadingAdsText = if (viewModel != null) viewModel.preloadingAdsText else null
                val titleText = if (viewModel != null) viewModel.titleText else null
                val adsEnabled = if (viewModel != null) viewModel.adsEnabled else null
                updateRegistration(6, preloadingAdsText)
                updateRegistration(8, titleText)
                updateRegistration(12, adsEnabled)
                // preloadingAdsText is read as a Boolean and titleText as an AdConfig; a null
                // Boolean unboxes to false below.
                val statusActive = preloadingAdsText?.get() as Boolean?
                adConfig = titleText?.get() as AdConfig?
                isAdsEnabled = adsEnabled?.get() ?: false
                if ((flags and 0xd000L) != 0L) {
                    flags = if (isAdsEnabled) flags or 0x800000L else flags or 0x400000L
                }
                adsIsVisible = ViewDataBinding.safeUnbox(statusActive)
                if ((flags and 0xd000L) != 0L) {
                    // Only the ads-enabled bit or 0xc000 recomputes container visibility: 0
                    // (VISIBLE) when enabled, 8 (GONE) otherwise.
                    contentVisibility = ViewDataBinding.safeUnbox(if (isAdsEnabled) 0 else 8)
                }
            }
            if ((flags and 0xc080L) != 0L) {
                val pickersVisible = if (viewModel != null) viewModel.pickersVisible else null
                // pickersVisibility becomes 8 (GONE) when pickersVisible is true and 0 (VISIBLE)
                // when it is false or null. The same flag is also passed to bindVisibility for
                // timerScreenButton.
                updateRegistration(7, pickersVisible)
                pickersVisibleValue = pickersVisible?.get() ?: false
                if ((flags and 0xc080L) != 0L) {
                    flags = if (pickersVisibleValue) flags or 0x200000L else flags or 0x100000L
                }
                pickersVisibility = if (pickersVisibleValue) 8 else 0
            }
            if ((flags and 0xc400L) != 0L) {
                presetOneFlag = if (viewModel != null) viewModel.presetOneFlag else null
                updateRegistration(10, presetOneFlag)
                presetOneFlag?.get()
            }
            if ((flags and 0xc800L) != 0L) {
                secondsPicker = if (viewModel != null) viewModel.secondsValue else null
                updateRegistration(11, secondsPicker)
                secondsPicker?.get()
            }
            if ((flags and 0xe000L) != 0L) {
                hoursObs = if (viewModel != null) viewModel.hoursValue else null
                updateRegistration(13, hoursObs)
                hoursObs?.get()
            }
        }

        // Listeners are attached only on a full rebind; setVariable sets 0x4000 alone, so it does
        // not reattach them.
        if ((flags and 0x8000L) != 0L) {
            card.setOnClickListener(pauseListener)
            timerScreenButton.setOnClickListener(timerScreenListener)
            settingsIcon.setOnClickListener(settingsListener)
            presetOneView.setOnClickListener(durationListener)
            presetTenView.setOnClickListener(resetListener)
            presetThirtyView.setOnClickListener(resumeListener)
            startButton.setOnClickListener(timerStartListener)
        }

        // The title text switches between two layouts. With text, card, progress, title, subtitle,
        // start button and preset label get true, while the presets, separators and hint get
        // false; with no text, the reverse.
        if ((flags and 0xc004L) != 0L) {
            bindVisibility(card, showContent)
            // Margins are changed on the fetched MarginLayoutParams, and the params are then set
            // back so the view takes the new margin.
            var layoutParams = adContainer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topMarginContent.toInt()
            adContainer.layoutParams = layoutParams

            bindVisibility(progressIndicator, showContent)
            bindVisibility(separatorTop, isTitleEmpty)
            bindVisibility(separatorBottom, isTitleEmpty)
            TextViewBindingAdapter.setText(titleText, titleStr)
            bindVisibility(titleText, showContent)
            bindVisibility(presetOneView, isTitleEmpty)
            bindVisibility(presetTenView, isTitleEmpty)
            bindVisibility(presetThirtyView, isTitleEmpty)
            bindVisibility(subtitleView, showContent)
            bindVisibility(hintText, isTitleEmpty)
            bindVisibility(startButton, showContent)
            bindVisibility(presetLabel, showContent)

            layoutParams = pickersContainer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topMarginPickers.toInt()
            pickersContainer.layoutParams = layoutParams
        }
        if ((flags and 0xd000L) != 0L) {
            adContainer.setVisibility(contentVisibility)
        }
        if ((flags and 0xd140L) != 0L) {
            // Runs again whenever any of the three ad inputs or the view model changes.
            AdUtils.loadAdIntoContainer(adContainer, adConfig, adsIsVisible, isAdsEnabled, true, false)
        }
        if ((flags and 0xc010L) != 0L) {
            progressIndicator.setMax(finalProgressMax)
        }
        if ((flags and 0xc201L) != 0L) {
            // Animates only when timerState is 1, and a null progress gives 0. It follows setMax
            // in the same pass, so a new maximum is already in place.
            progressIndicator.setProgressCompat(currProgress?.get() ?: 0, timerState?.get() == 1)
        }
        if ((0xc080L and flags) != 0L) {
            bindVisibility(timerScreenButton, pickersVisibleValue)
            pickersContainer.setVisibility(pickersVisibility)
        }
        // Runs before the value bindings below in the same pass, with 99 passed for hours and 59
        // for minutes and seconds.
        if ((flags and 0xc000L) != 0L) {
            setupNumberPicker(hourPicker, 99, hourPickerListener)
            setupNumberPicker(minutePicker, 59, minutePickerListener)
            setupNumberPicker(secondPicker, 59, secondPickerListener)
        }
        if ((0xe000L and flags) != 0L) {
            // The hours picker is bound after setupNumberPicker runs on a full rebind, like the
            // minutes and seconds pickers.
            bindNumberPickerValue(hourPicker, hoursObs)
        }
        if ((flags and 0xc008L) != 0L) {
            bindNumberPickerValue(minutePicker, minutesPicker)
        }
        if ((0xc800L and flags) != 0L) {
            bindNumberPickerValue(secondPicker, secondsPicker)
        }
        // Each preset view's selected state follows its own flag.
        if ((0xc400L and flags) != 0L) {
            bindSelected(presetOneView, presetOneFlag)
        }
        if ((flags and 0xc020L) != 0L) {
            bindSelected(presetTenView, presetTenFlag)
        }
        if ((flags and 0xc002L) != 0L) {
            bindSelected(presetThirtyView, presetThirtyFlag)
        }
    }

    /**
     * True while any dirty bit is set, including the starting -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags == 0L) false else true
        }
    }

    /**
     * Replaces the bits rather than ORing them; 0x8000 alone is enough because every guarded
     * block's mask includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8000L
        }
        requestRebind()
    }

    /**
     * Each onChangeViewModel method maps one observable to one bit. Only field id 0 sets that bit;
     * any other id returns false, so no rebind is requested.
     */
    private fun onChangeViewModelCurrProgress(
        observableInt: ObservableInt?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPresetThirtyFlag(
        observableBoolean: ObservableBoolean?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 drives the whole title-layout block, the largest update in executeBindings.
     */
    private fun onChangeViewModelDisplayText(
        observableField: ObservableField<*>?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelMinutesValue(
        observableInt: ObservableInt?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelProgressMax(
        observableInt: ObservableInt?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPresetTenFlag(
        observableBoolean: ObservableBoolean?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 falls inside mask 0xd140, so a change here reloads the ad container.
     */
    private fun onChangeViewModelAdsText(
        observableField: ObservableField<*>?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPickersVisible(
        observableBoolean: ObservableBoolean?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitleText(
        observableField: ObservableField<*>?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x200 also reapplies progress, because the animate argument depends on the timer state.
     */
    private fun onChangeViewModelTimerState(
        observableInt: ObservableInt?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPresetOneFlag(
        observableBoolean: ObservableBoolean?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSecondsValue(
        observableInt: ObservableInt?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x1000 lies in both 0xd000 and 0xd140, so it updates container visibility and reloads
     * the ad.
     */
    private fun onChangeViewModelAdsEnabled(
        observableBoolean: ObservableBoolean?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2000, together with 0xc000, forms mask 0xe000 in executeBindings.
     */
    private fun onChangeViewModelHoursValue(
        observableInt: ObservableInt?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    /**
     * i is the registration id given to updateRegistration, and i2 is the changed field id. Ids 0
     * to 13 map to the handlers above, and any other id returns false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> return onChangeViewModelCurrProgress(obj as ObservableInt?, i2)
            1 -> return onChangeViewModelPresetThirtyFlag(obj as ObservableBoolean?, i2)
            2 -> return onChangeViewModelDisplayText(obj as ObservableField<*>?, i2)
            3 -> return onChangeViewModelMinutesValue(obj as ObservableInt?, i2)
            4 -> return onChangeViewModelProgressMax(obj as ObservableInt?, i2)
            5 -> return onChangeViewModelPresetTenFlag(obj as ObservableBoolean?, i2)
            6 -> return onChangeViewModelAdsText(obj as ObservableField<*>?, i2)
            7 -> return onChangeViewModelPickersVisible(obj as ObservableBoolean?, i2)
            8 -> return onChangeViewModelTitleText(obj as ObservableField<*>?, i2)
            9 -> return onChangeViewModelTimerState(obj as ObservableInt?, i2)
            10 -> return onChangeViewModelPresetOneFlag(obj as ObservableBoolean?, i2)
            11 -> return onChangeViewModelSecondsValue(obj as ObservableInt?, i2)
            12 -> return onChangeViewModelAdsEnabled(obj as ObservableBoolean?, i2)
            13 -> return onChangeViewModelHoursValue(obj as ObservableInt?, i2)
            else -> return false
        }
    }

    /**
     * Only variable id 15 is accepted. It stores the view model, sets 0x4000 so every
     * view-model-dependent block reruns, notifies observers of id 15 and requests a pass. A
     * non-null object of another type fails the cast.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (15 != i) {
            return false
        }
        viewModel = obj as TimerViewModel2?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4000L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
        return true
    }

    companion object {
        /**
         * Maps the layout ids of five views to slots 20 to 24 of the array that mapBindings fills.
         */
        @JvmField
        val idToIndex = SparseIntArray()

        init {
            idToIndex.put(R.id.adContainer, 20)
            idToIndex.put(R.id.adTimerScreenContainer, 21)
            idToIndex.put(R.id.progressIndicator, 22)
            idToIndex.put(R.id.pickersContainer, 23)
            idToIndex.put(R.id.bsIndicator, 24)
        }
    }
}
