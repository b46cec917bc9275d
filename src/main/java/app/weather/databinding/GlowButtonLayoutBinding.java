/*
 * Declares the views shared by bindings of the air-quality index layout, namely an included
 * binding, a title text and a refresh button, plus a static inflate helper. The count of 1 passed
 * to ViewDataBinding reserves one observed local field, which AqiMeterContainerBinding uses for
 * the included binding.
 */
package app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.weather.presentation.ui.customview.GlowButton;

public abstract class GlowButtonLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ImageFrameBinding aqiMeter;

    public final AppCompatTextView titleView;

    public final GlowButton refreshButton;

    public GlowButtonLayoutBinding(
            Object _bindingComponent, View _root, ImageFrameBinding aqiMeter,
            AppCompatTextView titleView, GlowButton refreshButton
    ) {
        super(_bindingComponent, _root, 1);
        this.aqiMeter = aqiMeter;
        this.titleView = titleView;
        this.refreshButton = refreshButton;
    }

    /** Inflates view_air_quality_index_new into the parent (attached when attachToParent). */
    public static GlowButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic, so the binding it creates is cast to
        // GlowButtonLayoutBinding on return; a layout bound to another class fails with
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, com.android.weather.R.layout.view_air_quality_index_new, parent, attachToParent);
    }
}
