// Stand-in for androidx.core.math.MathUtils (core): the clamp that the code calls.
package androidx.core.math;

public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}
