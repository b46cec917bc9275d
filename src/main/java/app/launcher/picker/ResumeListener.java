/*
 * Callback with one method, onResume, that takes no arguments.
 */
package app.launcher.picker;

public interface ResumeListener {
   void onResume();
}
