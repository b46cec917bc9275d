/*
 * An enum with two constants, LOW_POWER and HIGH_SPEED, carrying no fields or methods.
 */
package app.alarm.mode;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
