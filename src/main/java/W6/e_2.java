package W6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Kotlin's null checks and coroutine starters under the short names that the app's Java code calls. */
public final class e_2 {

    private e_2() {
    }

    /** checkNotNullParameter */
    public static void a0(Object value, String name) {
        di.module.Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void Z(Object value, String expression) {
        di.module.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void X(Object value) {
        di.module.Intrinsics.checkNotNull(value);
    }

    /** areEqual */
    public static boolean S(Object first, Object second) {
        return di.module.Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void Y0(String name) {
        di.module.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** launch, with the default mask */
    public static Job I0(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return di.module.Intrinsics.launch(scope, context, start, block, mask);
    }

    /** withContext */
    public static Object f1(Function2 block, CoroutineContext context, Continuation continuation) {
        return di.module.Intrinsics.runWithContext(block, context, continuation);
    }
}
