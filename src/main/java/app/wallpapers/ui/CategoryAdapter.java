/*
 * RecyclerView adapter whose rows are CategoryGroups, each either an ad or a pair of categories.
 * getItemViewType and onCreateViewHolder agree on two codes: 2 for AD, 1 otherwise. Type-1 rows
 * get a CategoryViewHolder, whose two slots are filled from the group's first two categories. Ad
 * rows get a CategoryAdHolder, which loads the group's adData into its container. submitList
 * replaces the contents and lets DiffUtil, driven by CategoryDiffCallback, send the change events.
 */
package app.wallpapers.ui;

import kotlin.collections.CollectionsKt;

import app.weather.databinding.ItemWeatherBinding;

import app.layouts.OverlayBinding;

import models.Category;
import models.CategoryGroup;
import models.ItemType;

import app.stopwatch.functions.ArityFunction1;


import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import di.module.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final ArityFunction1 clickHandler;
    /**
     * Mutable backing list. submitList clears and refills this same instance, so a list handed to
     * the first constructor is changed along with it.
     */
    public final List items;

    public CategoryAdapter(ArrayList arrayList, ArityFunction1 categoryListHandler) {
        this.items = arrayList;
        this.clickHandler = categoryListHandler;
    }

    public CategoryAdapter(ArityFunction1 categoryListHandler) {
        this(new ArrayList(), categoryListHandler);
    }

    /** Shows rows in place of the current ones, moving only the rows that changed (CategoryDiffCallback). */
    public final void submitList(List list) {
        // The input is copied, with null becoming empty, and the current items are snapshotted.
        // The diff is computed on the snapshot before items is changed and dispatched after, so
        // the notifications describe the new contents. Later changes to the caller's list do not
        // reach the adapter.
        List newList = list == null ? new ArrayList() : new ArrayList(list);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new CategoryDiffCallback(new ArrayList(this.items), newList));
        this.items.clear();
        this.items.addAll(newList);
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // For example, an AD group yields 2 and any other group yields 1. onCreateViewHolder
        // depends on exactly these two codes.
        return ((CategoryGroup) this.items.get(i)).type == ItemType.AD ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        List list = this.items;
        if (viewHolder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            CategoryGroup categoryGroup = (CategoryGroup) list.get(i);
            Intrinsics.checkNotNullParameter(categoryGroup, "categories");
            // getOrNull leaves a missing slot null. A one-category group therefore hides the
            // second slot, and an empty group hides both.
            List list2 = categoryGroup.categories;
            Category category = (Category) CollectionsKt.getOrNull(list2, 0);
            Category category2 = (Category) CollectionsKt.getOrNull(list2, 1);
            ItemWeatherBinding itemWeatherBinding = categoryViewHolder.binding;
            AppCompatImageView appCompatImageView = itemWeatherBinding.icon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "thumbnail1");
            TextView textView = itemWeatherBinding.firstText;
            Intrinsics.checkNotNullExpressionValue(textView, "category1");
            categoryViewHolder.bindCategory(category, appCompatImageView, textView);
            // The second thumbnail is the binding's divider field, cast to an image view.
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) itemWeatherBinding.divider;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "thumbnail2");
            TextView textView2 = itemWeatherBinding.secondText;
            Intrinsics.checkNotNullExpressionValue(textView2, "category2");
            categoryViewHolder.bindCategory(category2, appCompatImageView2, textView2);
            return;
        }
        if (viewHolder instanceof CategoryAdHolder) {
            CategoryAdHolder categoryAdHolder = (CategoryAdHolder) viewHolder;
            CategoryGroup categoryGroup2 = (CategoryGroup) list.get(i);
            Intrinsics.checkNotNullParameter(categoryGroup2, "categories");
            FrameLayout frameLayout = categoryAdHolder.binding.content;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adContainer");
            // The ad container receives the group's adData together with the Rect from the
            // holder's lazy adRect.
            AdUtils.applyMarginsAndLoad(frameLayout, (Rect) categoryAdHolder.adRect.getValue(), categoryGroup2.adData, true, true, true);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 1 gets a two-slot category row. Every other type, including 2 for ads, gets an
        // overlay ad holder.
        if (i == 1) {
            ItemWeatherBinding inflate = WallpaperRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new CategoryViewHolder(this, inflate);
        }
        OverlayBinding inflate2 = OverlayBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new CategoryAdHolder(inflate2);
    }
}
