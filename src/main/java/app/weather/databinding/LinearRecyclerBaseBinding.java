/*
 * Declares the two views of the hourly forecast layout, a LinearLayout root and a RecyclerView,
 * for a subclass to supply, and offers a static inflate helper. The count of 0 passed to
 * ViewDataBinding means no observed local fields.
 */
package app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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

    /** Inflates view_weather_home_hourly_forecast into the parent (attached when attachToParent). */
    public static LinearRecyclerBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The created binding is cast to LinearRecyclerBaseBinding on return, so the layout's
        // binding class must extend it or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, com.android.weather.R.layout.view_weather_home_hourly_forecast, parent, attachToParent);
    }
}
