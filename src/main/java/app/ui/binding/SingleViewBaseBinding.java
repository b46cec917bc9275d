/*
 * Abstract base that holds one view in an Object-typed field. The int constructor leaves view at
 * its default of null.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBaseBinding extends ViewDataBinding {

    public Object view;

    public SingleViewBaseBinding(Object bindingComponent, View root, View view) {
        super(bindingComponent, root, 0);
        this.view = view;
    }

    public SingleViewBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
