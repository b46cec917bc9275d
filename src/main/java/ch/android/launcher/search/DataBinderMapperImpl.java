/*
 * Maps layout ids to generated binding classes for eight search and settings-search layouts.
 * getDataBinder compares the id with each R.layout constant in turn, and its array form delegates
 * only when exactly one root view is given. getLayoutId turns a root view's tag back into a layout
 * id, but only for three of those layouts. convertBrIdToString knows no binding variable names.
 * Any id or tag not listed gives null or 0.
 */
package ch.android.launcher.search;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.launcher3.R;
import com.android.launcher3.databinding.ActivityNewSearchBinding;
import com.android.launcher3.databinding.ActivitySettingsSearchBindingImpl;
import com.android.launcher3.databinding.AppIconCellBindingImpl;
import com.android.launcher3.databinding.CellDeleteOptionBinding;
import com.android.launcher3.databinding.CellNewsHeaderBinding;
import com.android.launcher3.databinding.CellSearchPopularWordBinding;
import com.android.launcher3.databinding.CellSearchResultBinding;
import com.android.launcher3.databinding.CellTextActionBindingImpl;

/**
 * The data-binding mapper for the search screen's layouts, inflated through DataBindingUtil (the screen, the rows
 * of SearchCommonAdapter, the app row's cells and the text-action row, and the settings search screen) while the launcher module's mapper is out of the build. The app mapper
 * (androidx.databinding.DataBinderMapperImpl) adds it by its package name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The layout ids are compared one after another, so adding a layout means adding a branch
        // here and, if it must be found by tag, in getLayoutId.
        if (layoutId == R.layout.activity_new_search) {
            return new ActivityNewSearchBinding(component, view);
        } else if (layoutId == R.layout.cell_search_result) {
            return new CellSearchResultBinding(component, view);
        } else if (layoutId == R.layout.cell_news_header) {
            return new CellNewsHeaderBinding(component, view);
        } else if (layoutId == R.layout.cell_search_popular_word) {
            return new CellSearchPopularWordBinding(component, view);
        } else if (layoutId == R.layout.cell_delete_option) {
            return new CellDeleteOptionBinding(component, view);
        } else if (layoutId == R.layout.cell_text_action) {
            return new CellTextActionBindingImpl(component, view);
        } else if (layoutId == R.layout.app_icon_cell) {
            return new AppIconCellBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_settings_search) {
            return new ActivitySettingsSearchBindingImpl(component, view);
        }
        // Any other layout id gives null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null array, or a layout with several root views, gives null.
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags have the form layout/<name>_0. Only these three names are matched; any other tag
        // gives 0.
        if ("layout/app_icon_cell_0".equals(tag)) {
            return R.layout.app_icon_cell;
        }
        if ("layout/activity_settings_search_0".equals(tag)) {
            return R.layout.activity_settings_search;
        }
        return "layout/cell_text_action_0".equals(tag) ? R.layout.cell_text_action : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Gives null for every id.
        return null;
    }
}
