package app.image.target;

/**
 * A base {@link Target} for loading resources that does nothing on
 * {@link #onDestroy()}.
 */
public abstract class AbstractTarget implements Target {
    /**
     * Final and empty, so subclasses cannot add teardown here.
     */
    @Override
    public final void onDestroy() {
        // Intentionally empty.
    }
}
