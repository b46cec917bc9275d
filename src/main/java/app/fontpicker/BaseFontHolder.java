/*
 * Common base for every row holder in FontListAdapter. It inflates the given layout resource using
 * the adapter's context. bind and onSelectionChanged do nothing by default, so a row kind
 * overrides only the one it needs.
 */
package app.fontpicker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFontHolder extends RecyclerView.ViewHolder {
    public BaseFontHolder(FontListAdapter fontListAdapter, ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(fontListAdapter.context).inflate(i, parent, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    public void bind(ListItem listItem) {
    }

    public void onSelectionChanged(boolean z) {
    }
}
