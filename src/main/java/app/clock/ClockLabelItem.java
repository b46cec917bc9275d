package app.clock;

/**
 * A section label row of the add-city list (row_divider, RowDividerBinding): popular places or
 * the found cities.
 */
public final class ClockLabelItem {
    public final String text;

    public ClockLabelItem(String text) {
        this.text = text;
    }
}
