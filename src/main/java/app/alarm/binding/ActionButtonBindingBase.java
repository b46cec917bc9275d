/*
 * Base binding for a layout that exposes a single AppCompatButton. The subclass maps the views and
 * hands the button up, and the zero given to the superclass means no fields are observed.
 */
package app.alarm.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID;
    public final AppCompatButton actionButton;

    static {
        DEFAULT_ID = 0;
    }

    public ActionButtonBindingBase(Object component, View root, AppCompatButton button) {
        super(component, root, 0);
        this.actionButton = button;
    }
}
