/*
 * Static-only holder for an instance slot and a weak context reference, with a shared object kept
 * in lock.
 */
package app.sidebar;

import java.lang.ref.WeakReference;

import app.perf.AppSearchUtils;

public final class SidebarIntroHolder {
    public static final AppSearchUtils lock = new AppSearchUtils();

    /**
     * Both slots are volatile and start null, so a write on one thread is seen on others.
     */
    public static volatile SidebarIntroHolder instance = null;
    public static volatile WeakReference contextRef = null;
}
