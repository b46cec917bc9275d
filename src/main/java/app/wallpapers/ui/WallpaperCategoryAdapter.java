/*
 * RecyclerView adapter whose rows are WallpaperGroups, each either an ad or a pair of
 * WpRawCategory entries. Groups of type AD report view type 2 and get a WallpaperAdHolder that
 * loads the group's adData. All other groups report 1 and get a WallpaperCategoryViewHolder, whose
 * two slots are filled from the group's first two categories. submitList swaps in new rows and
 * lets DiffUtil, via WallpaperDiffCallback, send the change events.
 */
package app.wallpapers.ui;

import kotlin.collections.CollectionsKt;

import app.weather.databinding.ItemWeatherBinding;

import app.layouts.OverlayBinding;

import models.ItemType;
import models.WallpaperGroup;

import app.stopwatch.functions.ArityFunction1;


import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.android.wallpapers.data.models.WpRawCategory;

import di.module.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperCategoryAdapter extends RecyclerView.Adapter {
    public final ArityFunction1 clickHandler;
    /**
     * Mutable backing list. submitList clears and refills this same instance, so a list passed to
     * the first constructor changes with it.
     */
    public final List items;

    public WallpaperCategoryAdapter(ArrayList arrayList, ArityFunction1 categoryObserver) {
        this.items = arrayList;
        this.clickHandler = categoryObserver;
    }

    /**
     * Wraps a Kotlin function as the ArityFunction1 handler. Each item passed in is cast to
     * WpRawCategory, so any other type fails with ClassCastException.
     */
    public WallpaperCategoryAdapter(kotlin.jvm.functions.Function1<? super WpRawCategory, kotlin.Unit> onClick) {
        this(new ArrayList(), item -> onClick.invoke((WpRawCategory) item));
    }

    /** Shows rows in place of the current ones, moving only the rows that changed (CategoryDiffCallback). */
    public final void submitList(List list) {
        // The input is copied, with null treated as empty, and the old items are snapshotted. The
        // diff runs on the snapshot before items is cleared and is dispatched after the refill, so
        // the notifications match what the adapter now holds.
        List newList = list == null ? new ArrayList() : new ArrayList(list);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new WallpaperDiffCallback(new ArrayList(this.items), newList));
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
        // For example, an AD group yields 2 and any other group yields 1, the same two codes
        // onCreateViewHolder branches on.
        return ((WallpaperGroup) this.items.get(i)).type == ItemType.AD ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        List list = this.items;
        if (viewHolder instanceof WallpaperCategoryViewHolder) {
            WallpaperCategoryViewHolder wallpaperCategoryViewHolder = (WallpaperCategoryViewHolder) viewHolder;
            WallpaperGroup wallpaperGroup = (WallpaperGroup) list.get(i);
            Intrinsics.checkNotNullParameter(wallpaperGroup, "categories");
            // getOrNull yields null for a missing entry. A one-category group hides its second
            // slot, and an empty group hides both.
            List list2 = wallpaperGroup.categories;
            WpRawCategory wpRawCategory = (WpRawCategory) CollectionsKt.getOrNull(list2, 0);
            WpRawCategory wpRawCategory2 = (WpRawCategory) CollectionsKt.getOrNull(list2, 1);
            ItemWeatherBinding itemWeatherBinding = wallpaperCategoryViewHolder.binding;
            AppCompatImageView appCompatImageView = itemWeatherBinding.icon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "thumbnail1");
            TextView textView = itemWeatherBinding.firstText;
            Intrinsics.checkNotNullExpressionValue(textView, "category1");
            wallpaperCategoryViewHolder.bindCategory(wpRawCategory, appCompatImageView, textView);
            // The second thumbnail is the binding's divider field, cast to an image view.
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) itemWeatherBinding.divider;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "thumbnail2");
            TextView textView2 = itemWeatherBinding.secondText;
            Intrinsics.checkNotNullExpressionValue(textView2, "category2");
            wallpaperCategoryViewHolder.bindCategory(wpRawCategory2, appCompatImageView2, textView2);
            return;
        }
        if (viewHolder instanceof WallpaperAdHolder) {
            WallpaperAdHolder wallpaperAdHolder = (WallpaperAdHolder) viewHolder;
            WallpaperGroup wallpaperGroup2 = (WallpaperGroup) list.get(i);
            Intrinsics.checkNotNullParameter(wallpaperGroup2, "categories");
            FrameLayout frameLayout = wallpaperAdHolder.binding.content;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adContainer");
            // The group's adData is loaded into the container with the Rect from the holder's lazy
            // adRect.
            AdUtils.applyMarginsAndLoad(frameLayout, (Rect) wallpaperAdHolder.adRect.getValue(), wallpaperGroup2.adData, true, true, true);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 1 gets a two-slot wallpaper row. Any other type, including 2 for ads, gets the
        // overlay ad holder.
        if (i == 1) {
            ItemWeatherBinding inflate = WallpaperRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new WallpaperCategoryViewHolder(this, inflate);
        }
        OverlayBinding inflate2 = OverlayBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new WallpaperAdHolder(inflate2);
    }
}
