package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class BoundsFactory {

    private BoundsFactory() {
    }

    /**
     * The system property name as a number, defaultValue when it is not set; a value outside
     * [min, max] or not a number is an error (kotlinx systemProp).
     */
    public static long validateRange(long defaultValue, long min, long max, String name) {
        return SystemPropsKt.systemProp(name, defaultValue, min, max);
    }
}
