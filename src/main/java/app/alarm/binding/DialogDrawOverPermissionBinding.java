/*
 * Abstract binding base that keeps a button and a text label from its layout for subclasses to
 * fill. The 0 passed as local field count leaves no slots for observable registration.
 */
package app.alarm.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDrawOverPermissionBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final AppCompatButton button;
    public final AppCompatTextView label;

    public DialogDrawOverPermissionBinding(Object component, View root, AppCompatButton button, AppCompatTextView label) {
        super(component, root, 0);
        this.button = button;
        this.label = label;
    }
}
