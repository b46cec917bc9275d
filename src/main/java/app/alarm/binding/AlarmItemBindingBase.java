/*
 * Holds the row's switch, text views, included turn-back card binding and current AlarmListItem.
 * AlarmItemBinding fills these from its mapped views and reads them when binding.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import alarm.viewmodel.AlarmListItem;

public abstract class AlarmItemBindingBase extends ViewDataBinding {

    public final SwitchCompat enableSwitch;
    public final TextView labelText;
    public final TextView amPmText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView timeText;
    public final AlarmViewModel2 repeatingAlarmBinding;
    /**
     * Not final because the subclass replaces it through setVariable for every item the row shows.
     */
    public AlarmListItem alarmViewModel;

    public AlarmItemBindingBase(
            Object component,
            View root,
            SwitchCompat enableSwitch,
            AppCompatTextView titleText,
            TextView labelText,
            AppCompatTextView timeText,
            TextView amPmText,
            AlarmViewModel2 repeatingBinding
    ) {
        // Three observable slots, matching cases 0 to 2 that AlarmItemBinding.onFieldChange
        // handles.
        super(component, root, 3);

        this.enableSwitch          = enableSwitch;
        this.titleText    = titleText;
        this.labelText     = labelText;
        this.timeText     = timeText;
        this.amPmText     = amPmText;
        this.repeatingAlarmBinding = repeatingBinding;
    }
}
