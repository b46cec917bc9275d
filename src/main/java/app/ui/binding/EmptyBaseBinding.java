package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no exposed views and no observable local fields.
 */
public abstract class EmptyBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    public EmptyBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
