/*
 * Holds two fixed tables read by AnalyticsEvent.toParamMap: event names that are sent without the
 * remote prefix, and event names that get a fixed strvalue before their own parameters are copied
 * in.
 */
package app.analytics;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

public abstract class AnalyticsConstants {
    public static final List allowedEvents = CollectionsKt.listOf(new String[]{
            "ad_impression",
            "InstallSuccess",
            "searchcount",
            "FirstSearchPerformed",
            "currentstatus",
            "UpdateSuccess"
    });
    public static final Map eventAliases = MapsKt.mapOf(new Pair("currentstatus", "enabled"));
}
