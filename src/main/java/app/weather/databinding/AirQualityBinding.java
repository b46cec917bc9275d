/*
 * Abstract data binding for the air-quality card that keeps typed references to its
 * AirQualityView, container layout and summary text; it registers no observable fields, passing 0
 * to ViewDataBinding.
 */
package app.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.android.weather.presentation.ui.customview.AirQualityView;

public abstract class AirQualityBinding extends ViewDataBinding {
    
    public AirQualityBinding(Object bindingComponent, View root, AirQualityView airQualityView, LinearLayout container, AppCompatTextView summaryText) {
        super(bindingComponent, root, 0);
        this.airQualityView = airQualityView;
        this.container = container;
        this.summaryText = summaryText;
    }

    public static final int DEFAULT_ID = 0;
    public final AirQualityView airQualityView;
    public final LinearLayout container;
    public final AppCompatTextView summaryText;
}
