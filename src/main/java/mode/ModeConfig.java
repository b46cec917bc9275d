package mode;

/** Holds the current {@link Mode}. */
public final class ModeConfig {
    public Mode mode = Mode.NONE;
}
