package di.module;

/**
 * Kotlin's null checks under the names the alarm card and screens call (the members of
 * kotlin.jvm.internal.Intrinsics they stand for).
 */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static void checkNotNullValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
