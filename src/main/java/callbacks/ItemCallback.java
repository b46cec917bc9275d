package callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.welrovan.android.fenlerix.presentation.alarm.ui.PostAlarmDismissActivity;

/**
 * One callback class for several screens, the body chosen by kind. Kind 15 is the post-dismiss screen's observer
 * of AlarmHomeViewModel.events, the number of alarms still on (-1 until counted): with none left the
 * "View alarms" action is hidden. An unknown kind does nothing.
 */
public final class ItemCallback implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ItemCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 15: {
                PostAlarmDismissActivity activity = (PostAlarmDismissActivity) target;
                // 2131427589 is the "View alarms" action (the binding's titleLabel).
                View viewAlarms = activity.findViewById(2131427589);
                if (viewAlarms != null && value instanceof Integer) {
                    viewAlarms.setVisibility(((Integer) value) == 0 ? View.GONE : View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
    }
}
