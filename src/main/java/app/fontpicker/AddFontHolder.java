/*
 * Adapter row that opens the system file picker so the user can add a font. Each bind makes the
 * row its own click target and sets its icon view through DataStores, using the adapter's
 * activity. A click sends a GET_CONTENT intent for any openable file type through that activity
 * with request code 0. The activity's result handling then receives the picked file.
 */
package app.fontpicker;

import ch.android.launcher.R;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import ch.android.launcher.font.settingsui.FontSelectionActivity;

import app.actions.DataStores;

import kotlin.jvm.internal.Intrinsics;

public final class AddFontHolder extends BaseFontHolder implements View.OnClickListener {
    public final FontListAdapter adapter;

    public AddFontHolder(FontListAdapter adapter, ViewGroup parent) {
        super(adapter, parent, R.layout.font_item_add_font);
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.adapter = adapter;
    }

    @Override
    public final void bind(ListItem item) {
        // Set again on every bind, so a recycled row view always routes its click back to this
        // holder.
        this.itemView.setOnClickListener(this);
        View findViewById = this.itemView.findViewById(android.R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        DataStores.setIcon((ImageView) findViewById, DataStores.getIcon(this.adapter.activity));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        ComponentActivity activity = this.adapter.activity;
        // reading the field makes sure FontSelectionActivity is initialized
        int m = FontSelectionActivity.stable;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        // OPENABLE limits the picker to items that can be opened as a stream, so the returned URI
        // can be read.
        intent.addCategory("android.intent.category.OPENABLE");
        // A wildcard MIME type means the picker does not filter by font format; the type of the
        // picked file is not checked here.
        intent.setType("*/*");
        // Request code 0 is how the activity's result callback tells this pick apart from others.
        activity.startActivityForResult(intent, 0);
    }
}
