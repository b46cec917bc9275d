/*
 * Holds the views of one card layout (title, icon, quality text and a group) under a
 * constraint-layout root, which getRoot returns.
 */
package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final TextView title;
    public final Group group;
    public final AppCompatImageView icon;
    public final TextView quality;

    /**
     * Each field takes the argument in its matching position, so a caller swapping the two leading
     * text views would put the quality label into title.
     */
    public CardBinding(ConstraintLayout constraintLayout, TextView textView, Group group2, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.title = textView;
        this.group = group2;
        this.icon = appCompatImageView;
        this.quality = textView2;
    }


    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
