/*
 * Abstract data-binding base for an ad item layout. It holds final references to the ad container
 * and the root constraint layout. It also keeps the model and flag variables, which a subclass
 * fills in setVariable and reads when it executes its bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ads.AdConfig;

public abstract class AdBaseBinding extends ViewDataBinding {

    public Boolean isVisible;
	public final FrameLayout adContainer2;
	public final ConstraintLayout itemView;
	public Boolean isLoading;
	public Boolean showPlaceholder;
	public AdConfig model;

    public AdBaseBinding(Object bindingComponent, View view, FrameLayout adContainer, ConstraintLayout itemView) {
        // Zero local observable fields are reserved, so onFieldChange in a subclass is never asked
        // about tracked fields.
        super(bindingComponent, view, 0);
        this.adContainer2 = adContainer;
        this.itemView = itemView;
    }
}
