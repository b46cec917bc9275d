/*
 * Holds the four views of a trending topic row (two icons, the row container and the topic text)
 * as public final fields. A concrete subclass fills them through the protected constructor; no
 * factory or binding logic is added here.
 */
package com.android.launcher3.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** The base of cell_search_trending_topic's binding (CellSearchTrendingTopicBindingImpl): a trending topic row. */
public abstract class CellSearchTrendingTopicBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatImageView trendingIcon;
    public final ConstraintLayout trendingTopic;
    public final AppCompatTextView tvTopic;

    /**
     * Views are stored in the order received. localFieldCount goes unchanged to ViewDataBinding,
     * which uses it to size its observed-field slots.
     */
    protected CellSearchTrendingTopicBinding(Object component, View root, int localFieldCount, AppCompatImageView icon,
                                             AppCompatImageView trendingIcon, ConstraintLayout trendingTopic,
                                             AppCompatTextView tvTopic) {
        super(component, root, localFieldCount);
        this.icon = icon;
        this.trendingIcon = trendingIcon;
        this.trendingTopic = trendingTopic;
        this.tvTopic = tvTopic;
    }
}
