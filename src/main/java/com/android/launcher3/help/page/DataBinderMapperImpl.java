/*
 * Maps the layout ids of the twelve help, rating-sheet and standalone layouts to their binding
 * classes. Data binding first reads a root view's tag through `getLayoutId`. It then calls
 * `getDataBinder` with that id to construct the matching `...BindingImpl` around the view. Ids and
 * tags not listed here return null or 0, so another mapper must handle them.
 */
package com.android.launcher3.help.page;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.launcher3.R;
import com.android.launcher3.databinding.ActivityHelpBindingImpl;
import com.android.launcher3.databinding.ActivityHelpDetailBindingImpl;
import com.android.launcher3.databinding.ActivityStandaloneAppBindingImpl;
import com.android.launcher3.databinding.DialogInappViewBindingImpl;
import com.android.launcher3.databinding.DialogStandaloneAppLayoutBindingImpl;
import com.android.launcher3.databinding.FeedbackOptionViewBindingImpl;
import com.android.launcher3.databinding.ItemHelpSupportListBindingImpl;
import com.android.launcher3.databinding.ViewAvailableFeedbackBindingImpl;
import com.android.launcher3.databinding.ViewFeedbackPlayStoreItemBindingImpl;
import com.android.launcher3.databinding.ViewFeedbackThankYouItemBindingImpl;
import com.android.launcher3.databinding.ViewInappFeedbackItemBindingImpl;
import com.android.launcher3.databinding.ViewRatingItemBindingImpl;

/**
 * The data-binding mapper for the help pages', the rating sheet's and the standalone screen's and dialog's layouts, while the
 * module mapper (com.android.launcher3.DataBinderMapperImpl) is out of the build. The app mapper
 * (androidx.databinding.DataBinderMapperImpl) adds it by its package name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Picks the binding by layout id; each constructor looks up its views by id under `view`.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // `view` must be the root of an inflated `activity_help`, or the Impl's view lookups and
        // casts will not match.
        if (layoutId == R.layout.activity_help) return new ActivityHelpBindingImpl(component, view);
        if (layoutId == R.layout.activity_help_detail) return new ActivityHelpDetailBindingImpl(component, view);
        if (layoutId == R.layout.activity_standalone_app) return new ActivityStandaloneAppBindingImpl(component, view);
        if (layoutId == R.layout.dialog_inapp_view) return new DialogInappViewBindingImpl(component, view);
        if (layoutId == R.layout.dialog_standalone_app_layout) return new DialogStandaloneAppLayoutBindingImpl(component, view);
        if (layoutId == R.layout.feedback_option_view) return new FeedbackOptionViewBindingImpl(component, view);
        if (layoutId == R.layout.item_help_support_list) return new ItemHelpSupportListBindingImpl(component, view);
        if (layoutId == R.layout.view_available_feedback) return new ViewAvailableFeedbackBindingImpl(component, view);
        if (layoutId == R.layout.view_feedback_play_store_item) return new ViewFeedbackPlayStoreItemBindingImpl(component, view);
        if (layoutId == R.layout.view_feedback_thank_you_item) return new ViewFeedbackThankYouItemBindingImpl(component, view);
        if (layoutId == R.layout.view_inapp_feedback_item) return new ViewInappFeedbackItemBindingImpl(component, view);
        if (layoutId == R.layout.view_rating_item) return new ViewRatingItemBindingImpl(component, view);
        // Null means this mapper does not know the layout, and the caller falls back to other
        // mappers.
        return null;
    }

    /**
     * Used for layouts whose root yields several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only a one-view array is handled: it is passed to the single-view lookup. A null array,
        // an empty one or one with two or more views all give null.
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    /**
     * Turns the tag that data binding wrote on a layout root back into a layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        // For example, the tag "layout/view_rating_item_0" gives `R.layout.view_rating_item`; the
        // tag must match exactly, including case.
        if ("layout/activity_help_0".equals(tag)) return R.layout.activity_help;
        if ("layout/activity_help_detail_0".equals(tag)) return R.layout.activity_help_detail;
        if ("layout/activity_standalone_app_0".equals(tag)) return R.layout.activity_standalone_app;
        if ("layout/dialog_inapp_view_0".equals(tag)) return R.layout.dialog_inapp_view;
        if ("layout/dialog_standalone_app_layout_0".equals(tag)) return R.layout.dialog_standalone_app_layout;
        if ("layout/feedback_option_view_0".equals(tag)) return R.layout.feedback_option_view;
        if ("layout/item_help_support_list_0".equals(tag)) return R.layout.item_help_support_list;
        if ("layout/view_available_feedback_0".equals(tag)) return R.layout.view_available_feedback;
        if ("layout/view_feedback_play_store_item_0".equals(tag)) return R.layout.view_feedback_play_store_item;
        if ("layout/view_feedback_thank_you_item_0".equals(tag)) return R.layout.view_feedback_thank_you_item;
        if ("layout/view_inapp_feedback_item_0".equals(tag)) return R.layout.view_inapp_feedback_item;
        if ("layout/view_rating_item_0".equals(tag)) return R.layout.view_rating_item;
        // 0 means the tag is not known here, since 0 is never a valid resource id.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so no variable name is reported.
        return null;
    }
}
