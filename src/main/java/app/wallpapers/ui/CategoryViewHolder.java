/*
 * Fills one slot of a two-slot category row from a Category, or hides the slot when the category
 * is null. A non-empty image URL is loaded with Glide, center-cropped and then rounded by a lazily
 * obtained corner radius. The title is set, both views are shown, and the image gets a click
 * listener tied to this adapter and category. The adapter calls bindCategory once for each slot.
 */
package app.wallpapers.ui;

import kotlin.Lazy;

import app.connectivity.ViewExtensions;

import models.Category;

import app.settings.components.IconPackListener;
import app.weather.databinding.ItemWeatherBinding;

import com.bumptech.glide.load.MultiTransformation;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import clicks.ActionLauncher;

import runtime.LazyFactory;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public final ItemWeatherBinding binding;
    public final Lazy cornerRadius;
    public final static int defaultIndex = 0;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, ItemWeatherBinding binding) {
        super((LinearLayout) binding.rootView);
        this.adapter = categoryAdapter;
        this.binding = binding;
        // The corner radius is read later as a Number and converted to int pixels for
        // RoundedCorners.
        this.cornerRadius = LazyFactory.lazy(new IconPackListener(this, 17));
    }

    public final void bindCategory(Category category, AppCompatImageView imageView, TextView textView) {
        if (category != null) {
            Lazy lazy = category.imageUrl;
            // An empty URL skips only the Glide request; the title, visibility and click listener
            // are still applied.
            if (((String) lazy.getValue()).length() > 0) {
                // The request uses the row's context. It keeps memory caching on, lets Glide
                // choose the disk strategy, applies the crop before the rounding, and shows a
                // placeholder drawable while loading.
                RequestManager requestManager = Glide.with(((LinearLayout) this.binding.rootView).getContext());
                requestManager.getClass();
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.as(Drawable.class).load((String) lazy.getValue()).skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(((Number) this.cornerRadius.getValue()).intValue())))).placeholder(2131231220)).into(imageView);
            }
            textView.setText((String) category.title.getValue());
            ViewExtensions.show(textView);
            ViewExtensions.show(imageView);
            // Each bind replaces the listener, so a recycled row never fires for the category it
            // showed before.
            imageView.setOnClickListener(new ActionLauncher(23, this.adapter, category));
            return;
        }
        // Hiding both views leaves an absent slot blank, for example the second slot of a group
        // with one category.
        ViewExtensions.hide(textView);
        ViewExtensions.hide(imageView);
    }
}
