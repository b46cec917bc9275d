/*
 * Holder for a status row in AppListAdapter. Its text view takes the primary text color once at
 * construction, and each bind picks one of two strings and a visibility from the adapter's
 * showHidden flag and row layout.
 */
package app.launcher.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.actions.DataStores;
import di.module.Intrinsics;

public final class StatusViewHolder extends BaseViewHolder {
    
    public final TextView titleView;
    public final AppListAdapter adapter;

    public StatusViewHolder(AppListAdapter adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
        View findViewById = view.findViewById(android.R.id.text1);
        Intrinsics.requireNonNullResult(findViewById, "findViewById(...)");
        TextView textView = (TextView) findViewById;
        this.titleView = textView;
        Context context = textView.getContext();
        Intrinsics.requireNonNullResult(context, "getContext(...)");
        textView.setTextColor(DataStores.getPrimaryTextColor(context));
    }

    @Override
    public final void bind(ItemPayload payload) {
        super.bind(payload);
        // Adapter state is read at bind time, so the row changes only when the adapter rebinds it.
        boolean showHidden = adapter.showHidden;
        TextView textView = titleView;
        int status;
        if (showHidden) {
            status = 2132017565;
        } else {
            status = 2132017566;
        }
        textView.setText(status);
        boolean visible;
        if (showHidden) {
            visible = true;
        } else {
            // With hidden rows not shown, the row hides when dividerIndex is two before the end:
            // with 5 rows, dividerIndex 3 hides it while dividerIndex 2 keeps it visible.
            visible = adapter.dividerIndex != adapter.rows.size() - 2;
        }
        DataStores.setVisible(textView, visible);
    }
}
