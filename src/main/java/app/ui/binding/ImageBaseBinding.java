/*
 * Inflates the onboarding screen image layout and exposes its single image view. The base keeps
 * the final image reference, and inflate builds a private no-op Impl around the inflated root.
 * Impl binds no variables, reports no pending work and accepts no variable ids.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static initialiser below.
     */
    public static final int NONE;
    public final AppCompatImageView image;

    static {
        NONE = 0;
    }

    public ImageBaseBinding(Object bindingComponent, View view, AppCompatImageView image) {
        super(bindingComponent, view, 0);
        this.image = image;
    }

    /** The inflate of its layout (onboarding_screen_image): the views found by id, nothing bound. */
    public static ImageBaseBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached, with no
        // layout params from a parent.
        View root = inflater.inflate(ch.android.launcher.R.layout.onboarding_screen_image, null, false);
        return new Impl(root);
    }

    private static final class Impl extends ImageBaseBinding {
        Impl(View root) {
            // The image is found by id on the root; if the layout lacks that id, image is null.
            super(null, root, root.findViewById(ch.android.launcher.R.id.onboarding_screen_image));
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
