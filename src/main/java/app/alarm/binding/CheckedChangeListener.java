/*
 * Routes checkbox and switch changes to alarm view models, choosing the handler by the action code
 * fixed at construction and casting the public target field to match. Codes 0 to 2 act on an alarm
 * edit view model, setting a countdown, snooze text or ringtone; any other code toggles one alarm
 * from a list item. Each branch acts only when the button is pressed, and target must be set
 * before the first change arrives.
 */
package app.alarm.binding;

import android.app.Application;
import android.content.Context;
import android.widget.CompoundButton;

import com.welrovan.android.fenlerix.data.model.RingToneModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import app.alarm.notification.NotificationHelper;
import reminders.ReminderSource;
import alarm.viewmodel.AlarmEditViewModel;
import alarm.viewmodel.AlarmListItem;
import alarm.viewmodel.AlarmViewModel;
import alarm.viewmodel.SnoozeTextUpdater;
import alarm.viewmodel.ToggleAlarmCoroutine;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public Object target;
    // Selects which toggle this listener handles and how target is cast.
    public final int action;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RingToneModel ringTone;
        switch (action) {
            case 0: {
                AlarmEditViewModel viewModel = (AlarmEditViewModel) target;
                di.module.Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
                // Checks pressed state so only touch-driven changes act, not ones set from code
                // while the button is unpressed.
                if (compoundButton.isPressed()) {
                    if (isChecked) {
                        // On gives a 30-second countdown pair, off a zero-second one.
                        int n = 30;
                        viewModel.startCountdown(new Pair(n, TimeUnit.SECONDS));
                    } else {
                        int n2 = 0;
                        viewModel.startCountdown(new Pair(n2, TimeUnit.SECONDS));
                    }
                }
                break;
            }
            case 1: {
                AlarmEditViewModel viewModel = (AlarmEditViewModel) target;
                di.module.Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
                if (compoundButton.isPressed()) {
                    // Checked passes 5 to the snooze updater and unchecked passes -1; the updater
                    // runs as a coroutine on the model's main scope.
                    int checked = isChecked ? 5 : -1;
                    SnoozeTextUpdater updater = new SnoozeTextUpdater(checked, viewModel, null);
                    di.module.Intrinsics.launch(viewModel.mainScope, null, null, updater, 3);
                }
                break;
            }
            case 2: {
                AlarmEditViewModel viewModel = (AlarmEditViewModel) target;
                di.module.Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
                if (compoundButton.isPressed()) {
                    if (isChecked) {
                        List list = (List) viewModel.ringtoneList.getValue();
                        // Takes the second ringtone in the list, or the default first entry when
                        // it holds no other; a null list sets a null ringtone.
                        ringTone = list != null ? (RingToneModel) list.get(list.size() > 1 ? 1 : 0) : null;
                        viewModel.setRingtone(ringTone);
                    } else {
                        Application app = viewModel.app;
                        // Off falls back to the ringtone that e_2.N builds from the application.
                        RingToneModel defaultRingToneModel = com.bumptech.glide.e_2.N(app);
                        viewModel.setRingtone(defaultRingToneModel);
                    }
                }
                break;
            }
            default: {
                AlarmListItem item = (AlarmListItem) target;
                di.module.Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
                if (compoundButton.isPressed()) {
                    ReminderSource reminderSource = item.reminderSource;
                    if (reminderSource != null) {
                        // The reminder source must be an AlarmViewModel here, or the cast throws.
                        AlarmViewModel alarmViewModel = (AlarmViewModel) reminderSource;
                        Context context = alarmViewModel.context;
                        // Turning an alarm on needs notifications enabled, while turning it off
                        // always goes through; the toggle then runs on the background scope.
                        if (NotificationHelper.INSTANCE.checkNotificationsEnabled(context) || !isChecked) {
                            ToggleAlarmCoroutine toggleAlarmCoroutine = new ToggleAlarmCoroutine(alarmViewModel, item, isChecked, null);
                            di.module.Intrinsics.launch(alarmViewModel.backgroundScope, null, null, toggleAlarmCoroutine, 3);
                        } else {
                            // With notifications off, the switch is flipped back and
                            // alarmsLiveData gets false.
                            compoundButton.setChecked(false);
                            alarmViewModel.alarmsLiveData.postValue(Boolean.FALSE);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * The action code is fixed here, while target is assigned afterwards through its public field.
     */
    public CheckedChangeListener(int n2) {
        this.action = n2;
    }
}
