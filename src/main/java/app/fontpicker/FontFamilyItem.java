/*
 * List entry for one font family, built from a ChoiceListBuilder. It holds the family name, a
 * FontItem for the default font, and FontItems for all of the family's fonts. Those fonts are
 * sorted by Comparators(1) from the values of the builder's secondary map. Its view type, 0, makes
 * FontListAdapter create a FontFamilyViewHolder for it.
 */
package app.fontpicker;

import kotlin.collections.CollectionsKt;

import app.backup.Comparators;
import app.core.ChoiceListBuilder;
import app.core.FontEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class FontFamilyItem extends ListItem {
    public final FontItem defaultFont;
    public final ArrayList<FontItem> fonts;
    public final String name;

    public FontFamilyItem(FontListAdapter adapter, ChoiceListBuilder choiceListBuilder) {
        // the family name sits in a different slot depending on the builder's kind
        String first;
        switch (choiceListBuilder.kind) {
            case 0:
                first = (String) choiceListBuilder.primary;
                break;
            default:
                first = (String) choiceListBuilder.secondary;
                break;
        }
        this.name = first;
        this.defaultFont = new FontItem((FontEntry) choiceListBuilder.tertiary);
        // Only the map's values are kept, in the order given by the comparator; the keys are
        // dropped.
        Iterable iterable = (Iterable) CollectionsKt.sortedWith((Iterable) ((Map) choiceListBuilder.secondary).values(), new Comparators(1));
        // Presizes to the element count, or 10 when the iterable is not a Collection.
        ArrayList listOfSize = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            listOfSize.add(new FontItem((FontEntry) it.next()));
        }
        this.fonts = listOfSize;
    }

    @Override
    public final int getViewType() {
        // 0 selects the FontFamilyViewHolder branch in FontListAdapter.onCreateViewHolder.
        return 0;
    }
}
