package app.wallpapers.ui;

import kotlin.Lazy;

import app.connectivity.ViewExtensions;

import app.settings.components.IconPackListener;
import app.weather.databinding.ItemWeatherBinding;

import transforms.CombinedTransformation;
import transforms.Transformation;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import diskcache.DiskCachePolicy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.welrovan.android.wallpapers.data.models.WpRawCategory;

import bitmaps.CropTransformation;
import bitmaps.RoundedCornerTransformation;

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
        this.cornerRadius = LazyFactory.lazy(new IconPackListener(this, 18));
    }

    /**
     * The text view is always hidden, and only the thumbnail is shown for a non-null category.
     */
    public final void bindCategory(WpRawCategory category, AppCompatImageView imageView, TextView textView) {
        ViewExtensions.hide(textView);
        if (category != null) {
            // An empty thumbnail skips loading but still sets the click listener.
            if (category.getImageThumb().length() > 0) {
                RequestManager requestManager = Glide.with(((LinearLayout) this.binding.rootView).getContext());
                String imageThumb = category.getImageThumb();
                requestManager.getClass();
                Object roundedCornersId = RoundedCornerTransformation.ID;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(imageThumb).skipMemoryCache(false)).diskCacheStrategy(DiskCachePolicy.PREFERRED)).transform(new CombinedTransformation(new Transformation[]{new CropTransformation(), new RoundedCornerTransformation(((Number) this.cornerRadius.getValue()).intValue())}), true)).placeholder(2131231220)).into(imageView);
            }
            // The listener is rebound on every bind so recycled views open the current category.
            imageView.setOnClickListener(new ActionLauncher(24, this.adapter, category));
            ViewExtensions.show(imageView);
            return;
        }
        ViewExtensions.hide(imageView);
    }
}
