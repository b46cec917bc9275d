/*
 * View binding for a weather list item that can wrap either of two root kinds: a LinearLayout
 * built by inflate, or a ConstraintLayout passed to the second constructor. Each constructor
 * records the kind it received in rootId, and getRoot uses that value to cast rootView back to the
 * matching type. inflate creates the item_weather layout without attaching it, finds four required
 * child views by id, and throws as soon as one is missing.
 */
package app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.weather.R;

public final class ItemWeatherBinding implements ViewBinding {

    public final ViewGroup rootView;

    /**
     * Holds 1 for a LinearLayout root and 0 for a ConstraintLayout root; getRoot treats any value
     * other than 0 as LinearLayout.
     */
    public final int rootId;

    /**
     * Typed as View because the two constructors pass different classes here: an image view with
     * the LinearLayout root, a text view with the ConstraintLayout root.
     */
    public final View divider;

    public final AppCompatImageView icon;

    public final TextView firstText;

    public final TextView secondText;

    public ItemWeatherBinding(
            LinearLayout rootView,
            TextView firstText,
            TextView secondText,
            AppCompatImageView icon,
            AppCompatImageView divider
    ) {
        rootId = 1;
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.icon = icon;
        this.divider = divider;
    }

    public ItemWeatherBinding(
            ConstraintLayout rootView,
            AppCompatImageView icon,
            AppCompatTextView firstText,
            AppCompatTextView secondText,
            AppCompatTextView divider
    ) {
        rootId = 0;
        this.rootView = rootView;
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }

    public static ItemWeatherBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        // attachToParent is false, so parent only supplies layout parameters and the caller must
        // add the returned root itself.
        View root = inflater.inflate(R.layout.item_weather, parent, false);
        TextView firstText;
        View divider;
        TextView secondText;
        AppCompatImageView icon;

        // Views are looked up in the order first text, second text, icon, divider; the first one
        // not found stops the method with a NullPointerException naming its resource id.
        firstText = (TextView) ViewBindings.findChildViewById(root, R.id.first_text);
        if (firstText == null) {
            String missingId = root.getResources().getResourceName(R.id.first_text);
            throw new NullPointerException(
                    "Missing required view with ID: " + missingId);
        }

        secondText = (TextView) ViewBindings.findChildViewById(root, R.id.second_text);
        if (secondText == null) {
            String missingId = root.getResources().getResourceName(R.id.second_text);
            throw new NullPointerException(
                    "Missing required view with ID: " + missingId);
        }

        icon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.icon);
        if (icon == null) {
            String missingId = root.getResources().getResourceName(R.id.icon);
            throw new NullPointerException(
                    "Missing required view with ID: " + missingId);
        }

        // The cast throws ClassCastException if the view with this id is not an
        // AppCompatImageView.
        divider = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.divider);
        if (divider == null) {
            String missingId = root.getResources().getResourceName(R.id.divider);
            throw new NullPointerException(
                    "Missing required view with ID: " + missingId);
        }

        // Uses the LinearLayout constructor, so the result has rootId 1; the root cast fails if
        // the top view of item_weather is not a LinearLayout.
        return new ItemWeatherBinding((LinearLayout) root, firstText, secondText, icon, (AppCompatImageView) divider);
    }

    @Override
    public final View getRoot() {
        // For example, a binding from inflate has rootId 1 and takes the default branch, while one
        // built with the ConstraintLayout constructor has rootId 0 and takes case 0.
        switch (rootId) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }
}
