/*
 * Long-click listener that either sets an item's hidden state through HiddenItemsController or
 * passes the event to a WorkspaceTouchListener, depending on the kind; position is the item id
 * given to setItemHidden.
 */
package app.workspace;

import android.view.View;

import com.android.launcher3.touch.WorkspaceTouchListener;

public final class WorkspaceLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public WorkspaceLongClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    // Kind 0 shows the item again, kind 1 hides it; any other kind forwards to the touch listener.
    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0:
                HiddenItemsController hiddenItemsController = (HiddenItemsController) target;
                hiddenItemsController.setItemHidden(position, false);
                // Returning true consumes the long click, so the view does not also handle it as a
                // regular click.
                return true;
            case 1:
                HiddenItemsController hidingController = (HiddenItemsController) target;
                hidingController.setItemHidden(position, true);
                return true;
            default:
                // For any other kind the target must be a WorkspaceTouchListener, and the returned
                // value decides whether the long click is consumed.
                return WorkspaceTouchListener.a((WorkspaceTouchListener) target, position, view);
        }
    }
}
