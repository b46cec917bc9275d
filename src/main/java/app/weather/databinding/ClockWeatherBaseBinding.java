/*
 * Holds the views of a two-clock weather layout as final fields, for a subclass that supplies them
 * already found. The constructor passes a count of 0 observed local fields to ViewDataBinding and
 * stores each view without checking it, so a null argument stays null in its field.
 */
package app.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ClockWeatherBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final View divider;
    public final TextClock clockOne;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextClock clockTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final View spacer;
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order
     * above. It runs: root layout, content layout, divider, the first clock and its two texts, the
     * second clock and its two texts, spacer, then image.
     */
    public ClockWeatherBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            ConstraintLayout contentLayout, View divider, TextClock clockOne, TextView textOne, TextView textTwo,
            TextClock clockTwo, TextView textThree, TextView textFour, View spacer, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.clockOne = clockOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.clockTwo = clockTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.spacer = spacer;
        this.imageView = imageView;
    }
}
