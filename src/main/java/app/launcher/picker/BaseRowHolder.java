package app.launcher.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder of the icon pack list. */
public abstract class BaseRowHolder extends RecyclerView.ViewHolder {
    public BaseRowHolder(View view) {
        super(view);
    }

    public abstract void bind(ItemPayload payload);
}
