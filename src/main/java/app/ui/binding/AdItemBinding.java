/*
 * Binds an ad slot to a Google Ad Manager banner. setVariable records a variable and sets its
 * dirty bit. executeBindings then checks that the ad unit is enabled and creates the
 * AdManagerAdView on the model once. That setup gives the view its unit id, sizes, background and
 * analytics listener. Each pass then posts an AdUpdateTask to the main looper with the current
 * loading and visible flags. The ad view lives on the model, so it is shared by every binding that
 * receives the same model.
 */
package app.ui.binding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.android.launcher3.views.AdUpdateTask;

import app.ads.AdAnalyticsListener;
import app.ads.AdConfig;
import app.ads.AdUtils;
import app.config.AdUnits;
import app.core.AdState;
import app.util.UiUtils;
import di.module.ParamChecks;

import java.util.Arrays;

public final class AdItemBinding extends AdBaseBinding {

    /**
     * Bit 0x1 is model, 0x2 isVisible, 0x8 isLoading, 0x10 variable 3 and 0x20 a full invalidate,
     * set by invalidateAll, which replaces all other bits.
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
        // Ids 12, 10, 2 and 3 set a dirty bit and request a rebind; an unrecognised id returns
        // false and changes nothing.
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
            showPlaceholder = (Boolean) variable;
        }
        else if (2 == variableId) {
            isLoading = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (3 == variableId) {
            // Variable 3 is handed to UiUtils.consume rather than stored in a field; its only
            // effect here is dirty bit 0x10.
            UiUtils.consume(variable);
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(3);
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
        AdConfig model = null;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
            // The model reference is captured inside the same lock that clears the flags, pairing
            // it with the bits it produced.
            model = this.model;
        }
        Boolean isVisible = this.isVisible;
        Boolean isLoading = this.isLoading;
        boolean isVisibleVal = false;
        boolean isLoadingVal = false;
        // 0x3B is binary 111011, so bits 0x1, 0x2, 0x8, 0x10 and 0x20 trigger the work and 0x4
        // does not; for example dirty 0x4 gives 0x4 & 0x3B = 0, which skips the block.
        long dirty7 = dirty & 0x3B;
        if (dirty7 != 0) {
            isVisibleVal = safeUnbox(isVisible);
            isLoadingVal = safeUnbox(isLoading);
        }

        if (dirty7 != 0) {
            FrameLayout adContainer = this.adContainer2;
            ConstraintLayout itemView = this.itemView;
            AdState adState = AdUtils.state;
            ParamChecks.checkNotNull(adContainer, "adContainer");
            ParamChecks.checkNotNull(itemView, "itemView");
            ParamChecks.checkNotNull(model, "model");
            String str = model.adUnitId;
            // When the unit is not enabled, this pass does nothing further: no view is created and
            // no task is posted.
            boolean shouldLoad = AdUnits.isEnabled(str, true);
            if (shouldLoad) {
                // The view is created only when the model has none, so unit id, sizes, background
                // and listener are set up once per model, and later passes reuse that view.
                if (model.adView == null) {
                    Context context = adContainer.getContext();
                    // The application context ties the ad view to the application, not to the
                    // activity that owns the container.
                    Context applicationContext = context.getApplicationContext();
                    AdManagerAdView adManagerAdView = new AdManagerAdView(applicationContext);
                    model.adView = adManagerAdView;
                    adManagerAdView.setAdUnitId(str);
                    // The container's background and children are cleared before a new ad view is
                    // set up in it.
                    adContainer.setBackground(null);
                    adContainer.removeAllViews();
                    // When skipSizeSetup is true, both the ad sizes and AdUtils.applyAdBackground
                    // are skipped.
                    if (!model.skipSizeSetup) {
                        AdManagerAdView sizedAdView = model.adView;
                        if (sizedAdView != null) {
                            AdSize[] adSizeArr = model.adSizes;
                            // setAdSizes receives a copy of model.adSizes; a null adSizes array
                            // would throw here on .length.
                            sizedAdView.setAdSizes(Arrays.copyOf(adSizeArr, adSizeArr.length));
                        }
                        AdUtils.applyAdBackground(adContainer, model, isLoadingVal, isVisibleVal);
                    }
                    BaseAdView listenedAdView = model.adView;
                    if (listenedAdView != null) {
                        AdAnalyticsListener adAnalyticsListener = new AdAnalyticsListener(model, adContainer, itemView);
                        listenedAdView.setAdListener(adAnalyticsListener);
                    }
                }
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = new Handler(mainLooper);
                // The update is posted rather than run inline, so it executes after
                // executeBindings returns, and each pass posts its own task with that pass's flag
                // values.
                handler.post(new AdUpdateTask(model, adContainer, itemView, isLoadingVal, isVisibleVal));
            }
        }
    }

    public AdItemBinding(Object bindingComponent, View view, FrameLayout adContainer, ConstraintLayout itemView) {
        super(bindingComponent, view, adContainer, itemView);
    }
}
