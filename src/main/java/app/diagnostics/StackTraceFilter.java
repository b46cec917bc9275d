/*
 * Contract for code that takes a stack trace array and returns a filtered one.
 */
package app.diagnostics;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] input);
}
