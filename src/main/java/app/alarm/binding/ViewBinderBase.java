/*
 * Common base that passes its constructor arguments straight to ViewDataBinding.
 */
package app.alarm.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBinderBase extends ViewDataBinding {
    public ViewBinderBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
