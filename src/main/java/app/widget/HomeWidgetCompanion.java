/*
 * Scans the constants in order and returns the first whose key equals the argument, or null for an
 * unknown or null key.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;

public final class HomeWidgetCompanion {
    public static HomeWidget fromValue(String value) {
        for (HomeWidget homeWidget : HomeWidget.values()) {
            if (Intrinsics.areEqual(homeWidget.getValue(), value)) {
                return homeWidget;
            }
        }
        return null;
    }
}
