/*
 * Abstract base holding two views and an untyped data field. The first constructor sets all three.
 * The second also forwards a local field count, sets the two views and leaves data null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPairBinding extends ViewDataBinding {

    @NonNull public final View topView;
    @NonNull public final View bottomView;
    public Object data;

    public ViewPairBinding(Object bindingComponent, View root, View topView, View bottomView, View data) {
        super(bindingComponent, root, 0);
        this.topView = topView;
        this.bottomView = bottomView;
        this.data = data;
    }

    public ViewPairBinding(Object bindingComponent, View root, int localFieldCount, View topView, View bottomView) {
        super(bindingComponent, root, localFieldCount);
        this.topView = topView;
        this.bottomView = bottomView;
    }

}
