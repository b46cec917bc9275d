package clicks;

import android.view.View;

import app.wallpapers.ui.CategoryAdapter;
import app.wallpapers.ui.WallpaperCategoryAdapter;

/**
 * A thumbnail's click in the wallpaper grids: hands the item bound to it to its adapter's click handler. Kind 23 is
 * a category of the category grid (CategoryAdapter), kind 24 a wallpaper of a category's grid
 * (WallpaperCategoryAdapter). Kind 3 (an icon menu entry, ShortcutFactory) starts the intent item from the activity
 * adapter.
 */
public final class ActionLauncher implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public ActionLauncher(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((android.content.Context) adapter).startActivity((android.content.Intent) item);
            return;
        }
        if (kind == 23) {
            ((CategoryAdapter) adapter).clickHandler.invoke(item);
        } else {
            ((WallpaperCategoryAdapter) adapter).clickHandler.invoke(item);
        }
    }
}
