/*
 * Holds the views of a weather attributes section under a ConstraintLayout root, which getRoot
 * returns, as final fields set once by the constructor. It does no lookup or inflation itself, so
 * whatever creates it must find each view and pass it in the constructor's order.
 */
package app.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.android.weather.presentation.ui.customview.WeatherAttributeView;

public final class WeatherAttributesBinding implements ViewBinding {

    public final WeatherAttributeView attributeFour;

    public final WeatherAttributeView attributeOne;

    public final WeatherAttributeView attributeThree;

    public final WeatherAttributeView attributeTwo;

    /**
     * A constraint Group, which sets visibility on all the views it references at once.
     */
    public final Group group;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconThree;

    public final AppCompatImageView iconTwo;

    public final AppCompatTextView descriptionView;

    public final AppCompatTextView labelView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView unitView;

    public final ConstraintLayout root;

    public final TextView valueView;

    /**
     * Arguments are stored as given, with no null checks, so a missing view only shows up when its
     * field is used.
     */
    public WeatherAttributesBinding(
            ConstraintLayout rootView,
            Group group,
            AppCompatImageView iconOne,
            AppCompatImageView iconTwo,
            AppCompatImageView iconThree,
            AppCompatTextView titleView,
            TextView valueView,
            AppCompatTextView labelView,
            AppCompatTextView unitView,
            AppCompatTextView descriptionView,
            WeatherAttributeView attributeOne,
            WeatherAttributeView attributeTwo,
            WeatherAttributeView attributeThree,
            WeatherAttributeView attributeFour
    ) {
        this.root = rootView;
        this.group = group;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.titleView = titleView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.unitView = unitView;
        this.descriptionView = descriptionView;
        this.attributeOne = attributeOne;
        this.attributeTwo = attributeTwo;
        this.attributeThree = attributeThree;
        this.attributeFour = attributeFour;
    }

    @Override
    public final View getRoot() {
        // Returns the rootView argument, stored in the field named root.
        return root;
    }
}
