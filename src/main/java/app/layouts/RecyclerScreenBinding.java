/*
 * Inflates the category screen layout and collects its coordinator root, error screen, progress
 * bar and recycler view into one holder that screen code reads directly.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrovan.android.wallpapers.R;
import com.welrovan.android.wallpapers.presentation.views.ErrorScreenView;

public final class RecyclerScreenBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;
    public final ErrorScreenView errorScreen;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;


    public RecyclerScreenBinding(CoordinatorLayout coordinatorLayout, ErrorScreenView errorScreenView, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootLayout = coordinatorLayout;
        this.errorScreen = errorScreenView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /** The wallpaper category grid's screen (layout screen_wallpapers_categories). */
    public static RecyclerScreenBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the root gets no layout parameters from a container and is
        // not attached; the caller must add it to a window or view.
        View root = layoutInflater.inflate(R.layout.screen_wallpapers_categories, null, false);
        // The root must be a CoordinatorLayout or the cast throws ClassCastException; each child
        // lookup is passed on unchecked, so a missing id leaves that field null.
        return new RecyclerScreenBinding((CoordinatorLayout) root, root.findViewById(R.id.wallpapers_error_screen),
                root.findViewById(R.id.wallpapers_progress_bar), root.findViewById(R.id.wallpapers_recycler_view));
    }
}
