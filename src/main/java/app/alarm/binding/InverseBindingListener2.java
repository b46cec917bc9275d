/*
 * Pushes values from the alarm edit screen's views back into the bound view model when the data
 * binding framework reports a user edit. Each instance is tied to one view by its index, read on
 * every change, and writes that view's current text or checked state into one observable field.
 * When the owner has no view model or the field is null, the view's value is dropped.
 */
package app.alarm.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import alarm.viewmodel.AlarmEditViewModel;

public final class InverseBindingListener2 implements InverseBindingListener {
    public final int index;
    public final AlarmEditBinding owner;

    /**
     * The index must match the view this listener is registered on, since onChange reads that view
     * and nothing else.
     */
    public InverseBindingListener2(AlarmEditBinding owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        // Index 0 is the label text, 1 to 3 are the sound, volume-ramp and snooze switches, and every
        // other value falls to lastSwitch (vibrate).
        int i = this.index;
        AlarmEditBindingBase alarmEditBindingBase = this.owner;
        switch (i) {
            case 0:
                // Index 0 copies the emailInput text into the title field.
                String textString = TextViewBindingAdapter.getTextString(alarmEditBindingBase.emailInput);
                AlarmEditViewModel alarmEditViewModel = alarmEditBindingBase.viewModel;
                // A missing view model or field skips the write with no error.
                if (alarmEditViewModel != null) {
                    ObservableField observableField = alarmEditViewModel.title;
                    if (observableField != null) {
                        observableField.set(textString);
                        break;
                    }
                }
                break;
            case 1:
                // Index 1 copies enableSwitch's checked state into ringtoneEnabled, boxed as a
                // Boolean by set.
                boolean isChecked = alarmEditBindingBase.enableSwitch.isChecked();
                AlarmEditViewModel alarmEditViewModel2 = alarmEditBindingBase.viewModel;
                if (alarmEditViewModel2 != null) {
                    ObservableField observableField2 = alarmEditViewModel2.ringtoneEnabled;
                    if (observableField2 != null) {
                        observableField2.set(isChecked);
                        break;
                    }
                }
                break;
            case 2:
                // Index 2 copies vibrateSwitch into snoozeDelayEnabled, not into a vibrate field.
                boolean isChecked2 = alarmEditBindingBase.vibrateSwitch.isChecked();
                AlarmEditViewModel alarmEditViewModel3 = alarmEditBindingBase.viewModel;
                if (alarmEditViewModel3 != null) {
                    ObservableField observableField3 = alarmEditViewModel3.snoozeDelayEnabled;
                    if (observableField3 != null) {
                        observableField3.set(isChecked2);
                        break;
                    }
                }
                break;
            case 3:
                // Index 3 copies extraSwitch into snoozeEnabled.
                boolean isChecked3 = alarmEditBindingBase.extraSwitch.isChecked();
                AlarmEditViewModel alarmEditViewModel4 = alarmEditBindingBase.viewModel;
                if (alarmEditViewModel4 != null) {
                    ObservableField observableField4 = alarmEditViewModel4.snoozeEnabled;
                    if (observableField4 != null) {
                        observableField4.set(isChecked3);
                        break;
                    }
                }
                break;
            default:
                // Any other index, negative ones included, copies lastSwitch into activeState.
                boolean isChecked4 = alarmEditBindingBase.lastSwitch.isChecked();
                AlarmEditViewModel alarmEditViewModel5 = alarmEditBindingBase.viewModel;
                if (alarmEditViewModel5 != null) {
                    ObservableField observableField5 = alarmEditViewModel5.activeState;
                    if (observableField5 != null) {
                        observableField5.set(isChecked4);
                        break;
                    }
                }
                break;
        }
    }
}
