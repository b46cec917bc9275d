package introevents;

/** The sidebar intro screen went away (posted from its onDestroy); it carries no data. */
public final class IntroClosedEvent {
    public static final IntroClosedEvent INSTANCE = new IntroClosedEvent();

    private IntroClosedEvent() {
    }
}
