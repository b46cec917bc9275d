/*
 * Dependency-injection provider that assembles an AlarmScheduler from a Context, a Dispatcher and
 * nine alarm and snooze use cases. The constructor only stores the eleven providers. get() works
 * in three passes: it pulls every dependency in field order, then null-checks each one under the
 * scheduler's parameter name, then constructs the scheduler. Because all providers are called
 * before any check, each one runs once per get() even when an earlier one yields null, and a
 * failed check stops the call before any scheduler exists.
 */
package app.di3;

import alarm.AlarmScheduler;

import app.alarm.DeleteSnooze;
import app.alarm.GetAlarmById;
import app.alarm.GetAlarmsCall;
import app.alarm.GetEnabledAlarms;
import app.alarm.GetSnoozeByAlarm;
import app.alarm.InsertSnooze;
import app.alarm.IsAlarmExists;
import app.alarm.UpdateAlarm;
import app.alarm.UpdateSnooze;

import dispatch.Dispatcher;

import di.module.Intrinsics;
import javax.inject.Provider;

import android.content.Context;

/**
 * Builds a new AlarmScheduler on every get(), pulling each of its eleven dependencies from its
 * own provider.
 */
public final class AlarmViewModelFactory implements Provider {
    /**
     * These are raw providers, and get() casts each result to the type for its constructor
     * position. A provider bound to some other type therefore fails in get() with a
     * ClassCastException.
     */
    public final Provider contextProvider;
    public final Provider dispatcherProvider;
    public final Provider alarmUpdateUseCaseProvider;
    public final Provider getAlarmByIdUseCaseProvider;
    public final Provider getActiveAlarmsUseCaseProvider;
    public final Provider deleteSnoozeUseCaseProvider;
    public final Provider getSnoozeAlarmUseCaseProvider;
    public final Provider updateSnoozeUseCaseProvider;
    public final Provider insertSnoozeUseCaseProvider;
    public final Provider isAlarmExistUseCaseProvider;
    /**
     * Supplies the GetAlarmsCall that goes last into the AlarmScheduler constructor.
     */
    public final Provider getAllSnoozeUseCaseProvider;


    /**
     * Providers are stored in Provider fields, which compiles only because Provider is a Provider subtype.
     * No provider is called until get() runs.
     */
    public AlarmViewModelFactory(Provider contextProvider, Provider dispatcherProvider, Provider alarmUpdateUseCaseProvider, Provider getAlarmByIdUseCaseProvider, Provider getActiveAlarmsUseCaseProvider, Provider deleteSnoozeUseCaseProvider, Provider getSnoozeAlarmUseCaseProvider, Provider updateSnoozeUseCaseProvider, Provider insertSnoozeUseCaseProvider, Provider isAlarmExistUseCaseProvider, Provider getAllSnoozeUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.alarmUpdateUseCaseProvider = alarmUpdateUseCaseProvider;
        this.getAlarmByIdUseCaseProvider = getAlarmByIdUseCaseProvider;
        this.getActiveAlarmsUseCaseProvider = getActiveAlarmsUseCaseProvider;
        this.deleteSnoozeUseCaseProvider = deleteSnoozeUseCaseProvider;
        this.getSnoozeAlarmUseCaseProvider = getSnoozeAlarmUseCaseProvider;
        this.updateSnoozeUseCaseProvider = updateSnoozeUseCaseProvider;
        this.insertSnoozeUseCaseProvider = insertSnoozeUseCaseProvider;
        this.isAlarmExistUseCaseProvider = isAlarmExistUseCaseProvider;
        this.getAllSnoozeUseCaseProvider = getAllSnoozeUseCaseProvider;
    }

    /**
     * Declared to return Object to satisfy the raw Provider interface. The value is always a new
     * AlarmScheduler, never a cached one, so two calls give two schedulers.
     */
    @Override
    public Object get() {
        Context context = (Context) this.contextProvider.get();
        Dispatcher dispatcher = (Dispatcher) this.dispatcherProvider.get();
        UpdateAlarm alarmUpdateUseCase = (UpdateAlarm) this.alarmUpdateUseCaseProvider.get();
        GetAlarmById getAlarmByIdUseCase = (GetAlarmById) this.getAlarmByIdUseCaseProvider.get();
        GetEnabledAlarms getActiveAlarmsUseCase = (GetEnabledAlarms) this.getActiveAlarmsUseCaseProvider.get();
        DeleteSnooze deleteSnoozeUseCase = (DeleteSnooze) this.deleteSnoozeUseCaseProvider.get();
        GetSnoozeByAlarm getSnoozeAlarmUseCase = (GetSnoozeByAlarm) this.getSnoozeAlarmUseCaseProvider.get();
        UpdateSnooze updateSnoozeUseCase = (UpdateSnooze) this.updateSnoozeUseCaseProvider.get();
        InsertSnooze insertSnoozeUseCase = (InsertSnooze) this.insertSnoozeUseCaseProvider.get();
        IsAlarmExists isAlarmExistUseCase = (IsAlarmExists) this.isAlarmExistUseCaseProvider.get();
        GetAlarmsCall getAllSnoozeUseCase = (GetAlarmsCall) this.getAllSnoozeUseCaseProvider.get();
        // Checks follow fetch order, so context is examined first and getAllSnoozeUseCase last.
        Intrinsics.requireNonNullParam(context, "context");
        Intrinsics.requireNonNullParam(dispatcher, "dispatcher");
        Intrinsics.requireNonNullParam(alarmUpdateUseCase, "alarmUpdateUseCase");
        Intrinsics.requireNonNullParam(getAlarmByIdUseCase, "getAlarmByIdUseCase");
        Intrinsics.requireNonNullParam(getActiveAlarmsUseCase, "getActiveAlarmsUseCase");
        Intrinsics.requireNonNullParam(deleteSnoozeUseCase, "deleteSnoozeUseCase");
        Intrinsics.requireNonNullParam(getSnoozeAlarmUseCase, "getSnoozeAlarmUseCase");
        Intrinsics.requireNonNullParam(updateSnoozeUseCase, "updateSnoozeUseCase");
        Intrinsics.requireNonNullParam(insertSnoozeUseCase, "insertSnoozeUseCase");
        Intrinsics.requireNonNullParam(isAlarmExistUseCase, "isAlarmExistUseCase");
        Intrinsics.requireNonNullParam(getAllSnoozeUseCase, "getAllSnoozeUseCase");
        // Each dependency goes in the position that matches its provider field. Adding a
        // dependency means adding a field, a constructor parameter, a fetch, a check and an
        // argument together.
        return new AlarmScheduler(context, dispatcher, alarmUpdateUseCase, getAlarmByIdUseCase, getActiveAlarmsUseCase, deleteSnoozeUseCase, getSnoozeAlarmUseCase, updateSnoozeUseCase, insertSnoozeUseCase, isAlarmExistUseCase, getAllSnoozeUseCase);
    }

}
