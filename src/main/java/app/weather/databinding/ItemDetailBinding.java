/*
 * Abstract data binding for a daily summary row: an icon and four text views filled from a
 * DailyWeatherSummaryItemData. Subclasses implement setItem to store the data and schedule a
 * rebind; item holds the last value set and is null until then.
 */
package app.weather.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import weather.model.DailyWeatherSummaryItemData;

public abstract class ItemDetailBinding extends ViewDataBinding {
    
    public ItemDetailBinding(Object bindingComponent, View root, AppCompatImageView imageView, AppCompatTextView titleText,
                             AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatTextView detailText) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
    }

    public static final int DEFAULT_ID = 0;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView detailText;

    public abstract void setItem(DailyWeatherSummaryItemData item);
    public DailyWeatherSummaryItemData item;
}
