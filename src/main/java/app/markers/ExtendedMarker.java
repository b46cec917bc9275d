/*
 * Adds no members; it only narrows MutableListMarker to a subtype.
 */
package app.markers;

public interface ExtendedMarker extends MutableListMarker {
}
