/*
 * Binds the alarm alert detail layout to an AlarmViewModel2. The model's ad settings decide
 * whether the ad frame or the bottom divider shows, and the icon gets its alert animation.
 * setViewModel stores the model and requests a rebind. executeBindings takes the dirty bits under
 * the lock, computes both visibilities from isAdEnabled and hands the frame and nativeAdBinder to
 * AdUtils. It loads the animation only on a full invalidation.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import alarm.viewmodel.AlarmViewModel2;
import app.ads.AdConfig;
import app.ads.AdUtils;
import di.module.Intrinsics;

/**
 * Binds the detail screen to an AlarmViewModel2. Bit 0x1 is the model and 0x2 is
 * invalidate-all. Together they drive the ad frame and the icon animation.
 */
public final class LottieDetailBinding extends AbstractDetailBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Replaced with 0x2 by the constructor's invalidateAll, so the first bind runs both the ad
     * step and the animation step.
     */
    public long dirtyFlags = -1L;

    static {
        LottieDetailBinding.sViewsWithIds.put(2131428626, 4);
        LottieDetailBinding.sViewsWithIds.put(2131427644, 5);
        LottieDetailBinding.sViewsWithIds.put(2131427456, 6);
        LottieDetailBinding.sViewsWithIds.put(2131427457, 7);
        LottieDetailBinding.sViewsWithIds.put(2131427461, 8);
        LottieDetailBinding.sViewsWithIds.put(2131427455, 9);
        LottieDetailBinding.sViewsWithIds.put(2131428477, 10);
        LottieDetailBinding.sViewsWithIds.put(2131427764, 11);
        LottieDetailBinding.sViewsWithIds.put(2131427482, 12);
        LottieDetailBinding.sViewsWithIds.put(2131427542, 13);
        LottieDetailBinding.sViewsWithIds.put(2131427566, 14);
        LottieDetailBinding.sViewsWithIds.put(2131427540, 15);
    }

    public LottieDetailBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Sixteen slots: slot 0 is cast to the root ConstraintLayout, slots 1 to 3 are not in the
        // id table, and slots 4 to 15 come from it.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, (ViewDataBinding.IncludedLayouts)null, LottieDetailBinding.sViewsWithIds));
    }

    private LottieDetailBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // Slot 9 fills alarmAmPm, 6 subtitleText, 7 detailText, 8 alarmTime, 1 frame, 13
        // separator, 14 contentBox, 5 statusLayout, 11 cardTop, 3 iconView, 10 snooze and 2
        // bottomDivider; slots 4, 12 and 15 are not kept.
        super(dataBindingComponent, view, (AppCompatTextView)mapBindings[9], (AppCompatTextView)mapBindings[6], (AppCompatTextView)mapBindings[7], (AppCompatTextView)mapBindings[8], (FrameLayout)mapBindings[1], (View)mapBindings[13], (LinearLayoutCompat)mapBindings[14], (ConstraintLayout)mapBindings[5], (CardView)mapBindings[11], (AppCompatImageView)mapBindings[3], (CardView)mapBindings[10], (View)mapBindings[2]);
        this.frame.setTag((Object)null);
        this.iconView.setTag((Object)null);
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.bottomDivider.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only variable id 12 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (12 == n) {
            this.setViewModel((AlarmViewModel2)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setViewModel(final AlarmViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AlarmViewModel2 viewModel = this.viewModel;
        // Either pending bit makes the model be read. Without a model, b is false and adConfig is
        // null, so the frame is hidden and the divider shown.
        final long viewModelChanged = dirtyFlags & 0x3L;
        int n3 = 0;
        AdConfig adConfig = null;
        boolean b;
        int visibility;
        if (viewModelChanged != 0L) {
            if (viewModel != null) {
                adConfig = viewModel.nativeAdBinder;
                b = viewModel.isAdEnabled;
            }
            else {
                b = false;
            }
            if (viewModelChanged != 0L) {
                if (b) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
            }
            // The ad frame is shown and the divider hidden while ads are enabled
            final int n2 = b ? 0 : 8;
            if (b) {
                n3 = 8;
            }
            // Unboxing a freshly boxed Integer gives back the same int. After the swap, n3 holds
            // the frame's visibility and visibility holds the divider's. With isAdEnabled true the
            // frame gets 0 (VISIBLE) and the divider 8 (GONE); with false it is the reverse.
            final int frameVisibility = ViewDataBinding.safeUnbox(Integer.valueOf(n2));
            visibility = ViewDataBinding.safeUnbox(Integer.valueOf(n3));
            n3 = frameVisibility;
        }
        else {
            visibility = 0;
            b = false;
            adConfig = null;
        }
        if ((0x3L & dirtyFlags) != 0x0L) {
            this.frame.setVisibility(n3);
            // The ad is loaded on every bind that touches the model, with b as the enabled flag
            // and adConfig null when there is no model; the other three flags are fixed.
            AdUtils.loadAdIntoContainer(this.frame, adConfig, false, b, true, false);
            this.bottomDivider.setVisibility(visibility);
        }
        // Only invalidate-all (0x2) sets the animation, so replacing the view model does not
        // reload it.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            final ImageView iconView = this.iconView;
            Intrinsics.checkNotNullParameter(iconView, "view");
            // The shake (2130772037 in the first commit) by name: anim ids can't be pinned here.
            final Animation loadAnimation = AnimationUtils.loadAnimation(iconView.getContext(), com.welrovan.android.fenlerix.R.anim.alarm_alert_icon);
            Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(...)");
            iconView.setAnimation(loadAnimation);
        }
    }
}
