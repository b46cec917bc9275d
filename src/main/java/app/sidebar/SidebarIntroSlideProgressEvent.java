/*
 * Sidebar event carrying a slide progress percentage, with value equality on that float.
 */
package app.sidebar;

import events.SidebarEvent;

public final class SidebarIntroSlideProgressEvent extends SidebarEvent {

    public final float percent;

    public SidebarIntroSlideProgressEvent(float percent) {
        this.percent = percent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SidebarIntroSlideProgressEvent)) return false;

        final SidebarIntroSlideProgressEvent other = (SidebarIntroSlideProgressEvent) o;
        // Float.compare counts NaN as equal to NaN and tells 0.0f apart from -0.0f, so equals
        // stays consistent with Float.hashCode.
        return Float.compare(percent, other.percent) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(percent);
    }

    @Override
    public String toString() {
        return "SidebarIntroSlideProgressEvent(" +
                "percent=" + percent +
                ")";
    }
}
