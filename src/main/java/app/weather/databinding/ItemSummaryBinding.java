/*
 * Abstract data binding for an hourly forecast cell: an icon, a title and a subtitle filled from a
 * HourlyForecast. Subclasses implement setItem; item holds the last value set.
 */
package app.weather.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import weather.model.HourlyForecast;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    
    public ItemSummaryBinding(Object bindingComponent, View root, AppCompatImageView imageView,
                              AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static final int DEFAULT_ID = 0;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public abstract void setItem(HourlyForecast item);
    public HourlyForecast item;
}
