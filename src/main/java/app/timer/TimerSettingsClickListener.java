/*
 * Click listener for two timer settings buttons, chosen by the action passed in: it either opens a
 * list dialog for the auto-dismiss delay, filled in from the view model, or goes back.
 */
package app.timer;

import kotlin.Pair;

import android.os.Bundle;
import android.view.View;

import app.alarm.ui.VolumeListDialog;

import com.welrovan.android.fenlerix.presentation.timer.ui.TimerSettingsActivity;

import java.io.Serializable;

public final class TimerSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final TimerSettingsActivity activity;

    public TimerSettingsClickListener(TimerSettingsActivity timerSettingsActivity, int action) {
        this.action = action;
        this.activity = timerSettingsActivity;
    }

    // Action 0 opens the auto-dismiss picker, any other value navigates back.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VolumeListDialog newInstance = new VolumeListDialog();
                Pair pair2 = activity.getViewModel().duration;
                Bundle bundle = new Bundle();
                // The pair's first element may be any Number and is narrowed to int, e.g. a Long 5
                // becomes 5; the second is cast to Serializable, so a unit that is not
                // serializable throws ClassCastException.
                bundle.putInt("selectedDelay", ((Number) pair2.getFirst()).intValue());
                bundle.putSerializable("timeunit", (Serializable) pair2.getSecond());
                bundle.putString("dialogType", "AutoDismissList");
                newInstance.setArguments(bundle);
                // The dialog's canonical class name serves as its fragment manager tag.
                newInstance.show(activity.getSupportFragmentManager(), VolumeListDialog.class.getCanonicalName());
                break;
            default:
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
