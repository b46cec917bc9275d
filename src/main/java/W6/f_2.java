package W6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Kotlin's {@code lazy} and {@code CoroutineScope(context)} under the short names that the app's Java code calls. */
public final class f_2 {

    private f_2() {
    }

    public static Lazy S(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
