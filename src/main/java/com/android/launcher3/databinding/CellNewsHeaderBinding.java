/*
 * Shows a header title in tvHeader with a deferred update. setHeaderTitle stores the text, marks
 * the binding dirty and requests a rebind. executeBindings later writes the text once and clears
 * the flag.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.launcher3.R;

/** Binding of cell_news_header: a list header whose variable headerTitle is shown in tvHeader. */
public class CellNewsHeaderBinding extends SearchBindingBase {
    public final TextView tvHeader;
    private String headerTitle;
    /**
     * True between setHeaderTitle and the next executeBindings; hasPendingBindings reports it.
     */
    private boolean dirty;

    public CellNewsHeaderBinding(@Nullable Object component, View root) {
        super(component, root);
        tvHeader = find(root, R.id.tvHeader);
    }

    public static CellNewsHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return new CellNewsHeaderBinding(null, inflater.inflate(R.layout.cell_news_header, parent, attach));
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(@Nullable String headerTitle) {
        this.headerTitle = headerTitle;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The text is written only after a set, so repeated rebinds write it once. A null title
        // shows as empty text, since TextView treats null as empty.
        if (dirty) {
            dirty = false;
            tvHeader.setText(headerTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
