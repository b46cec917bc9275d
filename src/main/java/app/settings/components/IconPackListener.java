package app.settings.components;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base.OnboardingActivity;
import app.parcel.PrefsProvider;
import app.response.WallpaperViewModel;
import app.stopwatch.functions.ArityFunction1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.WallpaperCategories;
import states.ScreenState;

/**
 * One lambda class for several screens, the kind picks what it does. As a lazy initializer (Function0): kind 14,
 * OnboardingActivity's default preferences as a data store; kinds 17 and 18, the corner radius in px of a thumbnail of the wallpaper grids (CategoryViewHolder,
 * WallpaperCategoryViewHolder; dimen wallpapers_corner_radius). As a click handler (ArityFunction1): kind 19, a
 * category tapped in the category grid (CategoriesFragment) becomes the open category of the screen's
 * WallpaperViewModel and the screen moves to that category's wallpapers (ScreenState.LIST).
 */
public final class IconPackListener implements Function0<Object>, ArityFunction1 {
    public final Object target;
    public final int kind;

    public IconPackListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 14) return PrefsProvider.getInstance((OnboardingActivity) target).store;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
        return holder.itemView.getResources().getDimensionPixelSize(com.welrovan.android.wallpapers.R.dimen.wallpapers_corner_radius);
    }

    @Override
    public Object invoke(Object item) {
        Fragment fragment = (Fragment) target;
        // The activity made the model with its factory; this looks up that same instance.
        WallpaperViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(WallpaperViewModel.class);
        viewModel.categories = (WallpaperCategories) item;
        viewModel.screenState.setValue(ScreenState.LIST);
        return Unit.INSTANCE;
    }
}
