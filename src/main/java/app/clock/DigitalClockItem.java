/*
 * A list row for the digital clock entry. Any two DigitalClockItem instances count as the same row
 * and always have equal content, so diffing treats this row as fixed.
 */
package app.clock;

import androidx.databinding.ObservableField;

import app.recycler.DiffItem;
import app.stopwatch.functions.ArityFunction0;

public final class DigitalClockItem implements DiffItem {

    public final ArityFunction0 owner;
    public final ObservableField label;

    public DigitalClockItem(HeaderClickHandler headerClickHandler) {
        // The HeaderClickHandler is stored as an ArityFunction0, so that type must implement it.
        this.owner = headerClickHandler;
        this.label = new ObservableField<>("digital");
    }

    @Override
    public final boolean isContentSame(DiffItem diffItem) {
        // Returns true without comparing anything, so changes to label never trigger a content
        // rebind through diffing.
        return true;
    }

    @Override
    public final boolean isSameItem(DiffItem diffItem) {
        return diffItem instanceof DigitalClockItem;
    }
}
