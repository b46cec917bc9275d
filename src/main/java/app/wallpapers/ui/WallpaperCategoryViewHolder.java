/*
 * Fills one slot of a two-slot wallpaper row from a WpRawCategory. The text view is always hidden,
 * so rows show thumbnails only. A non-empty thumbnail URL is loaded with Glide, center-cropped and
 * rounded by a lazily obtained radius. The image gets a click listener and is shown. A null
 * category hides the image too. The adapter calls bindCategory once per slot.
 */
package app.wallpapers.ui;

import kotlin.Lazy;

import app.connectivity.ViewExtensions;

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
import com.welrovan.android.wallpapers.data.models.WpRawCategory;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import clicks.ActionLauncher;

import runtime.LazyFactory;

public final class WallpaperCategoryViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperCategoryAdapter adapter;
    public final ItemWeatherBinding binding;
    public final Lazy cornerRadius;
    public final static int defaultIndex = 0;

    public WallpaperCategoryViewHolder(WallpaperCategoryAdapter wallpaperCategoryAdapter, ItemWeatherBinding itemWeatherBinding) {
        super((LinearLayout) itemWeatherBinding.rootView);
        this.adapter = wallpaperCategoryAdapter;
        this.binding = itemWeatherBinding;
        // The radius is later read as a Number and used as whole pixels for RoundedCorners.
        this.cornerRadius = LazyFactory.lazy(new IconPackListener(this, 18));
    }

    public final void bindCategory(WpRawCategory category, AppCompatImageView imageView, TextView textView) {
        // Hidden before the null check, so every bind, with or without a category, leaves the text
        // hidden.
        ViewExtensions.hide(textView);
        if (category != null) {
            // An empty thumbnail skips the Glide request, but the listener is still set and the
            // image still shown.
            if (category.getImageThumb().length() > 0) {
                // The request keeps memory caching on, lets Glide pick the disk strategy, applies
                // the crop before the rounding, and shows a placeholder drawable while loading.
                RequestManager requestManager = Glide.with(((LinearLayout) this.binding.rootView).getContext());
                String imageThumb = category.getImageThumb();
                requestManager.getClass();
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.as(Drawable.class).load(imageThumb).skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(((Number) this.cornerRadius.getValue()).intValue())))).placeholder(2131231220)).into(imageView);
            }
            // Each bind replaces the listener, so a recycled row only fires for its current
            // category.
            imageView.setOnClickListener(new ActionLauncher(24, this.adapter, category));
            ViewExtensions.show(imageView);
            return;
        }
        // With no category the slot is blank, since the text was already hidden above.
        ViewExtensions.hide(imageView);
    }
}
