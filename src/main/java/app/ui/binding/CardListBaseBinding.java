/*
 * Holds five views of an onboarding card layout as final fields. inflate builds an instance by
 * inflating that layout with no parent and looking each view up by id. The private Impl subclass
 * carries no bindings: executeBindings does nothing, hasPendingBindings is always false and
 * setVariable rejects every id, so the fields are plain view references set once.
 * LottieCardListBinding fills the same fields from its own mapped view array instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CardListBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull public final LinearLayout container;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView actionText;

    public CardListBaseBinding(Object bindingComponent, View root, LinearLayout container, AppCompatTextView titleText,
                               LinearLayout contentLayout, AppCompatImageView icon, AppCompatTextView actionText) {
        // Zero is passed as the local field count, so no observable field slots are reserved,
        // matching LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.container = container;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.actionText = actionText;
    }

    /** The inflate of its layout (onboarding_dont_miss_out): the views found by id, nothing bound. */
    public static CardListBaseBinding inflate(android.view.LayoutInflater inflater) {
        // The root is inflated without a parent and is not attached, so the caller must add
        // binding.getRoot() to a view tree itself. Each field is whatever findViewById returns for
        // its id on that root.
        View root = inflater.inflate(ch.android.launcher.R.layout.onboarding_dont_miss_out, null, false);
        return new Impl(root);
    }

    private static final class Impl extends CardListBaseBinding {
        Impl(View root) {
            super(null, root, root.findViewById(ch.android.launcher.R.id.onboarding_card_container), root.findViewById(ch.android.launcher.R.id.onboarding_skip), root.findViewById(ch.android.launcher.R.id.onboarding_card_content), root.findViewById(ch.android.launcher.R.id.onboarding_card_icon), root.findViewById(ch.android.launcher.R.id.onboarding_card_action));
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
