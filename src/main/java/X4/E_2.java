package X4;

/** Kotlin's {@code Result.throwOnFailure} under the short name that the app's coroutine code calls. */
public final class E_2 {

    private E_2() {
    }

    public static void U(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
