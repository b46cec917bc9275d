/*
 * Abstract base with no view fields. Its static inflate hands the layout to DataBindingUtil, which
 * picks the concrete binding class and returns it unattached to any parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    public EmptyBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The generated inflate of its layout (activity_onboarding, bound as FragmentHostBinding). */
    public static EmptyBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, ch.android.launcher.R.layout.activity_onboarding, null, false);
    }
}
