/*
 * Fills the static params map with device and app details once, when the class is first used. It
 * also parses the "analytics_default_params" feature-flag string into a map and keeps only its
 * product_name value. Class initialization calls HotwordsManager.initialize and reads a preference
 * for the current user.
 */
package app.compat;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.abtest.FeatureFlags;
import app.connectivity.SharedPreferencesDataStore;
import app.hotwords.HotwordsManager;
import app.parcel.PrefsProvider;
import app.perf.AppSearchUtils;

import ch.android.launcher.LawnchairApp;

import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.functions.Function1;

import text.StringSearch;

import kotlin.Pair;

public abstract class AnalyticsParams {
   public static final HashMap params = new HashMap();
   public static String tag;
   /** The type tag's overflow URL (TypeTagFetchCallback). */
   public static String overflowUrl;

   static {
      String typeTagBaseDomain = FeatureFlags.getString("type_tag_base_domain");
      params.put("os_ver", Build.VERSION.RELEASE);
      // Only the host part of the domain flag URL is kept. Uri.getHost returns null when the
      // string has no authority, and that null is stored.
      params.put("domain", Uri.parse(typeTagBaseDomain).getHost());
      params.put("app_ver", 80);
      params.put("appName", "2.18.0");
      params.put("model", Build.MODEL);
      params.put("phone_locale", Locale.getDefault());
      String brand = Build.BRAND;
      // Falls back to the manufacturer when the brand is empty.
      params.put("brand", TextUtils.isEmpty(brand) ? Build.MANUFACTURER : brand);
      HotwordsManager.INSTANCE.initialize();
      LawnchairApp app = LawnchairApp.instance;
      // Null when the install-version preference was never written.
      params.put("app_install_vern", ((SharedPreferencesDataStore)PrefsProvider.provide(AppSearchUtils.currentUser()).store).getString("app_install_version_name_pref", null));
      // "&"-separated key=value pairs turned into a map
      Sequence pairs = SequencesKt.map(SequencesKt.filter(SequencesKt.map(CollectionsKt.asSequence(StringSearch.split(FeatureFlags.getString("analytics_default_params"), new String[]{"&"})), KeyValueParser.INSTANCE.getSPLIT_ON_EQUALS()), (Function1) part -> ((List) part).size() > 1), KeyValueParser.INSTANCE.getTO_PAIR());
      // Segments whose split gives fewer than two parts are dropped before pairing. A later pair
      // with the same key overwrites the earlier one in this map.
      Map defaults = new LinkedHashMap();
      Iterator iterator = pairs.iterator();
      while (iterator.hasNext()) {
         Pair pair = (Pair)iterator.next();
         defaults.put(pair.getFirst(), pair.getSecond());
      }

      int size = defaults.size();
      if (size != 0) {
         if (size == 1) {
            defaults = MapsKt.toSingletonMap(defaults);
         }
      } else {
         defaults = MapsKt.emptyMap();
      }

      // When product_name is absent, String.valueOf turns the null into the text "null", which is
      // then stored.
      params.put("product_name", StringSearch.trim(String.valueOf(defaults.get("product_name"))).toString());
   }
}
