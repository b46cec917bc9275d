/*
 * Holds the views of a wallpaper error layout (icons, title and message text, progress bar, group
 * and a nested error screen), with the constraint-layout root returned by getRoot.
 */
package app.layouts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.welrovan.android.wallpapers.presentation.views.ErrorScreenView;

public final class WallpaperErrorBinding implements ViewBinding {

    public final TextView message;
    public final ProgressBar progressBar;
    public final AppCompatImageView secondaryIcon;
    public final Group group;
    public final ErrorScreenView errorScreen;
    public final TextView title;
    public final AppCompatImageView icon;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments arrive in a different order from the field declarations: the first image view
     * becomes icon and the second secondaryIcon, while the first text view is title and the last
     * is message, so callers must follow this parameter order.
     */
    public WallpaperErrorBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TextView textView, ErrorScreenView errorScreenView, Group group, AppCompatImageView appCompatImageView2, ProgressBar progressBar, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.icon = appCompatImageView;
        this.title = textView;
        this.errorScreen = errorScreenView;
        this.group = group;
        this.secondaryIcon = appCompatImageView2;
        this.progressBar = progressBar;
        this.message = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
