/*
 * Callback that receives the number of selected items whenever it changes.
 */
package app.launcher.picker;

public interface CountListener {
   void onCountChanged(int count);
}
