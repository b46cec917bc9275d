package com.android.launcher3.sidebar;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.launcher3.R;
import com.android.launcher3.databinding.ActivitySidebarIntroBindingImpl;

/**
 * The data-binding mapper for the sidebar intro's layout (activity_sidebar_intro), while the module mapper
 * (com.android.launcher3.DataBinderMapperImpl) is out of the build. The app mapper
 * (androidx.databinding.DataBinderMapperImpl) adds it by its package name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.activity_sidebar_intro ? new ActivitySidebarIntroBindingImpl(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_sidebar_intro_0".equals(tag) ? R.layout.activity_sidebar_intro : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
