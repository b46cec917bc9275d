/*
 * At class load, looks up WorkSource methods by reflection. Only the two add overloads are kept,
 * each as null when its lookup threw. The lookups for size, get, getName, createWorkChain,
 * WorkChain.addNode and isEmpty keep no result, though isEmpty is also made accessible. The myUid
 * call's result is not kept either, and cachedFlag ends null.
 */
package app.util;

import android.os.WorkSource;

import java.lang.reflect.Method;

/**
 * Looks up WorkSource methods by reflection; failed lookups are ignored.
 */
public abstract class WorkSourceReflection {
    public static final Method addIntMethod;
    public static final Method addIntStringMethod;

    public static Boolean cachedFlag;

    static {
        android.os.Process.myUid();

        Method tempAddIntMethod = null;
        try {
            tempAddIntMethod = WorkSource.class.getMethod("add", new Class[]{int.class});
        } catch (Exception e) {
        }
        // The final field is assigned once, after the try. Java's definite-assignment rules forbid
        // setting a static final both inside a try and again in its catch.
        addIntMethod = tempAddIntMethod;

        Method tempAddIntStringMethod = null;
        try {
            tempAddIntStringMethod = WorkSource.class.getMethod("add", new Class[]{int.class,
                    String.class});
        } catch (Exception e) {
        }
        addIntStringMethod = tempAddIntStringMethod;

        try {
            WorkSource.class.getMethod("size", new Class[]{});
        } catch (Exception e) {
        }
        try {
            WorkSource.class.getMethod("get", new Class[]{int.class});
        } catch (Exception e) {
        }
        try {
            WorkSource.class.getMethod("getName", new Class[]{int.class});
        } catch (Exception e) {
        }
        try {
            WorkSource.class.getMethod("createWorkChain", new Class[]{});
        } catch (Exception e) {
        }
        try {
            Class.forName("android.os.WorkSource$WorkChain").getMethod("addNode", new Class[]{int.class, String.class});
        } catch (Exception e) {
        }
        try {
            Method isEmpty = WorkSource.class.getMethod("isEmpty", new Class[]{});
            isEmpty.setAccessible(true);
        } catch (Exception e) {
        }
        // cachedFlag starts null here; this class never assigns it anything else.
        cachedFlag = null;
    }

}
