/*
 * Declares the views of the alarm alert detail layout and an AlarmViewModel2 variable for a
 * concrete binding to fill. A subclass finds the views and passes them to the constructor, which
 * keeps them as public finals. The view model arrives later through setViewModel, whose
 * implementation marks it dirty and asks for a rebind. The static inflate helper yields the
 * binding from a LayoutInflater with no parent.
 */
package app.alarm.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alarm.viewmodel.AlarmViewModel2;

public abstract class AbstractDetailBinding extends ViewDataBinding {
    /**
     * Always zero, set once in the static block.
     */
    public static final int flags;
    public final AppCompatTextView alarmAmPm;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView alarmTime;
    public final FrameLayout frame;
    public final View separator;
    public final LinearLayoutCompat contentBox;
    public final ConstraintLayout statusLayout;
    public final CardView cardTop;
    public final AppCompatImageView iconView;
    public final CardView snooze;
    public final View bottomDivider;
    /**
     * Null until setViewModel is called; a subclass reads it when it executes its bindings.
     */
    public AlarmViewModel2 viewModel;

    static {
        flags = 0;
    }

    /**
     * Parameter names differ from the fields they fill: titleText goes to alarmAmPm, footerText to
     * alarmTime and cardBottom to snooze, so a subclass must pass its views in this order. The
     * zero given to ViewDataBinding reserves no local observable field slots.
     */
    public AbstractDetailBinding(final Object o, final View view, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView detailText, final AppCompatTextView footerText, final FrameLayout frame, final View separator, final LinearLayoutCompat contentBox, final ConstraintLayout statusLayout, final CardView cardTop, final AppCompatImageView iconView, final CardView cardBottom, final View bottomDivider) {
        super(o, view, 0);
        this.alarmAmPm = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.alarmTime = footerText;
        this.frame = frame;
        this.separator = separator;
        this.contentBox = contentBox;
        this.statusLayout = statusLayout;
        this.cardTop = cardTop;
        this.iconView = iconView;
        this.snooze = cardBottom;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Inflates activity_alarm_alert, not attached to a parent, as its LottieDetailBinding (through the alarm mapper).
     */
    public static AbstractDetailBinding inflate(final LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, ch.android.launcher.R.layout.activity_alarm_alert, null, false);
    }

    public abstract void setViewModel(final AlarmViewModel2 p0);
}
