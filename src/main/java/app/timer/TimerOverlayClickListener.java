/*
 * Click listener for the timer overlay buttons: the action chosen at construction picks restart or
 * stop, and both send an overlay-sourced event through the same timer URI.
 */
package app.timer;

import android.os.Bundle;
import android.view.View;

import app.launcher.picker.ActionButtonsView;

import navigation.ResultUtils;

public final class TimerOverlayClickListener implements View.OnClickListener {
    public final int action;
    public final ActionButtonsView view;

    public TimerOverlayClickListener(ActionButtonsView view, int action) {
        this.action = action;
        this.view = view;
    }

    // Action 0 restarts the timer, any other value stops it.
    @Override
    public final void onClick(View clickedView) {
        switch (action) {
            case 0:
                // Only event_extra differs between the branches; eventsrc marks the overlay as
                // where the request came from.
                Bundle bundle = new Bundle();
                bundle.putString("eventsrc", "overlay");
                bundle.putString("event_extra", "restart_timer");
                // A fresh bundle per click keeps one request's extras out of the next.
                ResultUtils.openUri(view.getContext(), "media://minus_one?feature_type=fenlerix&tab=Timer", bundle);
                break;
            default:
                Bundle bundle2 = new Bundle();
                bundle2.putString("eventsrc", "overlay");
                bundle2.putString("event_extra", "stop_timer");
                ResultUtils.openUri(view.getContext(), "media://minus_one?feature_type=fenlerix&tab=Timer", bundle2);

        }
    }
}
