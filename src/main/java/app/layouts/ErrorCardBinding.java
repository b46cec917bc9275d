/*
 * Gives typed access to an error card already in the view tree: bind looks up its children once,
 * and getRoot returns the card's ConstraintLayout.
 */
package app.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.welrovan.android.wallpapers.R;

/** View binding of the wallpaper screens' error card (layout card): icon, title, description and the retry group. */
public final class ErrorCardBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView icon;
    public final TextView title;
    public final TextView description;
    public final Button retryButton;
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides all of its referenced
     * views together.
     */
    public final Group groupTiles;

    /**
     * Private, so bind is the only way to build one.
     */
    private ErrorCardBinding(ConstraintLayout rootLayout, AppCompatImageView icon, TextView title, TextView description,
            Button retryButton, Group groupTiles) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.retryButton = retryButton;
        this.groupTiles = groupTiles;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ErrorCardBinding bind(View view) {
        // The passed view must itself be the ConstraintLayout root or the cast throws; ids missing
        // under it leave null fields.
        return new ErrorCardBinding((ConstraintLayout) view, view.findViewById(R.id.icon), view.findViewById(R.id.title),
                view.findViewById(R.id.description), view.findViewById(R.id.retryButton),
                view.findViewById(R.id.groupTiles));
    }
}
