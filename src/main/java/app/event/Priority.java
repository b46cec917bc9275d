/*
 * Three priority levels for Event, of which Event.of assigns DEFAULT.
 */
package app.event;

public enum Priority {
    DEFAULT,

    VERY_LOW,

    HIGHEST
}
