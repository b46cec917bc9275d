package events;

/** What the sidebar intro reports (shown, slid, completed, dismissed, skipped), posted on {@link EventDispatcher}. */
public abstract class SidebarEvent {
}
