package casts;

/**
 * What is left of a cast to a class the app no longer contains: no object of that class exists, so only null
 * passes, and any other value fails as the cast would.
 */
public final class Casts {
    private Casts() {
    }

    public static void checkCast(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " cannot be cast to a class this app does not contain");
        }
    }
}
