package app.wallpapers.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.weather.databinding.ItemWeatherBinding;

import com.welrovan.android.wallpapers.R;

/**
 * A row of the wallpaper grids (layout item_wallpapers_row) in the binding the view holders read, ItemWeatherBinding's
 * LinearLayout form: icon and divider are the two thumbnails, firstText and secondText their titles.
 */
final class WallpaperRowBinding {
    private WallpaperRowBinding() {
    }

    static ItemWeatherBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_wallpapers_row, parent, false);
        return new ItemWeatherBinding((LinearLayout) root, root.findViewById(R.id.wallpapers_category1),
                root.findViewById(R.id.wallpapers_category2), root.findViewById(R.id.wallpapers_thumbnail1),
                root.findViewById(R.id.wallpapers_thumbnail2));
    }
}
