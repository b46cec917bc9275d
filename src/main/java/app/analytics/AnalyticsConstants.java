package app.analytics;

import core.ValuePair;

import com.bumptech.glide.MiscUtilsKt;

import kotlinutil.KotlinFactories;

import java.util.List;
import java.util.Map;

/**
 * allowedEvents are never given the remote prefix. eventAliases supplies a fixed strvalue for a
 * given event name.
 */
public abstract class AnalyticsConstants {
    public static final List allowedEvents = MiscUtilsKt.listOfElements(new String[]{
            "ad_impression",
            "InstallSuccess",
            "searchcount",
            "FirstSearchPerformed",
            "currentstatus",
            "UpdateSuccess"
    });
    public static final Map eventAliases = KotlinFactories.mapOf(new ValuePair("currentstatus", "enabled"));
}
