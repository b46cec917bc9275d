/*
 * RecyclerView adapter that lists search providers in a preference dialog. The constructor builds
 * the items once: one provider for each name saved in SearchPreferences, or, if that yields
 * nothing, every built-in provider that reports itself available. onCreateViewHolder inflates the
 * rows, and onBindViewHolder shows each provider's name and checks the row whose class name equals
 * the dialog's current value. Clicks are handled by SearchEngineViewHolder, which reads this
 * adapter's items and dialog.
 */
package app.preference;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ch.android.launcher.globalsearch.providers.AppSearchSearchProvider;
import ch.android.launcher.globalsearch.providers.BaiduSearchProvider;
import ch.android.launcher.globalsearch.providers.BingSearchProvider;
import ch.android.launcher.globalsearch.providers.CoolSearchSearchProvider;
import ch.android.launcher.globalsearch.providers.DuckDuckGoSearchProvider;
import ch.android.launcher.globalsearch.providers.EdgeSearchProvider;
import ch.android.launcher.globalsearch.providers.FirefoxSearchProvider;
import ch.android.launcher.globalsearch.providers.GoogleGoSearchProvider;
import ch.android.launcher.globalsearch.providers.GoogleSearchProvider;
import ch.android.launcher.globalsearch.providers.QwantSearchProvider;
import ch.android.launcher.globalsearch.providers.SFinderSearchProvider;
import ch.android.launcher.globalsearch.providers.SearchLiteSearchProvider;
import ch.android.launcher.globalsearch.providers.YandexSearchProvider;
import ch.android.launcher.globalsearch.providers.web.BaiduWebSearchProvider;
import ch.android.launcher.globalsearch.providers.web.BingWebSearchProvider;
import ch.android.launcher.globalsearch.providers.web.DDGWebSearchProvider;
import ch.android.launcher.globalsearch.providers.web.EcosiaWebSearchProvider;
import ch.android.launcher.globalsearch.providers.web.GoogleWebSearchProvider;
import ch.android.launcher.globalsearch.providers.web.NaverWebSearchProvider;
import ch.android.launcher.globalsearch.providers.web.QwantWebSearchProvider;
import ch.android.launcher.globalsearch.providers.web.StartpageWebSearchProvider;
import ch.android.launcher.globalsearch.providers.web.YahooWebSearchProvider;
import ch.android.launcher.globalsearch.providers.web.YandexWebSearchProvider;

import com.android.launcher3.R;

import app.actions.SearchPreferences;
import app.actions.SingletonHolder;

import app.search3.SearchProvider;
import app.search3.SearchProviderRegistry;
import app.search3.SyncBlock;

import app.providers.NoOpResult;

import java.util.ArrayList;
import java.util.List;

public final class SearchEngineAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and to construct the fallback providers.
     */
    public final Context context;
    /**
     * Shared with every row holder, which writes the chosen provider and key through it.
     */
    public final RecyclerPreferenceDialog dialog;
    /**
     * Fixed at construction, so later preference changes appear only in a newly built adapter.
     */
    public final List<SearchProvider> items;

    public SearchEngineAdapter(RecyclerPreferenceDialog dialog, FragmentActivity context) {
        this.dialog = dialog;
        this.context = context;
        SearchProviderRegistry instance = (SearchProviderRegistry) SearchProviderRegistry.Companion.getInstance(context);
        // Fails fast with NullPointerException if the registry lookup returned null.
        instance.getClass();
        ArrayList arrayList = new ArrayList();
        // Keeps the saved order and adds one entry for each name, so a repeated name appears
        // twice.
        for (String str : ((SearchPreferences) SearchPreferences.Companion.getInstance(instance.context)).providerNames) {
            arrayList.add(instance.createProvider(str, new SyncBlock(instance, 2)));
        }
        // Fallback used only when no saved names produced a provider.
        if (arrayList.isEmpty()) {
            SingletonHolder companion = SearchProviderRegistry.Companion;
            Context context2 = this.context;
            companion.getClass();
            di.module.Intrinsics.checkNotNullParameter(context2, "context");

            // The built-in candidates are all instantiated up front in this fixed order, which
            // becomes the display order.
            Iterable iterableElements = (Iterable) kotlin.collections.CollectionsKt.listOf(new SearchProvider[]{new AppSearchSearchProvider(context2), new GoogleSearchProvider(context2), new GoogleWebSearchProvider(context2), new SFinderSearchProvider(context2), new NoOpResult(context2), new GoogleGoSearchProvider(context2), new FirefoxSearchProvider(context2), new DuckDuckGoSearchProvider(context2), new DDGWebSearchProvider(context2), new BingSearchProvider(context2), new BingWebSearchProvider(context2), new StartpageWebSearchProvider(context2), new BaiduSearchProvider(context2), new BaiduWebSearchProvider(context2), new YandexSearchProvider(context2), new YandexWebSearchProvider(context2), new QwantSearchProvider(context2), new QwantWebSearchProvider(context2), new EcosiaWebSearchProvider(context2), new SearchLiteSearchProvider(context2), new CoolSearchSearchProvider(context2), new EdgeSearchProvider(context2), new NaverWebSearchProvider(context2), new YahooWebSearchProvider(context2)});
            arrayList = new ArrayList();
            for (Object obj : iterableElements) {
                // Only available providers are kept, in the same order; if none are, items is
                // empty and getItemCount returns 0.
                if (((SearchProvider) obj).isAvailable()) {
                    arrayList.add(obj);
                }
            }
        }
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchEngineViewHolder holder2 = (SearchEngineViewHolder) holder;
        di.module.Intrinsics.checkNotNullParameter(holder2, "holder");
        holder2.textView.setText(this.items.get(position).getName());
        // A row is checked when its provider's fully qualified class name equals the dialog's
        // value string; if the same class appears twice, both rows are checked.
        holder2.textView.setChecked(di.module.Intrinsics.areEqual(this.items.get(position).getClass().getName(), (String) this.dialog.valueArgument.getValue()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        di.module.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout parameters.
        View view = LayoutInflater.from(this.context).inflate(R.layout.search_engine_item_layout, parent, false);

        di.module.Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new SearchEngineViewHolder(this, view);
    }
}
