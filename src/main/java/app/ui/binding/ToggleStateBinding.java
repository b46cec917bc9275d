/*
 * Drives an ad container from four bound values. setVariable stores a visibility, placeholder,
 * loading or model value, records one dirty bit for it and schedules a rebind; executeBindings
 * then passes the unboxed values to AdUtils.displayAdWhenReady. Flags are read and cleared under
 * the object lock, so a set that arrives mid-rebind raises a new bit instead of being lost.
 * invalidateAll uses its own bit, 0x20, to force a full pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ads.AdConfig;
import app.ads.AdUtils;
import app.text.StringUtils;

public final class ToggleStateBinding extends AdBaseBinding {

    /**
     * Starts at 0 because the constructor sets no flags, so nothing is pending until a variable is
     * set or invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isVisible = this.isVisible;
        Boolean showPlaceholder = this.showPlaceholder;
        Boolean isLoading = this.isLoading;
        AdConfig model = this.model;
        // The mask 0x3f covers bits 0x1 to 0x20, every bit this class sets. For example, after
        // setVariable(2, true) the flags are 0x4, the masked value is nonzero and the ad call
        // runs.
        long dirtyFlagsLocal = dirtyFlags & 0x3f;
        boolean tmpIsVisible = false;
        boolean showPlaceholderJavaLangBooleanFalse = false;
        boolean isLoadingJavaLangBooleanFalse = false;
        if (dirtyFlagsLocal != 0) {
            // safeUnbox turns a null Boolean into false, so unset values reach displayAdWhenReady
            // as false.
            tmpIsVisible = ViewDataBinding.safeUnbox(isVisible);
            showPlaceholderJavaLangBooleanFalse = ViewDataBinding.safeUnbox(showPlaceholder);
            isLoadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isLoading);
        }
        if (dirtyFlagsLocal != 0) {
            AdUtils.displayAdWhenReady(this.adContainer2, model, showPlaceholderJavaLangBooleanFalse, isLoadingJavaLangBooleanFalse,
                tmpIsVisible, false);
        }
    }

    public ToggleStateBinding(Object bindingComponent, View root, FrameLayout adContainer,
                              ConstraintLayout itemView) {
        super(bindingComponent, root, adContainer, itemView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            this.isVisible = (Boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(10);
            super.requestRebind();
        } else if (6 == variableId) {
            this.showPlaceholder = (Boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            this.notifyPropertyChanged(6);
            super.requestRebind();
        } else if (2 == variableId) {
            this.isLoading = (Boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            this.notifyPropertyChanged(2);
            super.requestRebind();
        } else if (1 == variableId) {
            this.model = (AdConfig) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
            this.notifyPropertyChanged(1);
            super.requestRebind();
        } else if (3 == variableId) {
            // Variable 3 is passed to StringUtils.checkValue but not stored. It still sets bit
            // 0x10, and that bit alone triggers the ad call in executeBindings.
            StringUtils.checkValue(variable);
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            this.notifyPropertyChanged(3);
            super.requestRebind();
        }
        else
            variableSet = false;
        // False only for ids other than 10, 6, 2, 1 and 3. A value of the wrong type for a known
        // id throws ClassCastException at the cast.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
