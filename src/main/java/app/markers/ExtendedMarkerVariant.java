/*
 * Empty subtype of ExtendedMarker; it declares nothing and adds no behavior.
 */
package app.markers;

public interface ExtendedMarkerVariant extends ExtendedMarker {
}
