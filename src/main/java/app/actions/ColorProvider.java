/*
 * Acts as a singleton factory whose backing factory is chosen by a case number passed to the
 * constructor, and also holds static helpers for sun-time pairs, overlay provider discovery, font
 * variant parsing and color serialization. create maps the numbers 1 to 15 to specific factories
 * and every other number to DefaultFactory, wrapping the result for SingletonFactory. getInstance
 * reuses the same number to cast the results of the theme and device factories. The static helpers
 * share no state with the factory part.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;

import ch.android.launcher.colors.ARGBColorResolver;
import ch.android.launcher.colors.RGBColorResolver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.compat.SingletonFactory;
import app.core.AppInfoFactory;
import app.core.AppPrefsFactory;
import app.factory.ContextFactory;
import app.fonts.FontFactory;
import app.label.DateLabelFactory;
import app.label.LabelFactory;
import app.label.TimeLabelFactory;
import app.search3.SearchFactory;
import app.brightness.BrightnessSensorFactory;
import app.theme.core.ThemeFactory;
import app.wallpaper.WallpaperCacheFactory;
import theme.color.AppTheme;
import theme.color.ThemeColorFactory;
import device.Device;
import device.DeviceFactory;
import daylight.LongPair;
import daylight.SunTimesFactory;
import collections.ArrayJoiner;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import di.module.Intrinsics;
import text.StringSearch;

public final class ColorProvider extends SingletonFactory {
    public int switch_field;

    /**
     * Turns a case number into a resolved, wrapped factory; 0 and any number outside 1 to 15 fall
     * through to DefaultFactory.
     */
    private static Object create(int i) {
        switch (i) {
            case 1:
                return ProviderUtils.wrap(ProviderUtils.resolve(FactoryWrapper1.INSTANCE));
            case 2:
                return ProviderUtils.wrap(ProviderUtils.resolve(WallpaperCacheFactory.INSTANCE));
            case 3:
                return ProviderUtils.wrap(ProviderUtils.resolve(ThemeColorFactory.INSTANCE));
            case 4:
                return ProviderUtils.wrap(ProviderUtils.resolve(DeviceFactory.INSTANCE));
            case 5:
                return ProviderUtils.wrap(ProviderUtils.resolve(AppPrefsFactory.INSTANCE));
            case 6:
                return ProviderUtils.wrap(ProviderUtils.resolve(AppInfoFactory.INSTANCE));
            case 7:
                return ProviderUtils.wrap(ProviderUtils.resolve(FontFactory.INSTANCE));
            case 8:
                return ProviderUtils.wrap(ProviderUtils.resolve(SearchFactory.INSTANCE));
            case 9:
                return ProviderUtils.wrap(ProviderUtils.resolve(ContextFactory.INSTANCE));
            case 10:
                return ProviderUtils.wrap(ProviderUtils.resolve(LabelFactory.INSTANCE));
            case 11:
                return ProviderUtils.wrap(ProviderUtils.resolve(DateLabelFactory.INSTANCE));
            case 12:
                return ProviderUtils.wrap(ProviderUtils.resolve(TimeLabelFactory.INSTANCE));
            case 13:
                return ProviderUtils.wrap(ProviderUtils.resolve(BrightnessSensorFactory.INSTANCE));
            case 14:
                return ProviderUtils.wrap(ProviderUtils.resolve(ThemeFactory.INSTANCE));
            case 15:
                return ProviderUtils.wrap(ProviderUtils.resolve(SunTimesFactory.INSTANCE));
            default:
                return ProviderUtils.wrap(ProviderUtils.resolve(DefaultFactory.INSTANCE));
        }
    }

    public ColorProvider(int i) {
        super(create(i));
        // switch_field must equal the number given to create, because getInstance uses it to
        // choose the result cast.
        this.switch_field = i;
    }

    public ColorProvider(int i, int iArg1) {
        // Numbers outside 1 to 15 collapse to 0, so ColorProvider(42, 0) uses DefaultFactory; the
        // second argument is ignored.
        this(i >= 1 && i <= 15 ? i : 0);
    }

    /**
     * Builds a calculator from d, d2 and the time zone of a Calendar set to j, then returns the
     * millisecond times of an f result and a g result, each picked relative to j.
     */
    public static LongPair computeSunriseSunset(Double d, Double d2, long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        TimeZone timeZone = instance.getTimeZone();
        Intrinsics.checkValue(timeZone, "getTimeZone(...)");
        android.support.v4.media.session.i_2 calculator = new android.support.v4.media.session.i_2(d, d2, timeZone);
        Calendar f = calculator.f(instance);
        Calendar g;
        // If the f result for j's date is already before j, g is taken for that date and f is
        // recomputed for the next day; otherwise g comes from the previous day. Field 5 is
        // Calendar.DATE.
        if (f.before(instance)) {
            g = calculator.g(instance);
            instance.add(5, 1);
            f = calculator.f(instance);
        } else {
            instance.add(5, -1);
            g = calculator.g(instance);
        }
        long timeInMillis = f.getTimeInMillis();
        long timeInMillis2 = g.getTimeInMillis();
        return new LongPair(timeInMillis, timeInMillis2);
    }

    public static ArrayList getVisibleAppsWithSignature(Context context) {
        Intrinsics.checkParameter(context, "context");
        // Finds the services that answer the WINDOW_OVERLAY intent carrying this app's own URI;
        // flag 128 is PackageManager.GET_META_DATA.
        List<ResolveInfo> queryIntentServices = context.getPackageManager().queryIntentServices(new Intent("com.android.launcher3.WINDOW_OVERLAY").setData(Uri.parse("app://" + context.getPackageName())), 128);
        Intrinsics.checkValue(queryIntentServices, "queryIntentServices(...)");
        ArrayList<ApplicationInfo> arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(queryIntentServices, 10));
        for (ResolveInfo resolveInfo : queryIntentServices) {
            arrayList.add(resolveInfo.serviceInfo.applicationInfo);
        }
        ArrayList arrayList2 = new ArrayList<>();
        for (Object obj : (Iterable) CollectionUtils.distinct(arrayList)) {
            ApplicationInfo info = (ApplicationInfo) obj;
            SearchProviderRegistry instance = (SearchProviderRegistry) SearchProviderRegistry.FACTORY.getInstance(context);
            String str = info.packageName;
            Intrinsics.checkValue(str, "packageName");
            // Only packages that pass AllowlistedProviderInfo.hasValidSignature are kept, so when
            // the forcing preference is set, single-signer packages missing from KNOWN_PACKAGES
            // are accepted as well.
            if (new AllowlistedProviderInfo(instance, str).hasValidSignature()) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    public static String toFontWeight(String str) {
        Intrinsics.checkParameter(str, "variant");
        // A bare "italic" is handled first because stripping it would leave an empty string;
        // "700italic" becomes "700" and "regular" becomes "400".
        if (Intrinsics.areEqual(str, "italic")) {
            return "400";
        }
        return StringSearch.replace(false, StringSearch.replace(false, str, "italic", ""), "regular", "400");
    }

    public static boolean isItalicVariant(String str) {
        Intrinsics.checkParameter(str, "variant");
        // Any variant containing "italic", such as "700italic", counts as italic.
        return StringSearch.contains(str, "italic", false);
    }

    public static void putColor(SharedPreferences.Editor editor, String str, int i) {
        // Translucent colors keep their alpha and use the ARGB resolver name, while opaque colors
        // drop it. For example, 0x80FF0000 is stored as the ARGB class name followed by
        // "|128|255|0|0", and 0xFFFF0000 as the RGB class name followed by "|255|0|0".
        String[] strArr = Color.alpha(i) < 255
                ? new String[]{ARGBColorResolver.class.getName(), String.valueOf(Color.alpha(i)),
                String.valueOf(Color.red(i)), String.valueOf(Color.green(i)), String.valueOf(Color.blue(i))}
                : new String[]{RGBColorResolver.class.getName(), String.valueOf(Color.red(i)),
                String.valueOf(Color.green(i)), String.valueOf(Color.blue(i))};
        editor.putString(str, ArrayJoiner.joinToString(strArr, "|", null, null, null, 62));
    }

    public final AppTheme getMainInstance(Context context) {
        Intrinsics.checkParameter(context, "arg");
        // getInstance routes number 3 here; the cast assumes the ThemeColorFactory instance is an
        // AppTheme.
        return (AppTheme) super.getInstance(context);
    }

    public final Device getSecondaryInstance(Context context) {
        Intrinsics.checkParameter(context, "arg");
        // getInstance routes number 4 here; the cast assumes the DeviceFactory instance is a
        // Device.
        return (Device) super.getInstance(context);
    }

    @Override
    public final Object getInstance(Object obj) {
        // Numbers 3 and 4 go through the typed accessors so their results are cast; all other
        // numbers go straight to SingletonFactory.
        int i = this.switch_field;
        if (i == 3) {
            return getMainInstance((Context) obj);
        }
        if (i != 4) {
            return super.getInstance(obj);
        }
        return getSecondaryInstance((Context) obj);
    }
}
