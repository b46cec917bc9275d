/*
 * Abstract data-binding base for a shimmer placeholder layout, holding final references to a
 * placeholder view, a constraint layout container and the shimmer frame, with no observable fields
 * reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBaseBinding extends ViewDataBinding {

    public final View placeholder;
    public final ConstraintLayout container;
    public final ShimmerFrameLayout shimmer;

    public ShimmerBaseBinding(Object bindingComponent, View view, View placeholder, ConstraintLayout container, ShimmerFrameLayout shimmer) {
        super(bindingComponent, view, 0);
        this.placeholder = placeholder;
        this.container = container;
        this.shimmer = shimmer;
    }
}
