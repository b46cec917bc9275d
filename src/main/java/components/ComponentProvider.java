package components;

/**
 * The root graph as its dependants see it: DataComponent implements it, and an AppComponent is
 * built over one (see accessors.TypeAccessorCache).
 */
public interface ComponentProvider {}
