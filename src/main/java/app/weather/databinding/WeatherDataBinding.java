/*
 * Thin ViewDataBinding base that forwards the binding component, root view and observable-field
 * count unchanged.
 */
package app.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WeatherDataBinding extends ViewDataBinding {

    public WeatherDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static final int DEFAULT_ID = 0;
}
