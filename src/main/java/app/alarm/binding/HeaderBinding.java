/*
 * Base for a header binding that holds a title TextView, an icon image and a
 * TurnBackAlarmCardModel; the subclass decides how setViewModel stores the model and refreshes the
 * two views.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import alarm.viewmodel.TurnBackAlarmCardModel;

public abstract class HeaderBinding extends ViewDataBinding {

    public final TextView titleView;

    public final AppCompatImageView iconView;

    public TurnBackAlarmCardModel viewModel;

    public HeaderBinding(final Object foundation, final View root, final TextView view, final AppCompatImageView imageView) {
        // Zero observable fields are tracked at this level.
        super(foundation, root, 0);

        this.titleView  =   view;
        iconView        =   imageView;
    }

    abstract public void setViewModel(final TurnBackAlarmCardModel viewModel);
}
