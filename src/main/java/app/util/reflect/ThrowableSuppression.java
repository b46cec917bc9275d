/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection once, at class load, and
 * keeps it in a static field for later use. The field is null when no such method exists.
 */
package app.util.reflect;

import di.module.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {
    public static final Method addSuppressedMethod;

    static {
        Method found = null;
        int index;
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        int getIndex = 0;
        int addIndex = 0;
        while (true) {
            if (addIndex >= length) {
                break;
            }
            Method candidate = methods[addIndex];
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // Only the one-parameter overload taking Throwable matches; a method of that name
                // with zero or two parameters compares null against Throwable.class and is
                // skipped.
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    found = candidate;
                    break;
                }
            }
            addIndex++;
        }
        addSuppressedMethod = found;
        // Looks up getSuppressed as well; the result is not kept.
        int length1 = methods.length;
        while (true) {
            if (getIndex >= length1) {
                // index ends as the first position of getSuppressed in the array, or -1 when it is
                // absent.
                index = -1;
                break;
            } else {
                if (Intrinsics.areEqual(methods[getIndex].getName(), "getSuppressed")) {
                    index = getIndex;
                    break;
                }
                getIndex++;
            }
        }
    }
}
