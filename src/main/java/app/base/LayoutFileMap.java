/*
 * Static lookup from layout tag strings of the form "layout/<name>_0" to integer layout resource
 * ids, filled once in the static initializer and shared by every caller through the public map.
 */
package app.base;

import java.util.HashMap;

public abstract class LayoutFileMap {
    public static final HashMap<String, Integer> layoutIds;

    static {
        // The requested capacity 17 matches the entry count; HashMap rounds it up to 32 buckets,
        // so with the default 0.75 load factor the 17 puts stay under the resize threshold of 24.
        HashMap<String, Integer> hashMap = new HashMap<>(17);
        layoutIds = hashMap;
        // Every key ends in _0; a lookup with any other suffix or an unknown layout name returns
        // null from get, so callers must handle a missing id.
        hashMap.put("layout/activity_news_story_0", Integer.valueOf(2131623978));
        hashMap.put("layout/activity_onboarding_0", Integer.valueOf(2131623981));
        hashMap.put("layout/cell_banner_ad_0", Integer.valueOf(2131624055));
        hashMap.put("layout/custom_progress_indicator_view_0", Integer.valueOf(2131624082));
        hashMap.put("layout/empty_layout_0", Integer.valueOf(2131624129));
        hashMap.put("layout/fallback_feature_row_0", Integer.valueOf(2131624134));
        hashMap.put("layout/fragment_ask_set_default_0", Integer.valueOf(2131624149));
        hashMap.put("layout/fragment_fallback_0", Integer.valueOf(2131624153));
        hashMap.put("layout/fragment_get_started_0", Integer.valueOf(2131624156));
        hashMap.put("layout/fragment_story_list_0", Integer.valueOf(2131624160));
        hashMap.put("layout/layout_cmp_alert_dialog_0", Integer.valueOf(2131624199));
        hashMap.put("layout/layout_fragment_onboarding_carousal_0", Integer.valueOf(2131624203));
        hashMap.put("layout/view_base_feed_ad_0", Integer.valueOf(2131624403));
        hashMap.put("layout/view_infeed_ad_new_0", Integer.valueOf(2131624412));
        hashMap.put("layout/view_my_feed_0", Integer.valueOf(2131624414));
        hashMap.put("layout/view_news_story_0", Integer.valueOf(2131624415));
        hashMap.put("layout/view_simple_banner_ad_0", Integer.valueOf(2131624422));
    }
}
