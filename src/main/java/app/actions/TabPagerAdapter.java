/*
 * Shows a fixed list of (title, view) pairs as pager pages. instantiateItem adds the stored view
 * to the container and returns it as the page key, so isViewFromObject compares by identity and
 * destroyItem just removes the view. The stored views are reused, never recreated, so each one
 * must have no other parent when it is added.
 */
package app.actions;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import android.util.Pair;
import di.module.Intrinsics;

public final class TabPagerAdapter extends PagerAdapter {
    public final List items;

    public TabPagerAdapter(List list) {
        this.items = list;

    }

    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkParameter(viewGroup, "container");
        Intrinsics.checkParameter(obj, "obj");
        viewGroup.removeView((View) obj);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final CharSequence getPageTitle(int i) {
        return (String) ((Pair) this.items.get(i)).first;
    }

    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameter(viewGroup, "container");
        View view = (View) ((Pair) this.items.get(i)).second;
        viewGroup.addView(view);
        return view;
    }

    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkParameter(view, "view");
        Intrinsics.checkParameter(obj, "obj");
        return view == obj;
    }
}
