/*
 * Abstract data-binding base for an ad card layout, with final references to the ad container and
 * the root constraint layout. Its model and flag variables are typed Object, so a subclass such as
 * AdCardBinding casts them back to AdConfig and Boolean when it reads them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdCardBaseBinding extends ViewDataBinding {

    public Object isSelected;
    public Object isExpanded;
    public Object isLoaded;
    public Object isVisible;
    public final FrameLayout adContainer;
    public final ConstraintLayout itemView;
    public Object model;

    /**
     * This constructor reserves 8 local observable fields in the base binding and assigns the
     * extra views it receives into the Object variable fields.
     */
    public AdCardBaseBinding(Object bindingComponent, View view, FrameLayout adContainer, AppCompatTextView appCompatTextView,
                             AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3) {
        super(bindingComponent, view, 8);
        this.adContainer = adContainer;
        this.isSelected = appCompatTextView;
        this.isExpanded = appCompatTextView2;
        this.itemView = constraintLayout;
        this.isLoaded = constraintLayout2;
        this.isVisible = constraintLayout3;
    }

    /**
     * This constructor reserves no observable fields; the Object variables stay null until
     * setVariable assigns them.
     */
    public AdCardBaseBinding(Object bindingComponent, View view, FrameLayout adContainer, ConstraintLayout itemView) {
        super(bindingComponent, view, 0);
        this.adContainer = adContainer;
        this.itemView = itemView;
    }
}
