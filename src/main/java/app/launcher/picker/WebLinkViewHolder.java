/*
 * Holder for a static row (bind does nothing) whose click opens a link: it parses a URI string
 * resource into an Intent, appends a q query parameter taken from another string resource, and
 * starts the activity. A missing handler is ignored silently; any other throwable, checked ones
 * from parsing included, is rethrown unchanged.
 */
package app.launcher.picker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import di.module.Intrinsics;

public final class WebLinkViewHolder extends BaseViewHolder {

    public WebLinkViewHolder(AppListAdapter adapter, View view) {
        super(adapter, view);
    }

    @Override
    public final void bind(ItemPayload payload) {
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.requireNonNullParam(v, "v");
        try {
            try {
                Intent intent = Intent.parseUri(v.getContext().getString(2132017801), 0);
                Uri searchUri = intent.getData();
                // The parsed Intent must carry data, otherwise this throws before anything is
                // started.
                Intrinsics.requireNonNull(searchUri);
                String queryTemplate = v.getContext().getString(2132017707);
                // appendQueryParameter encodes the text and adds it after any query the URI
                // already has.
                Uri updatedUri = searchUri.buildUpon().appendQueryParameter("q", queryTemplate).build();
                intent.setData(updatedUri);
                intent.addFlags(268435456);
                v.getContext().startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        } catch (Throwable thrown) {
            // Everything except ActivityNotFoundException reaches this catch and is passed on
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from parseUri) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
