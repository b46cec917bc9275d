/*
 * Callback that receives an AlarmModel each time an update is reported.
 */
package app.update;

public interface UpdateListener {

    void onUpdate(AlarmModel alarmModel);
}
