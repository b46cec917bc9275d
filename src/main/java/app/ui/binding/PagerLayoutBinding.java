/*
 * Data binding for an onboarding pager layout with no variables. mapBindings walks the view tree
 * once and places each view with a mapped id in its slot of a 19-entry array, with the root at
 * slot 0. The constructor passes nine of those views to the OnboardingPagerBinding constructor in
 * that constructor's parameter order. It casts the rest into locals and then tags the root and
 * schedules the first bind. Each bind only clears the dirty flag, so after construction the
 * binding does no further work of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.R;

public final class PagerLayoutBinding extends OnboardingPagerBinding {

    public static final SparseIntArray viewIndexes;
    /**
     * Starting at -1 (all bits set) makes the binding report pending work until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit suffices because executeBindings only clears the flags.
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
    public final boolean setVariable(int variableId, Object value) {
        // No variables in this layout.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Static layout: no data to apply.
    }

    static {
        // Slots 1 to 18 are unique, and slot 0 is the root; if an id were missing from this map,
        // SparseIntArray.get would return 0 and the lookup would pick the root.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.animation, 1);
        viewIndexes.put(R.id.pager_1, 2);
        viewIndexes.put(R.id.pager_1_layout, 3);
        viewIndexes.put(R.id.dots_indicator, 4);
        viewIndexes.put(R.id.view_pager, 5);
        viewIndexes.put(R.id.skip, 6);
        viewIndexes.put(R.id.next, 7);
        viewIndexes.put(R.id.got_it, 8);
        viewIndexes.put(R.id.text, 9);
        viewIndexes.put(R.id.text_2, 10);
        viewIndexes.put(R.id.animation_2, 11);
        viewIndexes.put(R.id.button_1_1_layout, 12);
        viewIndexes.put(R.id.pager_2, 13);
        viewIndexes.put(R.id.button_1_layout_1_1, 14);
        viewIndexes.put(R.id.guideline_start, 15);
        viewIndexes.put(R.id.pager_2_layout, 16);
        viewIndexes.put(R.id.guideline_end, 17);
        viewIndexes.put(R.id.barrier, 18);
    }

    public PagerLayoutBinding(DataBindingComponent component, View view) {
        // 19 is the highest slot (18) plus one for the root.
        this(component, view, mapBindings(component, view, 19, null, viewIndexes));
    }

    private PagerLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each argument is taken by looking up its id's slot; for example animation_2 maps to 11,
        // so the first argument is bindings[11]. Each cast must match the view's actual class in
        // the layout, or a ClassCastException is thrown here.
        super(component, view,
                (LottieAnimationView) bindings[viewIndexes.get(R.id.animation_2)],
                (LinearLayout) bindings[viewIndexes.get(R.id.button_1_1_layout)],
                (DotsIndicator) bindings[viewIndexes.get(R.id.dots_indicator)],
                (ViewPager2) bindings[viewIndexes.get(R.id.pager_1_layout)],
                (AppCompatTextView) bindings[viewIndexes.get(R.id.got_it)],
                (AppCompatTextView) bindings[viewIndexes.get(R.id.next)],
                (AppCompatTextView) bindings[viewIndexes.get(R.id.skip)],
                (AppCompatTextView) bindings[viewIndexes.get(R.id.guideline_start)],
                (AppCompatTextView) bindings[viewIndexes.get(R.id.guideline_end)]);
        // These views are read only into locals and are not kept on the binding after the
        // constructor returns.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[viewIndexes.get(R.id.text_2)];
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[viewIndexes.get(R.id.button_1_layout_1_1)];
        Barrier barrier = (Barrier) bindings[viewIndexes.get(R.id.barrier)];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[viewIndexes.get(R.id.text)];
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[viewIndexes.get(R.id.pager_2)];
        LinearLayout linearLayout = (LinearLayout) bindings[viewIndexes.get(R.id.view_pager)];
        CardView cardView = (CardView) bindings[viewIndexes.get(R.id.pager_1)];
        TextView textView = (TextView) bindings[viewIndexes.get(R.id.pager_2_layout)];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[viewIndexes.get(R.id.animation)];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Once the root tag is set, invalidateAll marks bit 1 and requests the first rebind.
        invalidateAll();
    }
}
