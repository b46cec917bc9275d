/*
 * Receiver for an Exception reported through onError.
 */
package app.event;

public interface ErrorListener {

    void onError(Exception ex);
}
