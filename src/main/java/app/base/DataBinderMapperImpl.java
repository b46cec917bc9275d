package app.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.FragmentHostBinding;

import ch.android.launcher.R;

/**
 * The data-binding mapper for the onboarding's layout (activity_onboarding → FragmentHostBinding),
 * while the module mapper is out of the build. The app mapper (androidx.databinding.DataBinderMapperImpl)
 * adds it by its package name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_onboarding) return new FragmentHostBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_onboarding_0".equals(tag) ? R.layout.activity_onboarding : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
