package mode;

/** The mode a screen runs in; NONE until one is chosen. */
public enum Mode {
    NONE
}
