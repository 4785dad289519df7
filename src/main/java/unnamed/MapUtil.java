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

    /** A map of the pairs in order, later keys replacing earlier (kotlin mapOf(vararg pairs)). */
    public static java.util.Map mapOf(ValuePair... pairs) {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap(Math.max(16, pairs.length * 2));
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** A model's lazily made child serializer (added by chat): lazy(mode, factory) as a LazyHolder. */
    public static LazyHolder createSerializer(Enum mode, Function0 factory) {
        return LazyHolder.of(lazy(mode, factory));
    }
}
