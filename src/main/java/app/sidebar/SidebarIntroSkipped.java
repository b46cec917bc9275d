/*
 * Stateless sidebar event; the single INSTANCE serves for all uses.
 */
package app.sidebar;

import events.SidebarEvent;

public final class SidebarIntroSkipped extends SidebarEvent {

    public static final SidebarIntroSkipped INSTANCE = new SidebarIntroSkipped();
}
