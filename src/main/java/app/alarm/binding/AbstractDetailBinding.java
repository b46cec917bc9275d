package app.alarm.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alarm.viewmodel.AlarmViewModel2;

/**
 * Base for the detail screen bindings. The views come from the subclass's mapBindings, and
 * viewModel is set through setViewModel.
 */
public abstract class AbstractDetailBinding extends ViewDataBinding {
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
    public AlarmViewModel2 viewModel;

    static {
        flags = 0;
    }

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
     * Inflates activity_alarm_alert, not attached to a parent. The app's binding mapper (and with it
     * LottieDetailBinding) is not in the build, so the views are bound by id ({@link ByIds}).
     */
    public static AbstractDetailBinding inflate(final LayoutInflater inflater) {
        return new ByIds(inflater.inflate(ch.android.launcher.R.layout.activity_alarm_alert, null, false));
    }

    /** activity_alarm_alert bound by view ids; the ad frame stays empty and the icon still. */
    static final class ByIds extends AbstractDetailBinding {
        ByIds(final View root) {
            super(null, root, root.findViewById(ch.android.launcher.R.id.alarm_alert_am_pm),
                    root.findViewById(ch.android.launcher.R.id.alarm_alert_subtitle),
                    root.findViewById(ch.android.launcher.R.id.alarm_alert_label),
                    root.findViewById(ch.android.launcher.R.id.alarm_alert_time),
                    root.findViewById(ch.android.launcher.R.id.alarm_alert_frame),
                    root.findViewById(ch.android.launcher.R.id.alarm_alert_separator),
                    root.findViewById(ch.android.launcher.R.id.alarm_alert_content),
                    root.findViewById(ch.android.launcher.R.id.alarm_alert_status),
                    root.findViewById(ch.android.launcher.R.id.alarm_alert_dismiss),
                    root.findViewById(ch.android.launcher.R.id.alarm_alert_icon),
                    root.findViewById(ch.android.launcher.R.id.alarm_alert_snooze),
                    root.findViewById(ch.android.launcher.R.id.alarm_alert_bottom_divider));
        }

        @Override
        public void setViewModel(final AlarmViewModel2 viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(final int variableId, final Object value) {
            return false;
        }

        @Override
        protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
            return false;
        }
    }

    /**
     * Subclasses must store the model and request a rebind.
     */
    public abstract void setViewModel(final AlarmViewModel2 p0);
}
