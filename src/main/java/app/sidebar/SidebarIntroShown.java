/*
 * Sidebar event with no state, represented only by its shared INSTANCE.
 */
package app.sidebar;

import events.SidebarEvent;

public final class SidebarIntroShown extends SidebarEvent {

    public static final SidebarIntroShown INSTANCE = new SidebarIntroShown();
}
