/*
 * Handles the two buttons of the draw-over permission dialog, chosen by the action code: 0 is
 * continue and any other value is dismiss. Both paths log an analytics screen name and then close
 * the dialog. Continue hands the activity to a helper when overlay drawing is not yet allowed,
 * while dismiss posts PendingAlarmPermission on the event bus.
 */
package app.fenlerix.main;

import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.MiscUtilsKt;
import events.EventBus;
import events.PendingAlarmPermission;
import app.clock.onboarding.ScreenAnalyticsViewModel;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final int action;
    public final DrawOverPermissionDialog dialog;

    public OverlayPermissionClickListener(DrawOverPermissionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DrawOverPermissionDialog dialog = this.dialog;
        switch (this.action) {
            case 0: {
                ScreenAnalyticsViewModel viewModel = dialog.viewModel;
                ScreenAnalyticsViewModel.logScreen$default(viewModel, "MinusOne_Alarm_DrawOverPermissionRequest_Continue_Clicked");
                FragmentActivity activity = dialog.getActivity();
                // A missing activity is treated like a denied permission, but the helper is then
                // skipped because it needs a non-null activity; the dialog is still dismissed.
                if (activity == null || !Settings.canDrawOverlays(activity)) {
                    FragmentActivity hostActivity = dialog.getActivity();
                    if (hostActivity != null) {
                        MiscUtilsKt.declineFix(hostActivity);
                    }
                }
                dialog.dismissDialog();
                return;
            }
            default: {
                ScreenAnalyticsViewModel viewModel = dialog.viewModel;
                ScreenAnalyticsViewModel.logScreen$default(viewModel, "MinusOne_Alarm_DrawOverPermissionRequest_Dismiss_Clicked");
                // ViewEventHandlerCoroutine handles this same event type by flagging a pending
                // alarm permission on ClockMainView.
                EventBus.send(PendingAlarmPermission.INSTANCE);
                dialog.dismissDialog();
                return;
            }
        }
    }
}
