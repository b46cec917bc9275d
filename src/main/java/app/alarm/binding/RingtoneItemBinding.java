/*
 * Binds a timer-settings row to a TimerSettingsViewModel and drives its ringtone preview.
 * executeBindings reads the loading flag, vibration flag, duration text and ringtone name for
 * whichever dirty bits are set, then writes them into the toggle, the right icon and two text
 * views. Clicks on the two text views stop any preview and post a message event. A click on the
 * right icon starts or stops a looping preview. The loading flag serves as the preview-playing
 * state, so starting and stopping also switch the right icon through the normal rebind path.
 */
package app.alarm.binding;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import com.welrovan.android.fenlerix.R;
import com.welrovan.android.fenlerix.data.model.RingToneModel;
import kotlin.Unit;
import di.module.Intrinsics;
import app.alarm2.AlarmClickListener;
import fenlerix.timer.TimerSettingsViewModel;

import java.math.BigDecimal;

/**
 * Bits 1, 2, 4 and 8 are loading, vibrationEnabled, durationText and ringtoneName. Bit 16 is the
 * view model and bit 32 the one-time setup pass.
 */
public final class RingtoneItemBinding extends BaseToggleBinding implements ClickHandler {
    /**
     * Maps view ids to binding slots 6 to 11 for views located by id rather than by binding tag,
     * so mapBindings can fill those slots.
     */
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Given to the toggle as its inverse-binding listener when the listeners are attached.
     */
    public final InverseBindingHandler checkedListener;
    public long dirtyFlags;
    /**
     * Slot 5, showing durationText.
     */
    public final AppCompatTextView titleView;
    public final AlarmClickListener labelClickListener;
    public final AlarmClickListener iconClickListener;
    public final AlarmClickListener toggleClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEXES = sparseIntArray;
        sparseIntArray.put(R.id.ivClockImage2, 6);
        sparseIntArray.put(R.id.ringtone_name, 7);
        sparseIntArray.put(R.id.ivSVolume, 8);
        sparseIntArray.put(R.id.ringtone_volume, 9);
        sparseIntArray.put(R.id.ivClockRingtone2, 10);
        sparseIntArray.put(R.id.vibrationIcon, 11);
    }

    @Override
    public final void executeBindings() {
        long j;
        String text = null;
        String text2 = null;
        boolean z = false;
        Drawable drawable = null;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TimerSettingsViewModel timerViewModel = this.viewModel;
        // The masks follow the same pattern as the bits. For example, 49 = 32 + 16 + 1 re-reads
        // loading on its own change, on a new model or on setup, and 63 covers all six bits.
        if ((63 & j) != 0) {
            if ((j & 49) != 0) {
                ObservableBoolean observableBoolean = timerViewModel != null ? timerViewModel.loading : null;
                updateRegistration(0, observableBoolean);
                boolean z3 = observableBoolean != null ? observableBoolean.get() : false;
                if ((j & 49) != 0) {
                    j |= z3 ? 128L : 64L;
                }
                // While loading, the check icon is shown, and otherwise the off icon.
                drawable = AppCompatResources.getDrawable(this.rightIcon.getContext(), z3 ? R.drawable.ic_alarm_notification_check_black : R.drawable.ic_alarm_notification_off_black);
            }
            if ((j & 50) != 0) {
                ObservableField<Boolean> observableField = timerViewModel != null ? timerViewModel.vibrationEnabled : null;
                updateRegistration(1, observableField);
                // safeUnbox turns a null Boolean into false, so a missing vibration value leaves
                // the toggle off.
                z = ViewDataBinding.safeUnbox(observableField != null ? observableField.get() : null);
            }
            if ((j & 52) != 0) {
                ObservableField<String> observableField2 = timerViewModel != null ? timerViewModel.durationText : null;
                updateRegistration(2, observableField2);
                text = observableField2 != null ? observableField2.get() : null;
            }
            if ((j & 56) != 0) {
                ObservableField<String> observableField3 = timerViewModel != null ? timerViewModel.ringtoneName : null;
                updateRegistration(3, observableField3);
                text2 = observableField3 != null ? observableField3.get() : null;
            }
        }
        // handleCallback reads this.viewModel at click time, so these listeners are attached once,
        // on the setup pass only.
        if ((j & 32) != 0) {
            this.titleText.setOnClickListener(this.toggleClickListener);
            // Passing null for the plain change listener means toggles are reported only through
            // checkedListener.
            CompoundButtonBindingAdapter.setListeners(this.toggle, null, this.checkedListener);
            this.rightIcon.setOnClickListener(this.iconClickListener);
            this.subtitleText.setOnClickListener(this.labelClickListener);
        }
        if ((j & 50) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, z);
        }
        if ((j & 49) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, drawable);
        }
        if ((52 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        if ((j & 56) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, text2);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModelFlagEnabled((ObservableBoolean) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelVibrationEnabled((ObservableField) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelDurationText((ObservableField) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeViewModelRingtoneName((ObservableField) obj, i2);
    }

    public RingtoneItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // 12 slots in total, with VIEW_INDEXES supplying the id-located ones.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, VIEW_INDEXES));
    }

    private RingtoneItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base class receives seven views. Slots 0 and 5 are handled here, and slots 7, 9 and
        // 11 are only mapped.
        super(dataBindingComponent, view, (AppCompatTextView) bindings[1], (SwitchCompat) bindings[4], (SeekBar) bindings[8], (LinearLayout) bindings[10], (ImageView) bindings[6], (ImageView) bindings[3], (AppCompatTextView) bindings[2]);
        this.checkedListener = new InverseBindingHandler(this, 1);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.toggle.setTag(null);
        this.rightIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[5];
        this.titleView = appCompatTextView;
        appCompatTextView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        this.labelClickListener = new AlarmClickListener(2, 1, this);
        this.iconClickListener = new AlarmClickListener(3, 1, this);
        this.toggleClickListener = new AlarmClickListener(1, 1, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 alone runs every section, since each mask includes it.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private boolean onChangeViewModelFlagEnabled(ObservableBoolean observableBoolean, int i) {
        // Slot 0 is the loading flag, and only a whole-value change (field id 0) marks it stale.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelVibrationEnabled(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelDurationText(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelRingtoneName(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (15 != i) {
            return false;
        }
        // The cast throws ClassCastException for other types. null is allowed and leaves every
        // field at its default on the next pass.
        setViewModel((TimerSettingsViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(TimerSettingsViewModel timerViewModel) {
        this.viewModel = timerViewModel;
        synchronized (this) {
            // Bit 16 re-reads all four fields from the new model and moves each registration slot
            // onto its observables.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void handleCallback(int i) {
        TimerSettingsViewModel timerViewModel;
        Unit unit = Unit.INSTANCE;
        // Callbacks 1 (title text) and 2 (subtitle) do the same thing. They post Unit on
        // messageEvent, stop any preview and clear loading, which switches the icon back to off.
        if (i == 1) {
            TimerSettingsViewModel timerViewModel2 = this.viewModel;
            if (timerViewModel2 != null) {
                timerViewModel2.messageEvent.setValue(unit);
                Ringtone ringtone = timerViewModel2.ringtonePlayer;
                if (ringtone != null) {
                    ringtone.stop();
                }
                timerViewModel2.loading.set(false);
            }
        } else if (i == 2) {
            TimerSettingsViewModel timerViewModel3 = this.viewModel;
            if (timerViewModel3 != null) {
                timerViewModel3.messageEvent.setValue(unit);
                Ringtone ringtone2 = timerViewModel3.ringtonePlayer;
                if (ringtone2 != null) {
                    ringtone2.stop();
                }
                timerViewModel3.loading.set(false);
            }
        } else if (i == 3 && (timerViewModel = this.viewModel) != null) {
            // Stops the preview when it is playing, otherwise starts it looping at the chosen volume
            ObservableBoolean observableBoolean = timerViewModel.loading;
            // If loading is set but the ringtone is missing or not playing, the code falls through
            // and starts a fresh preview instead of only clearing the flag.
            if (observableBoolean.get()) {
                Ringtone ringtone3 = timerViewModel.ringtonePlayer;
                boolean z = false;
                if (ringtone3 != null && ringtone3.isPlaying()) {
                    z = true;
                }
                if (z) {
                    Ringtone ringtone4 = timerViewModel.ringtonePlayer;
                    if (ringtone4 != null) {
                        ringtone4.stop();
                    }
                    Handler handler = timerViewModel.handler;
                    if (handler != null) {
                        // A null token removes every pending callback and message on this handler
                        // before it is dropped.
                        handler.removeCallbacksAndMessages(null);
                    }
                    timerViewModel.handler = null;
                    observableBoolean.set(false);
                    return;
                }
            }
            // Stored on the model so the stop branch above can clear its pending work.
            timerViewModel.handler = new Handler(Looper.getMainLooper());
            RingToneModel ringToneModel = timerViewModel.selectedRingtone;
            Application application = timerViewModel.app;
            Uri uri = ringToneModel != null ? ringToneModel.getUri() : null;
            // When nothing is selected, or the selection has no URI, the URI from the fallback
            // call below is used.
            if (uri == null) {
                uri = com.bumptech.glide.e_2.N(application).getUri();
            }
            BigDecimal bigDecimalValueOf = BigDecimal.valueOf(timerViewModel.volume);
            Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
            BigDecimal bigDecimalValueOf2 = BigDecimal.valueOf(100);
            Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf2, "valueOf(...)");
            // The gain is volume divided by 100, so 75 becomes 0.75. Dividing by 100 always gives
            // a finite decimal, so divide without a rounding mode does not throw here.
            float floatValue = bigDecimalValueOf.divide(bigDecimalValueOf2).floatValue();
            // getRingtone can return null. Each later step checks the field, so a null ringtone
            // only skips playback.
            Ringtone ringtone5 = RingtoneManager.getRingtone(application, uri);
            timerViewModel.ringtonePlayer = ringtone5;
            if (ringtone5 != null) {
                ringtone5.setAudioAttributes(new AudioAttributes.Builder().setUsage(4).setContentType(4).build());
            }
            Ringtone ringtone6 = timerViewModel.ringtonePlayer;
            if (ringtone6 != null) {
                ringtone6.setLooping(true);
            }
            Ringtone ringtone7 = timerViewModel.ringtonePlayer;
            if (ringtone7 != null) {
                ringtone7.setVolume(floatValue);
            }
            // loading is set before play(), so the icon switches to the check icon even when no
            // ringtone could be created.
            observableBoolean.set(true);
            Ringtone ringtone8 = timerViewModel.ringtonePlayer;
            if (ringtone8 != null) {
                ringtone8.play();
            }
        }
    }
}
