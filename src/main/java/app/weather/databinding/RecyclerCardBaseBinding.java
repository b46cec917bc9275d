package app.weather.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a card holding a RecyclerView; no variables and no observed fields.
 */
public abstract class RecyclerCardBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    public RecyclerCardBaseBinding(
            Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
