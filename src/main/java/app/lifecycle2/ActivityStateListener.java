/*
 * Two-method callback contract, with no arguments or results, for start and stop notifications.
 */
package app.lifecycle2;

public interface ActivityStateListener {
    void onStart();

    void onStop();
}
