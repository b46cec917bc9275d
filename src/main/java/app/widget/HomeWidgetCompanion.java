package app.widget;

import di.module.KotlinSupport;

public final class HomeWidgetCompanion {
    public static HomeWidget fromValue(String value) {
        for (HomeWidget homeWidget : HomeWidget.values()) {
            if (KotlinSupport.areEqual(homeWidget.getValue(), value)) {
                return homeWidget;
            }
        }
        return null;
    }
}
