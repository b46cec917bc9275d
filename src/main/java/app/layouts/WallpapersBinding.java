/*
 * Inflates the category list layout and holds its root, back button, title and RecyclerView in
 * final fields; getRoot returns the LinearLayout root.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrovan.android.wallpapers.R;

/** View binding of one category's wallpaper list (WallpapersFragment): title, back button and the grid. */
public final class WallpapersBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView titleText;
    /**
     * Bound here without a layout manager or adapter; setting those is left to whoever uses the
     * binding.
     */
    public final RecyclerView recyclerView;

    public WallpapersBinding(LinearLayout rootView, ImageView backButton, TextView titleText, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static WallpapersBinding inflate(LayoutInflater layoutInflater) {
        // No parent and not attached, so the caller must attach the returned root; the cast needs
        // a LinearLayout root, and ids not found leave fields null.
        View root = layoutInflater.inflate(R.layout.fragment_wallpapers_list, null, false);
        return new WallpapersBinding((LinearLayout) root, root.findViewById(R.id.wallpapers_back_button),
                root.findViewById(R.id.wallpapers_title_text), root.findViewById(R.id.wallpapers_list_recycler_view));
    }
}
