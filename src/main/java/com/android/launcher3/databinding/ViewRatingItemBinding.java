/*
 * Declares the typed handle for a rating card layout. It holds an app icon inside a card, like and
 * dislike icons with labels, a title, a constraint barrier and group, and a nested binding for an
 * included layout. Static bind and inflate overloads all route to ViewDataBinding with one layout
 * resource id and cast the result, using the default component when none is given. The constructor
 * takes eleven arguments after i, in a fixed order that the concrete subclass must follow.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewRatingItemBinding extends ViewDataBinding{

    @NonNull
    public final ImageView appIcon;

    /**
     * A Barrier is a ConstraintLayout helper placed at the outer edge of the views it references.
     * Other views can be constrained to it.
     */
    @NonNull
    public final Barrier appIconBarrier;

    @NonNull
    public final CardView appIconCard;

    @NonNull
    public final ImageView appIconImgView;

    /**
     * A Group is a ConstraintLayout helper: setting its visibility applies to every view it
     * references, so several views can be shown or hidden together.
     */
    @NonNull
    public final Group binaryChoice1or2;

    /**
     * A binding rather than a view: it owns the included layout's views. The subclass registers it
     * as a child binding, so rebinds and the lifecycle owner reach it.
     */
    @NonNull
    public final FeedbackOptionViewBinding includeFeedBackOption;

    @NonNull
    public final ImageView ivDislike;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final AppCompatTextView ratingTitle;

    @NonNull
    public final AppCompatTextView tvDislike;

    @NonNull
    public final AppCompatTextView tvLike;

    public static ViewRatingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRatingItemBinding bind(@NonNull View view,
                                             @Nullable Object component) {
        // The cast relies on this layout id resolving to a ViewRatingItemBinding.
        return (ViewRatingItemBinding) ViewDataBinding.bind(component, view, 2131624420);
    }

    @NonNull
    public static ViewRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRatingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return (ViewRatingItemBinding) ViewDataBinding.inflateInternal(inflater, 2131624420, null, false, component);
    }

    @NonNull
    public static ViewRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                                                boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                                                boolean attachToParent,
                                                @Nullable Object component) {
        // Same path as the other inflate overloads, but the caller chooses the parent and whether
        // to attach.
        return (ViewRatingItemBinding) ViewDataBinding.inflateInternal(inflater, 2131624420,
                viewGroup, attachToParent, component);
    }

    /**
     * The nested binding sits between the group and the dislike icon in this list. Several
     * parameters share the ImageView or AppCompatTextView type, so a swapped argument in the
     * subclass would still compile but bind the wrong view.
     */
    public ViewRatingItemBinding(Object obj, View view, int i, ImageView appIcon,
                                    Barrier appIconBarrier, CardView appIconCard,ImageView appIconImgView,Group binaryChoice1or2,
                                    FeedbackOptionViewBinding feedbackOptionView,ImageView ivDislike,ImageView ivLike,
                                    AppCompatTextView ratingTitle,AppCompatTextView tvDislike,AppCompatTextView tvLike) {
        super(obj, view, i);

        this.appIcon = appIcon;
        this.appIconBarrier = appIconBarrier;
        this.appIconCard = appIconCard;
        this.appIconImgView = appIconImgView;
        this.binaryChoice1or2 = binaryChoice1or2;
        this.includeFeedBackOption = feedbackOptionView;
        this.ivDislike = ivDislike;
        this.ivLike = ivLike;
        this.ratingTitle = ratingTitle;
        this.tvDislike = tvDislike;
        this.tvLike = tvLike;
    }
}
