/*
 * Field-less sidebar event that is used only through its single INSTANCE.
 */
package app.sidebar;

import events.SidebarEvent;

public final class SidebarIntroDismissed extends SidebarEvent {

    public static final SidebarIntroDismissed INSTANCE = new SidebarIntroDismissed();
}
