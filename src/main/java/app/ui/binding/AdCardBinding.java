/*
 * Binds an ad card through the data-binding dirty-flag cycle. setVariable stores one of five
 * variables, sets its dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock, unboxes the four flags and passes everything to
 * AdUtils.loadAdIntoContainer. The call runs whenever any bit is set, so a change to one variable
 * re-applies all of them together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdConfig;
import app.ads.AdUtils;

public final class AdCardBinding extends AdCardBaseBinding {

    /**
     * Bit 0x1 is model, 0x2 isVisible, 0x4 isExpanded, 0x8 isLoaded, 0x10 isSelected and 0x20 a
     * full invalidate; it is guarded by this object's monitor.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 32 (bit 0x20) replaces any pending bits; since 0x20 lies inside the 0x3F
            // mask, the next executeBindings still calls the loader.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int lcv) {
        switch (i) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable ids 12, 10, 6, 2 and 13 each map to one field and one dirty bit. A value of
        // the wrong type throws ClassCastException before its bit is set, and an unknown id
        // returns false without changing state.
        if (12 == variableId) {
            model = (AdConfig) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (10 == variableId) {
            isVisible = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (6 == variableId) {
            isExpanded = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (2 == variableId) {
            isLoaded = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (13 == variableId) {
            isSelected = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirty = 0;
        synchronized (this) {
            // The bits are read and cleared in one locked step, so a setVariable that runs during
            // this pass sets fresh bits for the next pass rather than being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        AdConfig model = (AdConfig) this.model;
        Boolean isVisible = (Boolean) this.isVisible;
        Boolean isExpanded = (Boolean) this.isExpanded;
        Boolean isLoaded = (Boolean) this.isLoaded;
        Boolean isSelected = (Boolean) this.isSelected;
        boolean isVisibleValue = false;
        boolean isExpandedValue = false;
        boolean isLoadedValue = false;
        boolean isSelectedValue = false;
        // 0x3F covers all six bits; for example setVariable(10, TRUE) leaves dirty 0x2, and 0x2 &
        // 0x3F = 0x2 is nonzero, so the loader runs.
        long dirtyMask = dirty & 0x3F;
        if (dirtyMask != 0) {
            // safeUnbox maps a null Boolean to false, so flags that were never set reach the
            // loader as false.
            isVisibleValue = safeUnbox(isVisible);
            isExpandedValue = safeUnbox(isExpanded);
            isLoadedValue = safeUnbox(isLoaded);
            isSelectedValue = safeUnbox(isSelected);
        }

        if (dirtyMask != 0) {
            FrameLayout adContainer = this.adContainer;
            // model is passed as stored and may be null if variable 12 was never set.
            AdUtils.loadAdIntoContainer(adContainer, model, isSelectedValue, isExpandedValue, isLoadedValue, isVisibleValue);
        }
    }

    /**
     * setRootTag links the root view to this binding so that it can be found from the view later.
     */
    public AdCardBinding(Object bindingComponent, View view, FrameLayout adContainer, ConstraintLayout itemView) {
        super(bindingComponent, view, adContainer, itemView);
        setRootTag(view);
    }
}
