/*
 * Binds a header layout that has no variables. The constructor finds the views, fills the
 * inherited fields and schedules one bind pass, and that pass only clears the dirty bits. Nothing
 * here changes the views after inflation.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageHeaderBinding extends AbstractHeaderBinding {
    /**
     * Maps view resource ids to slots in the array that mapBindings fills; slot 0, which the
     * constructor casts to ConstraintLayout, is not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        ImageHeaderBinding.sViewsWithIds.put(2131427524, 1);
        ImageHeaderBinding.sViewsWithIds.put(2131428566, 2);
        ImageHeaderBinding.sViewsWithIds.put(2131428612, 3);
        ImageHeaderBinding.sViewsWithIds.put(2131427579, 4);
        ImageHeaderBinding.sViewsWithIds.put(2131427560, 5);
    }

    public ImageHeaderBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Six slots cover indices 0 through 5: slot 0 and the five listed views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, (ViewDataBinding.IncludedLayouts)null, ImageHeaderBinding.sViewsWithIds));
    }

    private ImageHeaderBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        // Slot 1 fills iconView, slot 4 contentLayout and slot 2 titleText; slots 3 and 5 are only
        // read into locals.
        super(dataBindingComponent, view, (AppCompatImageView)mapBindings[1], (ConstraintLayout)mapBindings[4], (AppCompatTextView)mapBindings[2]);
        final AppCompatImageView appCompatImageView = (AppCompatImageView)mapBindings[1];
        final AppCompatTextView appCompatTextView = (AppCompatTextView)mapBindings[5];
        final ConstraintLayout constraintLayout = (ConstraintLayout)mapBindings[4];
        final AppCompatTextView appCompatTextView2 = (AppCompatTextView)mapBindings[2];
        final AppCompatTextView appCompatTextView3 = (AppCompatTextView)mapBindings[3];
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(view);
        // Sets bit 1 so that the first executeBindings has work pending.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
