/*
 * RecyclerView adapter for the font picker list. items holds every entry in display order, and
 * visibleItems is the filtered copy the RecyclerView actually reads. filterItems rebuilds
 * visibleItems from filterText. The constructor obtains the GoogleFontsLoader singleton and either
 * passes it the families at once or queues a listener for later. addFont registers a picked font
 * with the activity and inserts its family at index 1. View types 0, 1 and 2 map to family,
 * separator and add-font holders.
 */
package app.fontpicker;

import ch.android.launcher.R;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.android.launcher.font.FontCache;
import ch.android.launcher.font.settingsui.FontSelectionActivity;

import app.fontpicker.MultiLambda;
import app.core.ChoiceListBuilder;
import app.fonts.GoogleFontsLoader;
import app.text.StringUtils;
import text.StringSearch;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

public final class FontListAdapter extends RecyclerView.Adapter {
    public final FontSelectionActivity activity;
    public BaseFontHolder currentHolder;
    public final Context context;
    /**
     * Raw list of ListItem. addFont inserts at index 1, so at least one entry must already be
     * present, or add throws IndexOutOfBoundsException.
     */
    public final ArrayList items;
    /**
     * An empty string means no filtering, and visibleItems then mirrors items.
     */
    public String filterText = "";
    public final ArrayList visibleItems;

    public FontListAdapter(FontSelectionActivity fontSelectionActivity, FontSelectionActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = fontSelectionActivity;
        this.context = context;
        this.items = new ArrayList();
        this.visibleItems = new ArrayList();
        GoogleFontsLoader googleFontsLoader = (GoogleFontsLoader) GoogleFontsLoader.version.getInstance(context);
        MultiLambda listener = new MultiLambda(3, this, fontSelectionActivity);
        // When loadFonts returns true the families are ready and the listener runs now. Otherwise
        // it waits in the loader's listeners list until the loader calls it.
        if (googleFontsLoader.loadFonts()) {
            listener.invoke((Object) googleFontsLoader.families);
        } else {
            googleFontsLoader.listeners.add(listener);
        }
    }

    /**
     * With no filter, visibleItems mirrors items, so the same index is 1 in both lists. A single
     * notifyItemInserted(1) then animates just the new row. With a filter active, the new row's
     * visible position is unknown, so the whole visible list is rebuilt.
     */
    public final void addFont(FontCache.TTFFont fontCache$TTFFont) {
        FontSelectionActivity.registerFont(this.activity, fontCache$TTFFont);
        this.items.add(1, new FontFamilyItem(this, new ChoiceListBuilder(fontCache$TTFFont)));
        if (this.filterText.length() == 0) {
            this.visibleItems.add(1, this.items.get(1));
            notifyItemInserted(1);
        } else {
            filterItems();
        }
    }

    /**
     * A non-empty filter keeps only FontFamilyItem entries, so separators and the add-font row are
     * hidden while searching. notifyDataSetChanged is used because any number of rows may change.
     */
    public final void filterItems() {
        this.visibleItems.clear();
        if (this.filterText.length() > 0) {
            for (Object obj : this.items) {
                if (obj instanceof FontFamilyItem) {
                    FontFamilyItem fontFamilyItem = (FontFamilyItem) obj;
                    String name = fontFamilyItem.name;
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    // Only the family name is lowercased, using the default locale; filterText is
                    // passed unchanged.
                    String lowerCase = name.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    if (StringSearch.contains(lowerCase, this.filterText, false)) {
                        this.visibleItems.add(obj);
                    }
                }
            }
        } else {
            this.visibleItems.addAll(this.items);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Type comes from the entry itself; it must be 0, 1 or 2 for onCreateViewHolder to accept
        // it.
        return ((ListItem) this.visibleItems.get(i)).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        BaseFontHolder holder = (BaseFontHolder) baseHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.visibleItems.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        holder.bind((ListItem) obj);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        BaseFontHolder addFontHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // 0 is a family, 1 a separator (TypeItem(1)) and 2 the add-font row (any other TypeItem).
        // Any other value throws, for example "Unknown viewType 5".
        if (i == 0) {
            addFontHolder = new FontFamilyViewHolder(this, parent);
        } else if (i == 1) {
            addFontHolder = new SeparatorHolder(this, parent, R.layout.font_item_family_separator);
        } else {
            if (i != 2) {
                throw new IllegalArgumentException(StringUtils.concatInt("Unknown viewType ", i));
            }
            addFontHolder = new AddFontHolder(this, parent);
        }
        return addFontHolder;
    }
}
