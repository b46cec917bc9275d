package app.compat;

/** The unit a ThemeUnitHolder pairs with a level; the first commit names none of its members. */
public final class ItemMarker {
}
