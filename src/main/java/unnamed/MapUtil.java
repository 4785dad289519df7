package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Static helpers of many areas (maps, lazy values, ...). Members are added by whoever needs one.
 */
public final class MapUtil {

    private MapUtil() {
    }

    /**
     * Kotlin's lazy(mode, initializer): the value is computed by initializer on first use. mode is
     * an enum with the names of kotlin's LazyThreadSafetyMode (SYNCHRONIZED, PUBLICATION, NONE).
     */
    public static Lazy lazy(Enum mode, Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
    }

    /** Binary search of value in the sorted array (java.util.Arrays.binarySearch) (compose). */
    public static int binarySearch(long[] array, long value) {
        return java.util.Arrays.binarySearch(array, value);
    }
}
