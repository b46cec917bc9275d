/*
 * Declares a marker interface with no methods, implemented by RingtoneDependencies.
 */
package alarm;

public interface RingtoneSource {}
