package app.allapps.search;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.launcher3.R;
import com.android.launcher3.databinding.CellAppDrawerSearchPopularWordBindingImpl;

/**
 * The data-binding mapper for the app drawer's popular-word row (cell_app_drawer_search_popular_word) while the
 * launcher module's mapper is out of the build; the app mapper adds it by its package name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.cell_app_drawer_search_popular_word
                ? new CellAppDrawerSearchPopularWordBindingImpl(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
