package app.launcher.picker;

import android.view.View;

/** The icon pack list's header text (its layout holds the text). */
public final class LoadingViewHolder extends BaseRowHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ItemPayload payload) {
    }
}
