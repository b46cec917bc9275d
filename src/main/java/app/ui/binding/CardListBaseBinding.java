package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for card lists exposing a container, title, content layout, icon and action text, all
 * required.
 */
public abstract class CardListBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull public final LinearLayout container;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView actionText;

    public CardListBaseBinding(Object bindingComponent, View root, LinearLayout container, AppCompatTextView titleText,
                               LinearLayout contentLayout, AppCompatImageView icon, AppCompatTextView actionText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.actionText = actionText;
    }

}
