/*
 * Frame view that inflates a paired-card layout through data binding and wires each card to its
 * own TimerOverlayClickListener; both listeners hold this view and are told apart by an index.
 */
package app.launcher.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.alarm.binding.CardPairBinding;
import app.timer.TimerOverlayClickListener;
import di.module.Intrinsics;

public final class ActionButtonsView extends FrameLayout {

    public ActionButtonsView(final Context ctx) {
        super(ctx);
        Intrinsics.requireNonNullParam(ctx, "ctx");
        // Inflated with attachToParent false, so the cards appear only through the addView call
        // that follows.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131624215, this, false);
        Intrinsics.requireNonNullResult(binding, "inflate(...)");
        CardPairBinding cardPairBinding = (CardPairBinding) binding;
        addView(cardPairBinding.getRoot());
        // Each listener is built with this view and its card's index: 0 for cardStart, 1 for
        // cardEnd.
        final TimerOverlayClickListener timerOverlayClickListener = new TimerOverlayClickListener(this, 0);
        cardPairBinding.cardStart.setOnClickListener(timerOverlayClickListener);
        final TimerOverlayClickListener timerOverlayClickListener1 = new TimerOverlayClickListener(this, 1);
        cardPairBinding.cardEnd.setOnClickListener(timerOverlayClickListener1);
    }

    /**
     * Only runs the FrameLayout constructor: nothing is inflated, no listeners are set and variant
     * is not read.
     */
    public ActionButtonsView(Context context, int variant) {
        super(context);
    }

    public static final int DEFAULT_ID = 0;
}
