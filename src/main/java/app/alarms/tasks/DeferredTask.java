/*
 * Bundles up to four untyped operands, a timestamp and a kind selector, and carries out the chosen
 * action later when run. Kind 0 records a screen change, either in the service's own
 * current-screen fields or through the host's screen tracker, depending on a flag. Kind 1 passes
 * the values to a property writer. Every other kind strips screen name and class from a bundle,
 * sanitizes it as a screen_view event and logs the transition between two events.
 */
package app.alarms.tasks;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.X3_2;

public final class DeferredTask implements Runnable {
    /**
     * Chooses the branch in run: 0 for screen tracking, 1 for property writing, anything else for
     * a screen-view log; the casts of the operand fields depend on it.
     */
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object target;
    /**
     * Timestamp given to the built event, the property writer or the transition log.
     */
    public final long time;

    public DeferredTask(Object third, Object first, Object second, Object target, long time, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.target = target;
        this.time = time;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (kind) {
            case 0: {
                ((X3_2) W3_2.b.a.zza()).getClass();
                ServiceHolder holder = (ServiceHolder) third;
                // The flag decides whether the screen is kept in the service's currentScreenId and
                // currentScreen fields or handed to the host's screen tracker.
                boolean trackOnService = holder.service.getConfig().isFlagEnabled(null, FlagStore.screenTrackingFlag);
                MeasurementService service = holder.service;
                long time = this.time;
                if (trackOnService) {
                    String name = (String) first;
                    // A null name means no event is built and only the screen id is recorded.
                    if (name == null) {
                        String screenId = (String) second;
                        service.getScheduler().verifyThread();
                        String currentId = service.currentScreenId;
                        // The id is replaced, and the stored screen cleared, only when no id is
                        // set yet or the ids match; a different existing id is left as it was.
                        if (currentId == null || currentId.equals(screenId)) {
                            service.currentScreenId = screenId;
                            service.currentScreen = null;
                        }
                    } else {
                        EventHolder event = new EventHolder((String) target, name, time);
                        String screenId = (String) second;
                        service.getScheduler().verifyThread();
                        String currentId = service.currentScreenId;
                        if (currentId != null) {
                            currentId.equals(screenId);
                        }
                        // With a name present, the id and event overwrite the current values
                        // whatever was stored before.
                        service.currentScreenId = screenId;
                        service.currentScreen = event;
                    }
                } else {
                    String name = (String) first;
                    if (name == null) {
                        // The tracker receives a null event when no name is given.
                        ListenerHolder screenTracker = service.host.screenTracker;
                        MeasurementHost.verifyComponent(screenTracker);
                        screenTracker.setScreen((String) second, null);
                    } else {
                        EventHolder event = new EventHolder((String) target, name, time);
                        ListenerHolder screenTracker = service.host.screenTracker;
                        MeasurementHost.verifyComponent(screenTracker);
                        screenTracker.setScreen((String) second, event);
                    }
                }
                return;
            }
            case 1: {
                PropertyWriter writer = (PropertyWriter) third;
                String firstValue = (String) first;
                String secondValue = (String) second;
                // Argument order to write differs from field order: time first, then target, first
                // and second.
                writer.write(this.time, target, firstValue, secondValue);
                return;
            }
            default: {
                ListenerHolder listenerHolder = (ListenerHolder) third;
                Bundle bundle = (Bundle) first;
                EventHolder event = (EventHolder) second;
                EventHolder otherEvent = (EventHolder) target;
                // Removes the screen keys from the passed bundle itself, before it is sanitized
                // for the screen_view event.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                EventParamsHelper paramsHelper = ((MeasurementHost) listenerHolder.owner).paramsHelper;
                MeasurementHost.verifyModule(paramsHelper);
                Bundle params = paramsHelper.sanitizeBundle("screen_view", bundle, null, false);
                // Logs the move from event to otherEvent at this task's time with the sanitized
                // params.
                listenerHolder.logScreenTransition(event, otherEvent, this.time, true, params);
                return;
            }
        }
    }
}
