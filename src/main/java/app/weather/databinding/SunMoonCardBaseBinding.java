/*
 * Holds the arc view and the sunrise and sunset text views of the sun and moon card, together with
 * the SunMoonInfo variable that a subclass reads when it binds.
 */
package app.weather.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.android.weather.presentation.ui.customview.SunMoonArcView;

import weather.model.SunMoonInfo;

public abstract class SunMoonCardBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Should be set through the subclass's setVariable, which raises a dirty bit and requests a
     * rebind. Writing the field directly shows nothing until the next binding pass that runs with
     * a dirty bit.
     */
    public SunMoonInfo mSunMoonInfo;
    public final SunMoonArcView arcView;
    public final AppCompatTextView sunriseView;
    public final AppCompatTextView sunsetView;

    public SunMoonCardBaseBinding(Object _bindingComponent, View _root, SunMoonArcView arcView,
            AppCompatTextView sunriseView, AppCompatTextView sunsetView) {
        super(_bindingComponent, _root, 0);
        this.arcView = arcView;
        this.sunriseView = sunriseView;
        this.sunsetView = sunsetView;
    }
}
