/*
 * Describes one entry in a duration list: the amount, its TimeUnit, a display label computed once
 * in the constructor, and an observable selected flag. The label follows the same rules
 * SnoozeDurationUpdater uses for its text.
 */
package alarm.viewmodel;

import androidx.databinding.ObservableBoolean;

import kotlin.jvm.functions.Function1;
import di.module.Intrinsics;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class SnoozeDurationLabel {
    /**
     * The VolumeRowSelector is held as a one-argument function; this class stores it but never
     * calls it.
     */
    public final Function1 source;
    public final int duration;
    public final TimeUnit timeUnit;
    public final String label;
    public final ObservableBoolean isSelected;

    public SnoozeDurationLabel(VolumeRowSelector volumeRowSelector, int durationValue, TimeUnit timeUnit2) {
        Intrinsics.checkNotNullParameter(timeUnit2, "timeUnit");
        this.source = volumeRowSelector;
        this.duration = durationValue;
        this.timeUnit = timeUnit2;

        // A duration of 1 gives "1 Minute" whatever the unit. Any larger value gives the count and
        // the unit name with only its first letter capital, and 0 or less gives "None". For
        // example, 10 with TimeUnit.SECONDS gives "10 Seconds".
        String formatted = "None";
        if (this.duration == 1) {
            formatted = this.duration + " Minute";
        } else if (this.duration > 0) {
            String unitName;
            unitName = this.timeUnit.name();
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // Lowercasing uses the default locale, so the unit word follows that locale's case
            // rules.
            String lowercaseName = unitName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowercaseName, "toLowerCase(...)");
            unitName = lowercaseName;
            // This guards charAt and substring; TimeUnit names are never empty, so the branch
            // always runs.
            if (lowercaseName.length() > 0) {
                char firstChar = lowercaseName.charAt(0);
                char uppercaseChar = Intrinsics.uppercaseChar(firstChar);
                StringBuilder sb = new StringBuilder();
                sb.append(uppercaseChar);
                String string = lowercaseName.substring(1);
                Intrinsics.checkNotNullExpressionValue(string, "substring(...)");
                sb.append(string);
                unitName = sb.toString();
            }
            formatted = this.duration + " " + unitName;
        }
        this.label = formatted;
        // Every entry starts unselected.
        this.isSelected = new ObservableBoolean(false);
    }
}
