/*
 * Dialog button listener bound to a BlankActivity. Kind 0 finishes the activity, and any other
 * kind calls its proceed method. The which argument is never read, so the action is fixed when the
 * listener is built, whatever button reports the click.
 */
package app.actions;

import android.content.DialogInterface;

import ch.android.launcher.BlankActivity;

import di.module.Intrinsics;

public final class DialogClickListener2 implements DialogInterface.OnClickListener
{
    public final int kind;
    public final BlankActivity activity;

    public DialogClickListener2(BlankActivity blankActivity, int kind)
    {
        this.kind = kind;
        this.activity = blankActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        int kind = this.kind;
        BlankActivity activity = this.activity;
        switch (kind)
        {
            case 0:
            {
                int i = BlankActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish() is the only call on this path, so proceed is not reached.
                activity.finish();
                return;
            }
            default:
            {
                int i= BlankActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.proceed();
                return;
            }
        }
    }
}
