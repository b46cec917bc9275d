/*
 * Holds five views of an onboarding list-row layout as final fields: a container, an icon and
 * three text views. inflate inflates that layout without a parent and fills the fields by
 * findViewById. Its private Impl binds nothing: executeBindings and invalidateAll are empty,
 * hasPendingBindings is always false and setVariable rejects every id. LottieListItemBinding fills
 * the same fields from its own mapped view array instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull public final LinearLayout container;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView actionText;

    public ListItemBaseBinding(Object bindingComponent, View root, LinearLayout container, AppCompatImageView icon,
                               AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView actionText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /** The inflate of its layout (onboarding_set_default): the views found by id, nothing bound. */
    public static ListItemBaseBinding inflate(android.view.LayoutInflater inflater) {
        // The root is not attached to any parent, so the caller adds binding.getRoot() to a
        // container. Every field is the result of findViewById on that root.
        View root = inflater.inflate(ch.android.launcher.R.layout.onboarding_set_default, null, false);
        return new Impl(root);
    }

    private static final class Impl extends ListItemBaseBinding {
        Impl(View root) {
            // The container field is looked up with the onboarding_set_default id, the same name
            // as the layout itself. The other four use the onboarding_item ids in constructor
            // order.
            super(null, root, root.findViewById(ch.android.launcher.R.id.onboarding_set_default), root.findViewById(ch.android.launcher.R.id.onboarding_item_icon), root.findViewById(ch.android.launcher.R.id.onboarding_item_title), root.findViewById(ch.android.launcher.R.id.onboarding_item_subtitle), root.findViewById(ch.android.launcher.R.id.onboarding_item_action));
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            return false;
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }
    }
}
