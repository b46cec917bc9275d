/*
 * Base for predicates over ApplicationInfo, plus one shared static map that keeps insertion order.
 */
package app.filter;

import android.content.pm.ApplicationInfo;

import java.util.LinkedHashMap;

public abstract class AppFilter {

    public static final LinkedHashMap registry = new LinkedHashMap<>();

    public abstract boolean matches(ApplicationInfo applicationInfo);

}
