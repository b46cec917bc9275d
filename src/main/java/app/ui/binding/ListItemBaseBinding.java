package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for list rows exposing a container, an icon and three text views, all required.
 */
public abstract class ListItemBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull public final LinearLayout container;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView actionText;

    /**
     * Arguments are stored in declaration order, so subclasses must pass views matching each
     * parameter's role.
     */
    public ListItemBaseBinding(Object bindingComponent, View root, LinearLayout container, AppCompatImageView icon,
                               AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView actionText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

}
