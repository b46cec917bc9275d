/*
 * Exposes the ClockStyleSaveAction controller held by an implementing object.
 */
package app.settings.components;

public interface ControllerProvider {
    ClockStyleSaveAction getController();
}
