/*
 * A FrameLayout that shows a permission request: a message, a tinted icon and an optional
 * explanation. The constructor only stores resource ids. Nothing is inflated until the view is
 * attached, so binding is null before the first onAttachedToWindow.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.launcher3.databinding.PermRequestDialogBinding;

import app.actions.DataStores;

public final class PermissionRequestView extends FrameLayout {
    public final int iconRes;
    public final int messageRes;
    /**
     * Optional string resource for the explanation; null hides the info icon and leaves the
     * explanation text unset.
     */
    public final Integer explanationRes;
    /**
     * Null until the first attach that has a context.
     */
    public PermRequestDialogBinding binding;

    public PermissionRequestView(Context context, int messageRes,
                                 int iconRes, Integer explanationRes) {
        super(context);
        di.module.Intrinsics.checkNotNullParameter(context, "context");
        this.messageRes = messageRes;
        this.iconRes = iconRes;
        this.explanationRes = explanationRes;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a context nothing is inflated and binding keeps its earlier value, which may
        // still be null.
        if (getContext() == null) return;

        // Inflated into this view on every attach, so the binding is replaced each time the view is
        // reattached.
        binding = PermRequestDialogBinding.inflate(LayoutInflater.from(getContext()), this, true);
        di.module.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        binding.message.setText(messageRes);
        binding.icon.setImageResource(iconRes);
        ImageView icon = binding.icon;
        di.module.Intrinsics.checkNotNullExpressionValue(icon, "icon");
        Context context = getContext();
        di.module.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The tint is read from the current context on each attach, so a reattached view picks up
        // the current colour.
        DataStores.setTint(icon, DataStores.getTint(context));
        ImageView imageView = binding.iconInfo;
        di.module.Intrinsics.checkNotNullExpressionValue(imageView, "iconInfo");
        DataStores.setVisible(imageView, explanationRes != null);
        // The visibility check above and this branch test the same field, so the icon and the text
        // always agree.
        if (explanationRes != null) {
            binding.textExplanation.setText(explanationRes.intValue());
        }
    }
}
