/*
 * Binds the stopwatch tab layout to a StopWatchViewModel: time text, title, a dotted circular
 * progress view, a controls container animated by play state, an ad container and a reset control.
 * Each observable of the model is registered in its own slot and flips one bit of dirtyFlags when
 * it changes. executeBindings snapshots the bits and uses masks to recompute and apply only the
 * affected values. Clicks on the reset control reach onResetClick through resetClickListener. That
 * method resets the model's state and display time, then posts the new state on the event bus. The
 * state change then re-enters this binding through its slot 3 registration.
 */
package app.alarm.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.alarm2.AlarmClickListener;
import app.binding.BindingAdaptersKt;
import app.binding.PlayStateAnimator;
import callback.ClickHandler;
import app.fenlerix.stopwatch.StopWatchViewModel;
import events.EventBus;
import app.events.StopwatchStateEvent;
import app.ads.AdConfig;
import app.ads.AdUtils;
import app.ui.binding.AdCardBaseBinding;
import com.welrovan.android.fenlerix.data.model.StopWatchState;
import com.welrovan.android.fenlerix.presentation.stopwatch.ui.CircularDotsProgress;
import di.module.Intrinsics;
import com.welrovan.android.fenlerix.R;

public final class ClocklyStopWatchTabLayoutBinding extends AdCardBaseBinding implements ClickHandler {

    /**
     * Three views without binding expressions, stored in slots 8 to 10 of the 11-slot array.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout timeContainer;
    public final AppCompatTextView timeText;
    // Bit flags marking which bindings have to be re-evaluated.
    public long dirtyFlags;
    public final CircularDotsProgress progressView;
    public final ConstraintLayout controlsContainer;
    /**
     * Built once with this binding as its handler, so clicks arrive in onResetClick.
     * executeBindings attaches it only on a full rebind.
     */
    public final AlarmClickListener resetClickListener;
    /**
     * The callback currently added to the state field. It is kept with that field in
     * stateAnimatorField so it can be removed before a replacement is added.
     */
    private PlayStateAnimator stateAnimator;
    private ObservableField stateAnimatorField;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resetContainer, 8);
        sViewsWithIds.put(R.id.circularProgressBar, 9);
        sViewsWithIds.put(R.id.stopwatchBuyPremiumContainer, 10);
    }

    public ClocklyStopWatchTabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No include tags here, hence the null IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, (IncludedLayouts) null, sViewsWithIds));
    }

    private ClocklyStopWatchTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot indexes follow the base class's parameter order. The base class owns adContainer,
        // isSelected and itemView, which are used below.
        super(bindingComponent, root,
                (FrameLayout) objects[7],
                (AppCompatTextView) objects[5],
                (AppCompatTextView) objects[8],
                (ConstraintLayout) objects[6],
                (ConstraintLayout) objects[10],
                (ConstraintLayout) objects[9]);

        // All bits are set until invalidateAll replaces them with the full-rebind bit 0x200.
        dirtyFlags = -1L;

        adContainer.setTag(null);

        ((AppCompatTextView) isSelected).setTag(null);

        ((ScrollView) objects[0]).setTag(null);

        timeContainer = (LinearLayout) objects[1];
        timeContainer.setTag(null);

        timeText = (AppCompatTextView) objects[2];
        timeText.setTag(null);

        progressView = (CircularDotsProgress) objects[3];
        progressView.setTag(null);

        controlsContainer = (ConstraintLayout) objects[4];
        controlsContainer.setTag(null);

        itemView.setTag(null);

        setRootTag(root);
        // Created before invalidateAll, so the listener exists before any pass can attach it.
        resetClickListener = new AlarmClickListener(1, 1, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit map: 0x1 isIdle, 0x2 isRunning, 0x4 title, 0x8 state, 0x10 adItems, 0x20
            // displayTime, 0x40 isPreloadingAdsEnabled, 0x80 seconds, 0x100 model, 0x200 full
            // rebind. Every mask in executeBindings includes 0x200, so this single bit recomputes
            // everything.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. Only fieldId 0, a
        // whole-value change, sets a bit.
        switch (localFieldId) {
            case 0:
                return onChangeModelIsIdle((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelIsRunning((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelTitle((ObservableField) object, fieldId);
            case 3:
                return onChangeModelState((ObservableField) object, fieldId);
            case 4:
                return onChangeModelAdItems((ObservableField<AdConfig>) object, fieldId);
            case 5:
                return onChangeModelDisplayTime((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeModelIsPreloadingAdsEnabled((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeModelSeconds((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelIsIdle(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsRunning(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelState(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelAdItems(ObservableField<AdConfig> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDisplayTime(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsPreloadingAdsEnabled(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSeconds(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable 12 is the model. Its bit 0x100 is in every mask except the click-listener one,
        // so all model-derived values are reread.
        if (12 == variableId) {
            model = (StopWatchViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagSnapshot;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so changes during the pass set bits
            // for the next one. Bits above 0x200 are later added to this local copy only,
            // recording which branch a condition took.
            dirtyFlagSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        StopWatchViewModel viewModel = (StopWatchViewModel) model;
        boolean isIdle = false;
        boolean isRunning = false;
        AdConfig adConfig = null;
        boolean isPreloading = false;
        int adVisibility = 0;
        SpannableStringBuilder title = null;
        ObservableField stateField = null;
        ObservableInt secondsField = null;
        StopWatchState state = null;
        boolean isStarted = false;
        boolean isPaused = false;
        int resetVisibility = 0;
        String displayTime = null;
        // 0x3FF covers every change bit, so this block is skipped only for an empty snapshot.
        if ((dirtyFlagSnapshot & 0x3FFL) != 0) {
            if ((dirtyFlagSnapshot & 0x301L) != 0) {
                ObservableBoolean field = viewModel != null ? viewModel.isIdle : null;
                updateRegistration(0, field);
                isIdle = field != null ? field.get() : false;
            }
            // resetVisibility is applied to the view only under the state mask 0x308. In that case
            // it stays 8 (GONE) unless the state is PAUSE, which sets it to 0 (VISIBLE).
            resetVisibility = 8;
            // 0x352 covers isRunning, adItems, preloading, the model and a full rebind, which are
            // the inputs of the ad load call. The three fields are registered together, so a
            // change in any one rereads all three.
            if ((dirtyFlagSnapshot & 0x352L) != 0) {
                ObservableBoolean field = null;
                ObservableField adField = null;
                ObservableField preloadField = null;
                if (viewModel != null) {
                    field = viewModel.isRunning;
                    adField = viewModel.adItems;
                    preloadField = viewModel.isPreloadingAdsEnabled;
                }
                updateRegistration(1, field);
                updateRegistration(4, adField);
                updateRegistration(6, preloadField);
                isRunning = field != null ? field.get() : false;
                if ((dirtyFlagSnapshot & 0x302L) != 0) {
                    dirtyFlagSnapshot |= isRunning ? 0x8000L : 0x4000L;
                }
                adConfig = adField != null ? (AdConfig) adField.get() : null;
                Boolean preloadEnabled = preloadField != null ? (Boolean) preloadField.get() : null;
                if ((dirtyFlagSnapshot & 0x302L) != 0) {
                    // GONE (8) unless running. For example, isRunning true gives 0, which is
                    // VISIBLE.
                    adVisibility = ViewDataBinding.safeUnbox(Integer.valueOf(isRunning ? 0 : 8));
                }
                // safeUnbox turns a null preload value into false.
                isPreloading = ViewDataBinding.safeUnbox(preloadEnabled);
            }
            if ((dirtyFlagSnapshot & 0x304L) != 0) {
                ObservableField field = viewModel != null ? viewModel.title : null;
                updateRegistration(2, field);
                title = field != null ? (SpannableStringBuilder) field.get() : null;
            }
            // 0x388 covers state, seconds, the model and a full rebind. Both fields are registered
            // together because the progress view needs both.
            if ((dirtyFlagSnapshot & 0x388L) != 0) {
                if (viewModel != null) {
                    stateField = viewModel.state;
                    secondsField = viewModel.seconds;
                }
                updateRegistration(3, stateField);
                updateRegistration(7, secondsField);
                if ((dirtyFlagSnapshot & 0x308L) != 0) {
                    // Example: state PAUSE gives isStarted false and isPaused true. Bit 0x10000 is
                    // set and resetVisibility becomes 0.
                    state = stateField != null ? (StopWatchState) stateField.get() : null;
                    isStarted = state == StopWatchState.START;
                    isPaused = state == StopWatchState.PAUSE;
                    if ((dirtyFlagSnapshot & 0x308L) != 0) {
                        dirtyFlagSnapshot |= isStarted ? 0x20000L : 0x10000L;
                    }
                    if ((dirtyFlagSnapshot & 0x308L) != 0) {
                        dirtyFlagSnapshot |= isPaused ? 0x800L : 0x400L;
                    }
                    if (isPaused) {
                        resetVisibility = 0;
                    }
                } else {
                    resetVisibility = 0;
                }
                if ((dirtyFlagSnapshot & 0x380L) != 0 && secondsField != null) {
                    secondsField.get();
                }
            } else {
                resetVisibility = 0;
            }
            if ((dirtyFlagSnapshot & 0x320L) != 0) {
                ObservableField field = viewModel != null ? viewModel.displayTime : null;
                updateRegistration(5, field);
                displayTime = field != null ? (String) field.get() : null;
            }
        }
        boolean isActive = false;
        // Bit 0x10000 is set only when the state bits changed and the state is not START. Here
        // RESUME makes isActive true; START does so just below. The net result is true for START
        // or RESUME.
        if ((dirtyFlagSnapshot & 0x10000L) != 0 && state == StopWatchState.RESUME) {
            isActive = true;
        }
        int textColor = 0;
        if ((dirtyFlagSnapshot & 0x308L) != 0) {
            if (isStarted) {
                isActive = true;
            }
            if ((dirtyFlagSnapshot & 0x308L) != 0) {
                dirtyFlagSnapshot |= isActive ? 0x2000L : 0x1000L;
            }
            // Chooses one of two color resources for the time text, based on isActive.
            textColor = ViewDataBinding.getColorFromResource((AppCompatTextView) isSelected, isActive ? 2131100804 : 2131100803);
        }
        if ((dirtyFlagSnapshot & 0x302L) != 0) {
            // Ad container visibility depends only on isRunning.
            adContainer.setVisibility(adVisibility);
        }
        if ((dirtyFlagSnapshot & 0x352L) != 0) {
            AdUtils.loadAdIntoContainer(adContainer, adConfig, isPreloading, isRunning, true, false);
        }
        if ((dirtyFlagSnapshot & 0x320L) != 0) {
            // isSelected is the text view that shows displayTime and takes the state color below.
            TextViewBindingAdapter.setText((AppCompatTextView) isSelected, displayTime);
        }
        if ((dirtyFlagSnapshot & 0x308L) != 0) {
            ((AppCompatTextView) isSelected).setTextColor(textColor);
            BindingAdaptersKt.bindVisibility(timeText, isPaused);
            ConstraintLayout layout = controlsContainer;
            Intrinsics.checkNotNullParameter(layout, "view");
            Intrinsics.checkNotNullParameter(stateField, "state");
            // The previous animator is removed from the field it was added to before a new one is
            // attached. On each state pass, one fresh PlayStateAnimator from this binding ends up
            // listening.
            if (stateAnimatorField != null) {
                stateAnimatorField.removeOnPropertyChangedCallback(stateAnimator);
            }
            stateAnimator = new PlayStateAnimator(layout, stateField);
            stateAnimatorField = stateField;
            stateField.addOnPropertyChangedCallback(stateAnimator);
            itemView.setVisibility(resetVisibility);
        }
        if ((dirtyFlagSnapshot & 0x301L) != 0) {
            BindingAdaptersKt.bindVisibility(timeContainer, isIdle);
        }
        if ((dirtyFlagSnapshot & 0x304L) != 0) {
            TextViewBindingAdapter.setText(timeText, title);
        }
        // Copies the current seconds and state into the progress view's own observables whenever
        // state or seconds change.
        if ((dirtyFlagSnapshot & 0x388L) != 0) {
            CircularDotsProgress progress = progressView;
            Intrinsics.checkNotNullParameter(progress, "view");
            Intrinsics.checkNotNullParameter(secondsField, "stopwatchTimeInSeconds");
            Intrinsics.checkNotNullParameter(stateField, "currentState");
            progress.getTimeInSec().set(secondsField.get());
            ((ObservableField) progress.getStopWatchState()).set(stateField.get());
        }
        if ((dirtyFlagSnapshot & 0x200L) != 0) {
            // The listener never changes, so it is attached only on a full rebind, not on model
            // changes.
            itemView.setOnClickListener(resetClickListener);
        }
    }

    @Override
    public final void onResetClick(int position) {
        // Does nothing when no model is set. Setting the state notifies its callbacks
        // synchronously, including this binding's slot 3 registration and the current
        // PlayStateAnimator.
        StopWatchViewModel vm = (StopWatchViewModel) model;
        if (vm != null) {
            vm.pausedTime = 0L;
            ObservableField<StopWatchState> state = vm.state;
            state.set(StopWatchState.RESET);
            vm.displayTime.set("00 : 00 . 00");
            // The event carries the value read back after those callbacks ran, and is posted only
            // when that value is non-null.
            StopWatchState currentState = state.get();
            if (currentState != null) {
                EventBus.post(new StopwatchStateEvent(currentState));
            }
        }
    }

}
