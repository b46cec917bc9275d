/*
 * Keeps one text view as the titleText field, filled either by ImageTextBinding from its mapped
 * views or by inflate. Its private Impl has no binding behaviour: executeBindings and
 * invalidateAll are empty, hasPendingBindings is always false and setVariable rejects every id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull public final AppCompatTextView titleText;

    public TextBaseBinding(Object bindingComponent, View root, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

    /** The inflate of its layout (onboarding_feature_row): the views found by id, nothing bound. */
    public static TextBaseBinding inflate(android.view.LayoutInflater inflater) {
        // The layout is inflated without a parent, so the root is not attached and the caller adds
        // it to a container.
        View root = inflater.inflate(ch.android.launcher.R.layout.onboarding_feature_row, null, false);
        return new Impl(root);
    }

    private static final class Impl extends TextBaseBinding {
        Impl(View root) {
            // titleText is whatever findViewById returns for onboarding_feature_text on the new
            // root.
            super(null, root, root.findViewById(ch.android.launcher.R.id.onboarding_feature_text));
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
