package com.android.launcher3.wallpaper;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.launcher3.BR;
import com.android.launcher3.R;
import com.android.launcher3.databinding.ActivityWallpaperBindingImpl;

/**
 * The data-binding mapper for the daily-wallpaper screen's layout (activity_wallpaper), while the module mapper
 * (com.android.launcher3.DataBinderMapperImpl) is out of the build. The app mapper adds it by its package name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.activity_wallpaper ? new ActivityWallpaperBindingImpl(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_wallpaper_0".equals(tag) ? R.layout.activity_wallpaper : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == BR._all ? "_all" : null;
    }
}
