package app.widget;

import app.alarm.ui.FormatDateLabel;
import enums.EnumEntryList;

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

    private static final EnumEntryList entries = FormatDateLabel.enumEntries(values());
    public static final HomeWidgetCompanion Companion = new HomeWidgetCompanion();
    private final String value;

    private HomeWidget(String value) {
        this.value = value;
    }

    public static EnumEntryList getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
