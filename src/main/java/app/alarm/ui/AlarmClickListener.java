/*
 * Routes every click on the alarm editor's controls through one listener whose action number picks
 * the behaviour. Actions 0 and 1 pick AM or PM, 2 saves the picked time and 7 opens the
 * confirmation dialog. Actions 3 and 4 open the shared VolumeListDialog with a preselected value,
 * and 5 and 6 toggle a repeat-day shortcut. Any other number creates a new alarm from the picked
 * time. Each branch reads the activity's view model, picker and flags when the click happens, so
 * the activity must have set them before the first click.
 */
package app.alarm.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.lifecycle.ViewModelKt;

import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;

import alarm.viewmodel.AlarmEditViewModel;
import alarm.viewmodel.CreateAlarmAction;
import alarm.viewmodel.SaveAlarm;
import alarm.viewmodel.SelectAllWeekDaysJob;
import alarm.viewmodel.SelectFirstAndLastWeekDaysJob;

import app.model2.JobSpec;

import kotlin.Pair;

import di.module.Intrinsics;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * The action is fixed at construction and never changes, so each instance always runs the same
 * branch.
 */
public final class AlarmClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 7 have their own cases, and any other value, such as 9
     * or -1, falls to default and creates an alarm.
     */
    public final int action;
    public final AddAlarmActivity activity;

    public AlarmClickListener(AddAlarmActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AddAlarmActivity addAlarmActivity = this.activity;
        switch (action) {
            case 0: {
                int extra = AddAlarmActivity.NO_EXTRA;
                Intrinsics.checkNotNullParameter(addAlarmActivity, "this$0");
                // The view the activity finds under am_label is clicked before AM is recorded, so
                // that view's own click handler runs first. updateTimeDisplay then redraws with
                // the new half of the day.
                addAlarmActivity.findViewByName("am_label").performClick();
                addAlarmActivity.setAmPmSelected(true);
                addAlarmActivity.updateTimeDisplay();
                return;
            }
            case 1: {
                int extra = AddAlarmActivity.NO_EXTRA;
                Intrinsics.checkNotNullParameter(addAlarmActivity, "this$0");
                // Mirror of case 0 for PM: the pm_label view is clicked and the flag is set to
                // false instead of true.
                addAlarmActivity.findViewByName("pm_label").performClick();
                addAlarmActivity.setAmPmSelected(false);
                addAlarmActivity.updateTimeDisplay();
                return;
            }
                case 2: {
                    int extra = AddAlarmActivity.NO_EXTRA;
                    Intrinsics.checkNotNullParameter(addAlarmActivity, "this$0");
                    // Only the exact style digital reads the custom digital picker; every other
                    // clockStyle reads the framework TimePicker field.
                    if (Intrinsics.areEqual(addAlarmActivity.clockStyle, "digital")) {
                        Pair selectedTime = addAlarmActivity.getBinding().includedBinding.digitalTimePicker.getSelectedTime();
                        // The digital picker can report no selection; then nothing is saved and
                        // the click ends without effect.
                        if (selectedTime != null) {
                            AlarmEditViewModel alarmEditViewModel = addAlarmActivity.viewModel;
                            // An unset view model ends the click with an exception, so a save can
                            // never start before the activity has created it.
                            if (alarmEditViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // The pair carries boxed numbers, hour first and minute second,
                            // unboxed through Number so any numeric type works.
                            int hour = ((Number) selectedTime.getFirst()).intValue();
                            int minute = ((Number) selectedTime.getSecond()).intValue();
                            // SaveAlarm runs in the view model's own scope on its background
                            // dispatcher, so the save is tied to the view model's lifetime and
                            // runs off the main thread. onClick returns before the save finishes.
                            Intrinsics.launch(ViewModelKt.getViewModelScope(alarmEditViewModel), alarmEditViewModel.dispatcher.background, null,
                                    new SaveAlarm(alarmEditViewModel, hour, minute, null), 2);
                        }
                    } else {
                        // The framework TimePicker reports the hour in 24-hour form, 0 to 23, so
                        // 7:05 PM reaches SaveAlarm as hour 19 and minute 5.
                        TimePicker timePicker = addAlarmActivity.timePicker;
                        if (timePicker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("timePicker");
                            throw null;
                        }
                        int hour = timePicker.getHour();
                        // The same timePicker field is read and null-checked a second time for the
                        // minute.
                        TimePicker minutePicker = addAlarmActivity.timePicker;
                        if (minutePicker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("timePicker");
                            throw null;
                        }
                        int minute = minutePicker.getMinute();
                        AlarmEditViewModel alarmEditViewModel = addAlarmActivity.viewModel;
                        if (alarmEditViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.launch(ViewModelKt.getViewModelScope(alarmEditViewModel), alarmEditViewModel.dispatcher.background, null,
                                new SaveAlarm(alarmEditViewModel, hour, minute, null), 2);
                    }
                    return;
                }
                case 3: {
                    int extra = AddAlarmActivity.NO_EXTRA;
                    Intrinsics.checkNotNullParameter(addAlarmActivity, "this$0");
                    // Case 3 clears pendingTimeUpdate and case 4 sets it before showing the same
                    // dialog class, so the flag records which of the two branches opened it last.
                    addAlarmActivity.pendingTimeUpdate = false;
                    VolumeListDialog newInstance = new VolumeListDialog();
                    // Values come from the stored alarm only while the time is unchanged and a
                    // current alarm exists. A changed time or a null currentAlarm falls through to
                    // the view model's snoozeDelay pair below.
                    if (!addAlarmActivity.timeChanged) {
                        AlarmEditViewModel alarmEditViewModel = addAlarmActivity.viewModel;
                        if (alarmEditViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        JobSpec jobSpec = alarmEditViewModel.currentAlarm;
                        if (jobSpec != null) {
                            Bundle bundle = new Bundle();
                            // The stored alarm's limit and timeUnit become the preselected amount
                            // and unit. This branch passes dialogType volumeList, and case 4
                            // passes snoozeList to the same dialog class.
                            bundle.putInt("selectedDelay", jobSpec.limit);
                            bundle.putSerializable("timeunit", jobSpec.timeUnit);
                            bundle.putString("dialogType", "volumeList");
                            newInstance.setArguments(bundle);
                            // The fragment tag is VolumeListDialog's canonical class name, so
                            // cases 3 and 4 show their dialogs under the same tag.
                            newInstance.show(addAlarmActivity.getSupportFragmentManager(), VolumeListDialog.class.getCanonicalName());
                            AlarmEditViewModel viewModel = addAlarmActivity.viewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // The event is logged only after show returns, with the view model's
                            // alarm type text attached.
                            AlarmEditViewModel.logEvent(viewModel, "MinusOne_Alarm_IncreaseVolume_Click", null, viewModel.getAlarmTypeText(), 26);
                            return;
                        }
                    }
                    AlarmEditViewModel alarmEditViewModel = addAlarmActivity.viewModel;
                    if (alarmEditViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Bundle bundle = new Bundle();
                    // snoozeDelay is a pair of amount and unit. The amount is unboxed through
                    // Number and the unit is cast to Serializable for the bundle, so a unit that
                    // is not Serializable throws ClassCastException here.
                    bundle.putInt("selectedDelay", ((Number) alarmEditViewModel.snoozeDelay.getFirst()).intValue());
                    bundle.putSerializable("timeunit", (Serializable) alarmEditViewModel.snoozeDelay.getSecond());
                    bundle.putString("dialogType", "volumeList");
                    newInstance.setArguments(bundle);
                    newInstance.show(addAlarmActivity.getSupportFragmentManager(), VolumeListDialog.class.getCanonicalName());
                    AlarmEditViewModel viewModel = addAlarmActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    AlarmEditViewModel.logEvent(viewModel, "MinusOne_Alarm_IncreaseVolume_Click", null, viewModel.getAlarmTypeText(), 26);
                    return;
                }
                case 4: {
                    int extra = AddAlarmActivity.NO_EXTRA;
                    Intrinsics.checkNotNullParameter(addAlarmActivity, "this$0");
                    // Sets the flag that case 3 clears, before the same dialog class is shown.
                    addAlarmActivity.pendingTimeUpdate = true;
                    VolumeListDialog newInstance = new VolumeListDialog();
                    if (!addAlarmActivity.timeChanged) {
                        AlarmEditViewModel alarmEditViewModel = addAlarmActivity.viewModel;
                        if (alarmEditViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        JobSpec jobSpec = alarmEditViewModel.currentAlarm;
                        if (jobSpec != null) {
                            Bundle bundle = new Bundle();
                            // When the amount comes from a stored alarm, its priority is sent and
                            // the unit is always MINUTES, so a priority of 10 preselects 10
                            // minutes.
                            bundle.putInt("selectedDelay", jobSpec.priority);
                            bundle.putSerializable("timeunit", TimeUnit.MINUTES);
                            bundle.putString("dialogType", "snoozeList");
                            newInstance.setArguments(bundle);
                            newInstance.show(addAlarmActivity.getSupportFragmentManager(), VolumeListDialog.class.getCanonicalName());
                            AlarmEditViewModel viewModel = addAlarmActivity.viewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            AlarmEditViewModel.logEvent(viewModel, "MinusOne_Alarm_SnoozeDuration_Click", null, viewModel.getAlarmTypeText(), 26);
                            return;
                        }
                    }
                    AlarmEditViewModel alarmEditViewModel = addAlarmActivity.viewModel;
                    if (alarmEditViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Bundle bundle = new Bundle();
                    // The fallback takes both the amount and the unit from autoDismissDelay
                    // instead of fixing minutes, so a pair of 30 and SECONDS preselects 30
                    // seconds.
                    bundle.putInt("selectedDelay", ((Number) alarmEditViewModel.autoDismissDelay.getFirst()).intValue());
                    bundle.putSerializable("timeunit", (Serializable) alarmEditViewModel.autoDismissDelay.getSecond());
                    bundle.putString("dialogType", "snoozeList");
                    newInstance.setArguments(bundle);
                    newInstance.show(addAlarmActivity.getSupportFragmentManager(), VolumeListDialog.class.getCanonicalName());
                    AlarmEditViewModel viewModel = addAlarmActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    AlarmEditViewModel.logEvent(viewModel, "MinusOne_Alarm_SnoozeDuration_Click", null, viewModel.getAlarmTypeText(), 26);
                    return;
                }
                    case 5: {
                        int extra = AddAlarmActivity.NO_EXTRA;
                        Intrinsics.checkNotNullParameter(addAlarmActivity, "this$0");
                        // The view's selected state is flipped before it is read, so the job gets
                        // the new state: an unselected shortcut becomes selected and sends true.
                        view.setSelected(!view.isSelected());
                        AlarmEditViewModel alarmEditViewModel = addAlarmActivity.viewModel;
                        if (alarmEditViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        boolean isSelected = view.isSelected();
                        SelectAllWeekDaysJob selectAllWeekDaysJob = new SelectAllWeekDaysJob(alarmEditViewModel, isSelected, null);
                        // The job runs on the view model's mainScope, not viewModelScope, and the
                        // listener returns at once, so the event below is logged whether or not
                        // the job has run yet.
                        Intrinsics.launch(alarmEditViewModel.mainScope, null, null, selectAllWeekDaysJob, 3);
                        AlarmEditViewModel viewModel = addAlarmActivity.viewModel;
                        if (viewModel != null) {
                            // The Weekdays label marks the event as coming from this shortcut;
                            // case 6 sends Weekend under the same event name.
                            AlarmEditViewModel.logEvent(viewModel, "MinusOne_Alarm_RepeatAlarms_Click", "Weekdays", viewModel.getAlarmTypeText(), 24);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    case 6: {
                        int extra = AddAlarmActivity.NO_EXTRA;
                        Intrinsics.checkNotNullParameter(addAlarmActivity, "this$0");
                        view.setSelected(!view.isSelected());
                        AlarmEditViewModel alarmEditViewModel = addAlarmActivity.viewModel;
                        if (alarmEditViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        boolean isSelected = view.isSelected();
                        // Same flow as case 5, with the first-and-last-weekdays job in place of
                        // the all-weekdays job.
                        SelectFirstAndLastWeekDaysJob selectFirstAndLastWeekDaysJob = new SelectFirstAndLastWeekDaysJob(alarmEditViewModel, isSelected, null);
                        Intrinsics.launch(alarmEditViewModel.mainScope, null, null, selectFirstAndLastWeekDaysJob, 3);
                        AlarmEditViewModel viewModel = addAlarmActivity.viewModel;
                        if (viewModel != null) {
                            AlarmEditViewModel.logEvent(viewModel, "MinusOne_Alarm_RepeatAlarms_Click", "Weekend", viewModel.getAlarmTypeText(), 24);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    case 7: {
                        int extra = AddAlarmActivity.NO_EXTRA;
                        Intrinsics.checkNotNullParameter(addAlarmActivity, "this$0");
                        // Only opens the dialog; no time is read or saved in this branch.
                        addAlarmActivity.showConfirmationDialog();
                        return;
                    }
                    default: {
                        int extra = AddAlarmActivity.NO_EXTRA;
                        Intrinsics.checkNotNullParameter(addAlarmActivity, "this$0");
                        Pair selectedTime;
                        // Unlike case 2, the analog path below always builds a pair, so a null
                        // selectedTime can only come from the digital picker.
                        if (Intrinsics.areEqual(addAlarmActivity.clockStyle, "digital")) {
                            selectedTime = addAlarmActivity.getBinding().includedBinding.digitalTimePicker.getSelectedTime();
                        } else {
                            TimePicker timePicker = addAlarmActivity.timePicker;
                            if (timePicker == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("timePicker");
                                throw null;
                            }
                            Integer pickedHour = timePicker.getHour();
                            TimePicker minutePicker = addAlarmActivity.timePicker;
                            if (minutePicker == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("timePicker");
                                throw null;
                            }
                            Integer pickedMinute = minutePicker.getMinute();
                            // Boxing hour and minute into a Pair lets both clock styles share the
                            // unpacking code below.
                            selectedTime = new Pair(pickedHour, pickedMinute);
                        }
                        if (selectedTime != null) {
                            AlarmEditViewModel alarmEditViewModel = addAlarmActivity.viewModel;
                            if (alarmEditViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            int hour = ((Number) selectedTime.getFirst()).intValue();
                            int minute = ((Number) selectedTime.getSecond()).intValue();
                            // CreateAlarmAction is launched in viewModelScope with no dispatcher
                            // given, unlike SaveAlarm in case 2, which goes to the background
                            // dispatcher.
                            Intrinsics.launch(ViewModelKt.getViewModelScope(alarmEditViewModel), null, null,
                                    new CreateAlarmAction(alarmEditViewModel, hour, minute, null), 3);
                        }
                        return;
                    }
                }
            }
        }
