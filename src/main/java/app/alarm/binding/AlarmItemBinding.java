/*
 * Binds one alarm row: executeBindings reads the AlarmListItem in alarmViewModel and writes its
 * label, memo, time, AM/PM text, colours, background and switch state, then hands its alarmState
 * to the included card binding. dirtyFlags decides what runs: setVariable sets 8, the two
 * registered observables set 1 and 2 through onFieldChange, and invalidateAll sets 32, which alone
 * installs the click listeners. Taps come back through handleClick, which launches a coroutine on
 * the item's reminder source.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import java.util.Calendar;
import java.util.Locale;

import alarm.viewmodel.AlarmClickCoroutine;
import alarm.viewmodel.AlarmListItem;
import alarm.viewmodel.AlarmViewModel;
import alarm.viewmodel.TurnBackAlarmCardModel;
import alarm.viewmodel.TurnBackOnCoroutine;
import app.alarm.notification.TimeUtils;
import app.alarm2.AlarmClickListener;
import app.binding.BindingAdaptersKt;
import di.module.Intrinsics;
import reminders.ReminderSource;
import callback.ClickHandler;
import listeners.LongClickListener;

/**
 * Passed as the ClickHandler to both AlarmClickListener instances built in the constructor.
 */
public final class AlarmItemBinding extends AlarmItemBindingBase implements ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray viewIndexMap;

    /**
     * Created on the first bind that has an item, then reused and retargeted on each later pass.
     */
    public CheckedChangeListener listener;

    /**
     * Flag meanings: 1 means selected changed, 2 means enabledState changed, 4 is a third
     * observable slot, 8 is a new item and 32 is a full invalidation. Tests such as 43 combine
     * them as 32|8|2|1.
     */
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    public final AlarmClickListener cardClickListener;
    public final AlarmClickListener rootClickListener;

    static {
        // The include sits inside view 1, the ConstraintLayout, and its binding fills slot 7 of
        // the ten mapped slots, the slot the constructor casts to the card binding.
        includedLayouts.setIncludes(1, new String[]{"card_turnback_repeating_alarm"}, new int[]{7},
                new int[]{2131624052});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131428080, 8);
        viewIndexMap.put(2131428339, 9);
    }

    public AlarmItemBinding(DataBindingComponent comp, View root) {

        this(comp, root, ViewDataBinding.mapBindings(comp, root, 10, includedLayouts, viewIndexMap));
    }

    private AlarmItemBinding(DataBindingComponent comp, View root, Object[] views) {
        super(comp, root,
                (SwitchCompat) views[6],
                (AppCompatTextView) views[2],
                (TextView) views[5],
                (AppCompatTextView) views[3],
                (TextView) views[4],
                (AlarmViewModel2) views[7]);

        // Every bit is set until invalidateAll, at the end of the constructor, replaces them with
        // 32.
        this.dirtyFlags = -1L;
        this.enableSwitch.setTag(null);
        this.titleText.setTag(null);
        ((CardView) views[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) views[1];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.timeText.setTag(null);
        this.amPmText.setTag(null);

        // Makes this row the container of the card binding, so the card's rebind requests go
        // through the row.
        setContainedBinding(this.repeatingAlarmBinding);
        setRootTag(root);

        // The card listener carries 2 and the row listener carries 1, the same numbers handleClick
        // switches on.
        this.cardClickListener = new AlarmClickListener(2, 1, this);
        this.rootClickListener = new AlarmClickListener(1, 1, this);

        invalidateAll();
    }

    /**
     * Reads alarmViewModel at tap time, so the action targets the item shown when the tap happens.
     * Nothing happens if the item or its reminderSource is null, and a source that is not an
     * AlarmViewModel makes the cast throw ClassCastException. Case 1, the row, launches an
     * AlarmClickCoroutine and case 2, the card, a TurnBackOnCoroutine, both on the model's
     * backgroundScope.
     */
    @Override
    public final void handleClick(int viewId) {
        AlarmViewModel vm = null;

        switch (viewId) {

            case 1:
                AlarmListItem item1 = alarmViewModel;
                if (item1 != null) {
                    ReminderSource reminderSource = item1.reminderSource;
                    if (reminderSource != null) {
                        vm = (AlarmViewModel) reminderSource;
                        AlarmClickCoroutine coro = new AlarmClickCoroutine(item1, vm, null);
                        Intrinsics.launch(vm.backgroundScope, null, null, coro, 3);
                    }
                }
                break;

            case 2:
                AlarmListItem item2 = alarmViewModel;
                if (item2 != null) {
                    ReminderSource reminderSource = item2.reminderSource;
                    if (reminderSource != null) {
                        vm = (AlarmViewModel) reminderSource;
                        TurnBackOnCoroutine coro = new TurnBackOnCoroutine(item2, vm, null);
                        Intrinsics.launch(vm.backgroundScope, null, null, coro, 3);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Takes a snapshot of dirtyFlags and clears it under the lock, so a change that arrives
     * mid-bind sets fresh bits and schedules another pass. Example: after setVariable, flags is 8,
     * which passes the 43, 40, 41 and 42 tests but not 32. Text, colours, background and switch
     * are therefore refreshed, while the click listeners stay as they are.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AlarmListItem item = alarmViewModel;

        CheckedChangeListener checkedListener;
        String timeText;
        String label;
        String detail;
        int bgColor;
        String amPmUpper;
        TurnBackAlarmCardModel turnbackCard;
        LongClickListener longClickListener;

        boolean isNonRepeating;
        boolean showRepeat;
        boolean enabledChecked;

        int textColorTitle;
        int textColorLabel;
        int textColorTime;
        int textColorAmPm;

        if ((flags & 43L) != 0L) {

            // 40 is 32|8, so only a new item or a full pass rebuilds the text, colours and
            // listeners. A selection change alone (flags 1) skips this block.
            long phase2 = flags & 40L;  // text fields
            if (phase2 != 0L) {
                boolean repeating;
                boolean isEnabled;
                int hour;
                int minute;

                if (item != null) {
                    checkedListener = this.listener;
                    if (checkedListener == null) {
                        checkedListener = new CheckedChangeListener(3);
                        this.listener = checkedListener;
                    }
                    // Retargeting on each pass makes a recycled row's switch report to the item it
                    // now shows. A null item leaves every value at null, zero or false.
                    checkedListener.target = item;
                    turnbackCard = item.alarmState;
                    repeating = item.checked;
                    longClickListener = item.menuState;
                    label = item.label;
                    isEnabled = item.enabled;
                    detail = item.memo;
                    minute = item.minute;
                    hour = item.hour;
                } else {
                    minute = 0;
                    hour = 0;
                    label = null;
                    isEnabled = false;
                    turnbackCard = null;
                    repeating = false;
                    checkedListener = null;
                    detail = null;
                    longClickListener = null;
                }

                // The added bits lie above 32, so no mask test later in this method reacts to
                // them.
                if (phase2 != 0L) {
                    // records which color expressions the enabled state selects
                    flags |= isEnabled ? 43136L : 21568L;
                }

                // The turn-back card shows only when alarmState is non-null. item.checked both
                // selects the 24-hour pattern below and hides the AM/PM text.
                showRepeat = turnbackCard != null;
                isNonRepeating = !repeating;

                // Title, time and AM/PM share one enabled colour, the label has its own enabled
                // colour, and all four share one disabled colour.
                if (isEnabled) {
                    textColorAmPm = ViewDataBinding.getColorFromResource(this.amPmText, 2131100822);
                } else {
                    textColorAmPm = ViewDataBinding.getColorFromResource(this.amPmText, 2131099679);
                }

                if (isEnabled) {
                    textColorTime = ViewDataBinding.getColorFromResource(this.timeText, 2131100822);
                } else {
                    textColorTime = ViewDataBinding.getColorFromResource(this.timeText, 2131099679);
                }

                if (isEnabled) {
                    textColorLabel = ViewDataBinding.getColorFromResource(this.labelText, 2131099680);
                } else {
                    textColorLabel = ViewDataBinding.getColorFromResource(this.labelText, 2131099679);
                }

                if (isEnabled) {
                    textColorTitle = ViewDataBinding.getColorFromResource(this.titleText, 2131100822);
                } else {
                    textColorTitle = ViewDataBinding.getColorFromResource(this.titleText, 2131099679);
                }

                // Only hour and minute are set, so the rest keeps the current date and time, and
                // only the clock fields feed the text.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minute);

                // In java date patterns, HH is the 0 to 23 hour and hh is the 1 to 12 hour.
                String fmt = repeating ? "HH:mm" : "hh:mm";

                timeText = TimeUtils.format(fmt, cal.getTimeInMillis());

                // AM_PM is 0 for hours 0 to 11 and 1 for hours 12 to 23: hour 15 gives 1 and the
                // text PM, while hour 0 gives AM. Locale.ROOT keeps the upper-casing independent
                // of the device language.
                String amPm = (cal.get(Calendar.AM_PM) == 0) ? "am" : "pm";
                amPmUpper = amPm.toUpperCase(Locale.ROOT);
            } else {
                timeText = null;
                textColorLabel = 0;
                amPmUpper = null;
                showRepeat = false;
                label = null;
                textColorTitle = 0;
                textColorAmPm = 0;
                turnbackCard = null;
                checkedListener = null;
                detail = null;
                longClickListener = null;
                isNonRepeating = false;
                textColorTime = 0;
            }

            // 41 is 32|8|1, so a new item, a full pass or a selection change recomputes the
            // background.
            long phase1 = flags & 41L;  // selection state
            if (phase1 != 0L) {
                ObservableBoolean obs = item != null ? item.selected : null;
                // Slot 0 ties this observable to flag 1. Passing null drops any earlier
                // registration, so a recycled row stops following the old item.
                updateRegistration(0, obs);
                boolean isSelected = obs != null && obs.get();

                if (phase1 != 0L) {
                    flags |= isSelected ? 512L : 256L;
                }

                if (isSelected) {
                    bgColor = ViewDataBinding.getColorFromResource(this.rootLayout, 2131099901);
                } else {
                    bgColor = ViewDataBinding.getColorFromResource(this.rootLayout, 2131099819);
                }
            } else {
                bgColor = 0;
            }

            // 42 is 32|8|2, the same scheme applied to enabledState at slot 1.
            if ((flags & 42L) != 0L) {
                int index;
                ObservableBoolean obs;

                if (item != null) {
                    obs = item.enabledState;
                    index = item.position;
                } else {
                    index = 0;
                    obs = null;
                }

                updateRegistration(1, obs);

                // The switch is on only when enabledState is true and position is -1. Position 3
                // gives false, and a null item gives index 0, so also false.
                enabledChecked = (obs != null && obs.get()) & (index == -1);
            } else {
                enabledChecked = false;
            }
        } else {
            // Reached when no bit of 43 is set, such as flag 4 alone. Every apply step below tests
            // a subset of 43, so none of them runs.
            detail = null;
            timeText = null;
            textColorLabel = 0;
            amPmUpper = null;
            textColorTime = 0;
            label = null;
            textColorTitle = 0;
            isNonRepeating = false;
            longClickListener = null;
            textColorAmPm = 0;
            checkedListener = null;
            enabledChecked = false;
            showRepeat = false;
            bgColor = 0;
            turnbackCard = null;
        }

        if ((flags & 42L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, enabledChecked);
        }

        if ((flags & 40L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, checkedListener, null);
            TextViewBindingAdapter.setText(this.titleText, label);
            this.titleText.setTextColor(textColorTitle);
            BindingAdaptersKt.bindTextVisibility(this.titleText, label);
            this.rootLayout.setOnLongClickListener(longClickListener);
            TextViewBindingAdapter.setText(this.labelText, detail);
            this.labelText.setTextColor(textColorLabel);
            TextViewBindingAdapter.setText(this.timeText, timeText);
            this.timeText.setTextColor(textColorTime);
            BindingAdaptersKt.bindVisibility(this.amPmText, isNonRepeating);
            TextViewBindingAdapter.setText(this.amPmText, amPmUpper);
            this.amPmText.setTextColor(textColorAmPm);
            BindingAdaptersKt.bindVisibility(this.repeatingAlarmBinding.getRoot(), showRepeat);
            this.repeatingAlarmBinding.setState(turnbackCard);
        }

        if ((flags & 41L) != 0L) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(bgColor));
        }

        // Flag 32 comes only from invalidateAll, so the listeners are set on a full pass and kept
        // afterwards.
        if ((flags & 32L) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.repeatingAlarmBinding.getRoot().setOnClickListener(this.cardClickListener);
        }

        // Runs the card binding's pending work in this same pass, after its state and visibility
        // were set above.
        ViewDataBinding.executeBindingsOn(this.repeatingAlarmBinding);
    }

    /**
     * Counts the card binding's pending work as this row's own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.repeatingAlarmBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Id 12 stores the item, sets flag 8, notifies property 12 and schedules a rebind. The views
     * change only when executeBindings runs.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (12 == variableId) {
            this.alarmViewModel = (AlarmListItem) value;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
            return true;

        } else if (11 == variableId) {
            ReminderSource source = (ReminderSource) value;
            return true;
        }

        return false;
    }

    /**
     * Slots 0, 1 and 2 map to flags 1, 2 and 4. Only field id 0, meaning the whole value changed,
     * marks them dirty, and an unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int bit, Object obj, int type) {

        boolean changed = false;

        switch (bit) {

            case 0:
                if (type == 0) {
                    changed = true;
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                }
                break;

            case 1:
                if (type == 0) {
                    changed = true;
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                }
                break;

            case 2:
                if (type == 0) {
                    changed = true;
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                }
                break;

            default:
                return false;
        }

        return changed;
    }

    /**
     * Replaces the flags with 32, which passes every mask in executeBindings, and invalidates the
     * card binding too.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }

        this.repeatingAlarmBinding.invalidateAll();
        super.requestRebind();
    }

    /**
     * Forwards the owner so that the card binding observes under the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.repeatingAlarmBinding.setLifecycleOwner(owner);
    }
}
