package ch.android.launcher.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The settings-search result list (ActivitySettingsSearchBinding.results); the binding only holds it. */
public class PreferenceRecyclerView extends RecyclerView {
    public PreferenceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
