/*
 * Turns a weather layout id into its binding object, so that inflating one of these layouts
 * through data binding yields the matching binding class. The single-view getDataBinder compares
 * the id against each layout in turn and builds the binding for the first match. For two of the
 * layouts, it also looks up child views by id and passes them to the binding's constructor.
 * getLayoutId and convertBrIdToString answer from the lookup tables LayoutIds.layoutIds and
 * BindingKeys.keys.
 */
package com.android.weather;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.databinding.AirQualityBinding2;
import app.weather.databinding.AqiMeterContainerBinding;
import app.weather.databinding.ImageFrameBindingImpl;
import app.weather.databinding.ItemDetailBindingImpl;
import app.weather.databinding.ItemSummaryBindingImpl;
import app.weather.databinding.LinearRecyclerBinding;
import app.weather.databinding.RecyclerCardBinding;
import app.weather.databinding.SunMoonCardBinding;
import binding.BindingKeys;
import binding.LayoutIds;

/**
 * The weather module's data-binding mapper (what the data-binding compiler generates for it): the
 * weather layouts (binding/LayoutIds) to their bindings, the variable names of binding/BindingKeys.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.home_daily_forecast_item_lib) {
            return new ItemDetailBindingImpl(component, view);
        } else if (layoutId == R.layout.home_hourly_forecast_item_lib) {
            return new ItemSummaryBindingImpl(component, view);
        } else if (layoutId == R.layout.view_air_quality_index_new) {
            return new AqiMeterContainerBinding(component, view);
        } else if (layoutId == R.layout.aqi_meter_layout_new) {
            // The frame and needle are found by id on the inflated root and passed in;
            // findViewById gives null for an id the layout lacks.
            ImageFrameBindingImpl binding = new ImageFrameBindingImpl(component, view,
                    (FrameLayout) view.findViewById(R.id.aqi_meter_frame),
                    (AppCompatImageView) view.findViewById(R.id.aqi_meter_needle));
            // The root's tag is cleared only after the binding has been built from the view.
            view.setTag(null);
            return binding;
        } else if (layoutId == R.layout.view_air_quality_new) {
            return new AirQualityBinding2(component, view);
        } else if (layoutId == R.layout.view_sun_moon_new) {
            return new SunMoonCardBinding(component, view);
        } else if (layoutId == R.layout.view_weather_home_daily_forecast) {
            return new RecyclerCardBinding(component, view);
        } else if (layoutId == R.layout.view_weather_home_hourly_forecast) {
            LinearRecyclerBinding binding = new LinearRecyclerBinding(component, view,
                    (LinearLayout) view.findViewById(R.id.linear_layout),
                    (RecyclerView) view.findViewById(R.id.items_view));
            view.setTag(null);
            return binding;
        }
        // Any layout id not matched above yields null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null array, an empty one or one with several roots yields null; a single root goes
        // through the single-view lookup, so one view with the hourly forecast layout gives a
        // LinearRecyclerBinding.
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the lookup; a null tag or one missing from the table gives 0.
        Integer id = tag == null ? null : LayoutIds.layoutIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The name comes straight from the table, with no default added here.
        return BindingKeys.keys.get(localId);
    }
}
