/*
 * Declares the views of a floating-action-button menu layout as final fields that a subclass
 * supplies; the class has no binding variables, and it passes a local field count of 0, so it
 * tracks no observables.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabMenuBindingBase extends ViewDataBinding {
    public final FloatingActionButton fabAdd;
    public final FloatingActionButton fabCancel;
    public final FloatingActionButton fabDelete;
    public final FloatingActionButton fabEdit;
    public final FloatingActionButton fabSave;
    public final TextView emptyView;
    public final TextView titleView;

    /**
     * Parameters arrive in a different order from the fields: the first text view becomes
     * titleView, the next three buttons become fabAdd, fabEdit and fabDelete, and the rest become
     * emptyView, fabSave and fabCancel.
     */
    public FabMenuBindingBase(Object obj, View root, TextView textView, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, FloatingActionButton floatingActionButton3, TextView textView2, FloatingActionButton floatingActionButton4, FloatingActionButton floatingActionButton5) {
        super(obj, root, 0);
        this.titleView = textView;
        this.fabAdd = floatingActionButton;
        this.fabEdit = floatingActionButton2;
        this.fabDelete = floatingActionButton3;
        this.emptyView = textView2;
        this.fabSave = floatingActionButton4;
        this.fabCancel = floatingActionButton5;
    }
}
