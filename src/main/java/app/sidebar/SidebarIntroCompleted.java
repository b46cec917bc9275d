/*
 * Sidebar event with no fields, so its one shared INSTANCE stands for every occurrence.
 */
package app.sidebar;

import events.SidebarEvent;

public final class SidebarIntroCompleted extends SidebarEvent {

    public static final SidebarIntroCompleted INSTANCE = new SidebarIntroCompleted();
}
