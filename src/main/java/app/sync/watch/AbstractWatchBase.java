/*
 * Empty abstract base that adds nothing to ExceptionUtils.
 */
package app.sync.watch;

public abstract class AbstractWatchBase extends app.alarm.ui.ExceptionUtils {
}
