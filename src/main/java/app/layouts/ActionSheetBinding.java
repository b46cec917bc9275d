/*
 * Wraps the inflated action-sheet layout so callers reach its root and option views through final
 * fields; inflate builds it in one step and getRoot returns the LinearLayout.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welrovan.android.wallpapers.R;

/** View binding of the wallpaper action sheet (ActionSheetDialog): its three options. */
public final class ActionSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView optionOne;
    public final TextView optionTwo;
    public final TextView optionThree;

    public ActionSheetBinding(LinearLayout rootView, TextView optionOne, TextView optionTwo, TextView optionThree) {
        this.rootView = rootView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActionSheetBinding inflate(LayoutInflater layoutInflater) {
        // No parent and attachToRoot false, so the root comes back detached and the caller must
        // add it to a container itself.
        View root = layoutInflater.inflate(R.layout.sheet_wallpapers_action, null, false);
        // The cast needs a LinearLayout at the layout's root; an id that is not found gives a null
        // field rather than an error here.
        return new ActionSheetBinding((LinearLayout) root, root.findViewById(R.id.wallpapers_option_one),
                root.findViewById(R.id.wallpapers_option_two), root.findViewById(R.id.wallpapers_option_three));
    }
}
