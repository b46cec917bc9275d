package app.binding.base;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welrovan.android.fenlerix.widget.CustomDigitalClock;

/**
 * The base of RowClockTabHeaderBinding (row_clock_tab_header): the digital clock's container, the clock and the
 * icon beside it, and the bound item (DigitalClockItem) as data.
 */
public abstract class RowBindingBase extends ViewDataBinding {
    public final View digitalContainer;
    public final CustomDigitalClock digitalClock;
    public final ImageView imageView;
    public Object data;

    public RowBindingBase(Object bindingComponent, View root, int localFieldCount, View digitalContainer,
            CustomDigitalClock digitalClock, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.digitalContainer = digitalContainer;
        this.digitalClock = digitalClock;
        this.imageView = imageView;
    }
}
