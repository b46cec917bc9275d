/*
 * Responds to every alarm update by delivering code 3, whatever the model holds.
 */
package app.update;

import delivery.DeliverBlock;

public final class StatusUpdateListener implements UpdateListener {
    @Override
    public final void onUpdate(AlarmModel alarmModel) {
        DeliverBlock.INSTANCE.deliver(3);
    }
}
