// Stands in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
// serves: nothing is fetched; a banner load fills the view with a plain placeholder (a grey block that says so)
// and tells its AdListener onAdLoaded, later on the main thread as the SDK does; it earns nothing (a paid event only
// when a test fires one, firePaidEvent).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A banner view. Each load shows a placeholder and reports it loaded to the listener, on the main thread. */
public abstract class BaseAdView extends ViewGroup {
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private String adUnitId;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    /** Kept for the paid events of shown ads; a placeholder earns nothing, so only a test's firePaidEvent calls it. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /** For tests only: reports value to the paid-event listener, as the SDK does when a shown ad earns. */
    public void firePaidEvent(AdValue value) {
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(value);
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The text of the placeholder that a load shows. */
    public static final String PLACEHOLDER_TEXT = "Ad placeholder";

    /**
     * Fills the view with a placeholder and tells the listener set at the time of the call onAdLoaded, later on
     * the main thread (as the SDK answers). A view destroyed in between shows nothing and reports nothing.
     */
    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        if (destroyed) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText(PLACEHOLDER_TEXT);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.LTGRAY);
            int height = Math.round(placeholderHeightDp() * getResources().getDisplayMetrics().density);
            addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** The height (dp) of the placeholder: the banner's size; 50 dp (a standard banner) here. */
    protected int placeholderHeightDp() {
        return AdSize.BANNER.getHeight();
    }

    /** Drops the listener; later loads report nothing. */
    public void destroy() {
        destroyed = true;
        adListener = null;
        onPaidEventListener = null;
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = child.getLayoutParams() != null && child.getLayoutParams().height > 0
                    ? child.getLayoutParams().height : 0;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            height = Math.max(height, childHeight);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
