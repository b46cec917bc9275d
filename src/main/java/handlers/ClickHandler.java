package handlers;

import android.view.View;

import com.welrovan.android.model.CustomAnalyticsEvent;
import com.welrovan.android.model.PopularWord;

import app.allapps.search.AppDrawerPopularWordViewHolder;
import app.allapps.search.PlainPopularWordViewHolder;
import app.analytics.SearchAnalytics;
import app.connectivity.CommonUtils;

import di.module.Intrinsics;

/**
 * The popular-word rows' click listener: cases 2 (PlainPopularWordViewHolder) and 3
 * (AppDrawerPopularWordViewHolder) of the first commit's app.backup.ClickHandler, which stays out
 * (its other cases need about twenty screens of other parts). A bound word goes to the holder's
 * click listener, then `popular_search_click` is sent.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onClick(View view) {
        if (this.type == 2) {
            PlainPopularWordViewHolder holder = (PlainPopularWordViewHolder) this.target;
            Intrinsics.checkParameter(holder, "this$0");
            if (holder.word != null) {
                holder.clickListener.invoke(holder.word);
                send(holder.word, holder.getBindingAdapterPosition(), holder.source, holder.query);
            }
        } else if (this.type == 3) {
            AppDrawerPopularWordViewHolder holder = (AppDrawerPopularWordViewHolder) this.target;
            Intrinsics.checkParameter(holder, "this$0");
            if (holder.word != null) {
                holder.clickListener.invoke(holder.word);
                send(holder.word, holder.getBindingAdapterPosition(), holder.source, holder.query);
            }
        }
    }

    // click_pos is zero-based and strvalue3 one-based; a null source is mapped as an empty string.
    private static void send(PopularWord word, int position, String source, String query) {
        CustomAnalyticsEvent event = CustomAnalyticsEvent.Event.newEvent("popular_search_click").addProperty("query", word.getKeyword()).addProperty("search_m", "text").addProperty("click_pos", position).addProperty("search_int", "popular").addProperty("popular", Boolean.TRUE).addProperty("ray", word.getTypeTag()).addProperty("search_src", source).addProperty("ad_unit_id", query).addProperty("strvalue", word.getFromCache()).addProperty("strvalue3", "position" + (position + 1));
        CustomAnalyticsEvent eventWithSource = event.addProperty("eventsrc", CommonUtils.mapSearchSource(source == null ? "" : source));
        Intrinsics.checkExpression(eventWithSource, "addProperty(...)");
        SearchAnalytics.sendCustomEvent(eventWithSource);
    }
}
