/*
 * Puts Kotlin's runtime null checks, its null-aware equality and two coroutine builders behind
 * static methods that Java code can call. Each check alias forwards to one of three checks in
 * kotlin.jvm.internal.Intrinsics, so it fails just as Kotlin's own check would. launch turns a
 * default-argument mask into real arguments, and runWithContext only reorders the arguments of
 * withContext.
 */
package di.module;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The null checks and coroutine starters that the app's Java code calls: Kotlin's own checks, and
 * {@code launch} / {@code withContext} with their defaults. The files that named them as
 * {@code NullChecks}, {@code runtime.Checks} or {@code W6.e_2} call this class.
 */
public final class Intrinsics {

    /**
     * Every member is static, so the class is never instantiated.
     */
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * This alias and checkParameter lead to the same parameter check, so the failure message names
     * the parameter.
     */
    public static void requireNonNullParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /**
     * The four aliases below all lead here, and a failure names the expression instead of a
     * parameter.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireNonNullResult(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireNonNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /**
     * This check carries no name or message, unlike the two above.
     */
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void requireNonNull(Object value) {
        checkNotNull(value);
    }

    public static void checkPresent(Object value) {
        checkNotNull(value);
    }

    /**
     * Two nulls are equal and null never equals a non-null value; otherwise the result comes from
     * first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /**
     * Works on one char and ignores the locale, so 'a' gives 'A'.
     */
    public static char uppercaseChar(char c) {
        return Character.toUpperCase(c);
    }

    /** {@code launch} with Kotlin's default mask: bit 1 takes the empty context, bit 2 the default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // With mask 3, both the passed context and the passed start are ignored and the coroutine
        // uses EmptyCoroutineContext and DEFAULT. With mask 1, only the context is replaced, and
        // with mask 0 both arguments are used as given.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /**
     * The block comes first here but second in withContext. The return value is either the block's
     * result or the coroutine suspension marker.
     */
    public static Object runWithContext(Function2 block, CoroutineContext context, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
