/*
 * Data binding for a row layout with a Lottie animation and three text views, and no variables.
 * mapBindings fills a five-slot array, with the root in slot 0 and four views in slots 1 to 4. The
 * animation view from slot 3 becomes the base's animation field. The constructor then tags the
 * root and schedules the first bind, which only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import app.R;

public final class LottieRowBinding extends LottieBaseBinding {

    public static final SparseIntArray viewIndexes;
    /**
     * Starting at -1 (all bits set) keeps hasPendingBindings true until the first executeBindings
     * sets it to 0.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        // Every id is reported as accepted and nothing is stored, because the layout declares no
        // variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // no bindable variables to apply
    }

    static {
        // Slot numbers run from 1 to 4, with 0 kept for the root view.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.skip, 1);
        viewIndexes.put(R.id.tv_upgrade_title, 2);
        viewIndexes.put(R.id.animation_2, 3);
        viewIndexes.put(R.id.tv_upgrade_subTitle, 4);
    }

    public LottieRowBinding(DataBindingComponent component, View view) {
        // A size of 5 covers the root in slot 0 plus the four mapped views.
        this(component, view, mapBindings(component, view, 5, null, viewIndexes));
    }

    private LottieRowBinding(DataBindingComponent component, View view, Object[] bindings) {
        // viewIndexes.get(R.id.animation_2) returns 3, so the animation field is bindings[3].
        super(component, view,
                (LottieAnimationView) bindings[viewIndexes.get(R.id.animation_2)]);
                
        // The three text views are looked up by slot and kept only as locals; no field stores
        // them.
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[viewIndexes.get(R.id.tv_upgrade_title)];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[viewIndexes.get(R.id.tv_upgrade_subTitle)];
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) bindings[viewIndexes.get(R.id.skip)];
        
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Once the root tag is set, invalidateAll marks bit 1 and requests the first rebind.
        invalidateAll();
    }
}
