package support;

/** Kotlin standard-library helpers, under the name the alarm view models call them. */
public final class StdlibUtils {
    private StdlibUtils() {
    }

    /** Kotlin's {@code Double.roundToInt()}: rounds half up; NaN throws. */
    public static int roundToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
