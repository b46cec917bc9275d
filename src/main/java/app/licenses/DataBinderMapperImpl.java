package app.licenses;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.launcher3.R;
import com.android.launcher3.databinding.ActivityCustomAboutBindingImpl;
import com.android.launcher3.databinding.ActivityCustomLicensesBindingImpl;

/**
 * The data-binding mapper for the About and Licenses pages' layouts (activity_custom_about,
 * activity_custom_licenses), while the module mapper (com.android.launcher3.DataBinderMapperImpl) is out of
 * the build. The app mapper (androidx.databinding.DataBinderMapperImpl) adds it by its package name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_custom_about) return new ActivityCustomAboutBindingImpl(component, view);
        if (layoutId == R.layout.activity_custom_licenses) return new ActivityCustomLicensesBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_custom_about_0".equals(tag)) return R.layout.activity_custom_about;
        if ("layout/activity_custom_licenses_0".equals(tag)) return R.layout.activity_custom_licenses;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
