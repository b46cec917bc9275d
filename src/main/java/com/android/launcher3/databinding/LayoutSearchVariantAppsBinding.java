/*
 * Inflates layout_search_variant_apps and keeps its search-apps RecyclerView. The view is looked
 * up once through SearchBindingBase.find, which throws NullPointerException naming the id if the
 * view is absent.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

/** Binding of layout_search_variant_apps: the variant screen's apps card. */
public class LayoutSearchVariantAppsBinding extends SearchBindingBase {
    public final RecyclerView rvSearchApps;

    public LayoutSearchVariantAppsBinding(@Nullable Object component, View root) {
        super(component, root);
        rvSearchApps = find(root, R.id.rvSearchApps);
    }

    /**
     * Passes no parent and no attach, so the caller must add getRoot() to a view tree itself.
     */
    public static LayoutSearchVariantAppsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSearchVariantAppsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // With attach true, LayoutInflater returns parent, so the binding's root is parent and the
        // id lookup searches all of it.
        return new LayoutSearchVariantAppsBinding(null, inflater.inflate(R.layout.layout_search_variant_apps, parent, attach));
    }
}
