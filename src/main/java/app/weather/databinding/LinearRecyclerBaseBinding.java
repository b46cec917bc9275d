package app.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a linear layout wrapping a RecyclerView; no variables and no observed fields.
 */
public abstract class LinearRecyclerBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public LinearRecyclerBaseBinding(
            Object _bindingComponent, View _root, LinearLayout rootLayout,
            RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
