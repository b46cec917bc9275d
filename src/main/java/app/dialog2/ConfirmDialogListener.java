/*
 * Handles a click on a PermissionDialog button. Both branches take the dialog out of the shared
 * activeDialogs map by its key and call every pending permission callback. They pass true when
 * kind is 0 and false for any other kind.
 */
package app.dialog2;

import android.content.DialogInterface;

import java.util.Iterator;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the granting branch; every other value, negative ones included, selects the
     * denying branch.
     */
    public final int kind;
    public final PermissionDialog dialog;

    public ConfirmDialogListener(PermissionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog2, int which) {
        PermissionDialog dialog = this.dialog;
        // Kind 0 reports the request as granted, any other kind as denied.
        switch (kind) {
            case 0: {
                di.module.Intrinsics.checkNotNullParameter(dialog, "this$0");
                PermissionDialog.activeDialogs.remove(dialog.key);
                Iterator it = dialog.pendingPermissions.iterator();
                while (it.hasNext()) {
                    ((kotlin.jvm.functions.Function1) it.next()).invoke(Boolean.TRUE);
                }
                return;
            }
            default: {
                di.module.Intrinsics.checkNotNullParameter(dialog, "this$0");
                PermissionDialog.activeDialogs.remove(dialog.key);
                Iterator it2 = dialog.pendingPermissions.iterator();
                while (it2.hasNext()) {
                    ((kotlin.jvm.functions.Function1) it2.next()).invoke(Boolean.FALSE);
                }
                return;
            }
        }
    }
}
