package app.alarm.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import alarm.viewmodel.TurnBackAlarmCardModel;

/**
 * Base of the turn-back-on card's binding (card_turnback_repeating_alarm, included in an alarm row):
 * the call-to-action text, the state icon and the card model (variable 12, "state").
 */
public abstract class AlarmViewModel2 extends ViewDataBinding {

    public final TextView ctaText;

    public final AppCompatImageView iconView;

    public TurnBackAlarmCardModel cardModel;

    public AlarmViewModel2(Object component, View root, TextView ctaText, AppCompatImageView iconView) {
        // The card observes no fields.
        super(component, root, 0);
        this.ctaText = ctaText;
        this.iconView = iconView;
    }

    public abstract void setState(TurnBackAlarmCardModel cardModel);
}
