/*
 * Declares the root ConstraintLayout and the RecyclerView of the daily forecast card for a
 * subclass to fill, and offers a static inflate helper. No observed local fields are reserved,
 * since the count passed to ViewDataBinding is 0.
 */
package app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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

    /** Inflates view_weather_home_daily_forecast into the parent (attached when attachToParent). */
    public static RecyclerCardBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The returned binding is cast to RecyclerCardBaseBinding, so a layout bound to any other
        // class throws ClassCastException here.
        return DataBindingUtil.inflate(inflater, com.android.weather.R.layout.view_weather_home_daily_forecast, parent, attachToParent);
    }
}
