/*
 * Marker type for click listeners handed to list rows; it declares no methods.
 */
package alarm.viewmodel;

public interface ItemClickListener {
}
