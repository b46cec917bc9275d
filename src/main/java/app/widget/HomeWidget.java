/*
 * Lists the home widgets, each paired with a fixed string key returned by getValue. Keys do not
 * always match constant names, so lookups by key go through HomeWidgetCompanion.fromValue.
 */
package app.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeWidget {
    RADAR("radarhome"),
    FLASHLIGHT("flashlight"),
    HOROSCOPE("horoscope"),
    CLOCK_HOME("fenlerix"),
    CALENDER("calendarhome"),
    NEWS("homepagenews"),
    QR("qrscanner"),
    DOC_SCANNER("docscanner"),
    BIBLE("biblehome"),
    NOTES("noteshome"),
    CALCULATOR("calculator");

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final HomeWidgetCompanion Companion = new HomeWidgetCompanion();
    private final String value;

    private HomeWidget(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
