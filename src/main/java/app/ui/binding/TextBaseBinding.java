package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base exposing one required title text view and no observable fields.
 */
public abstract class TextBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull public final AppCompatTextView titleText;

    public TextBaseBinding(Object bindingComponent, View root, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

}
