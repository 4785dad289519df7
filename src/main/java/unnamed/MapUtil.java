package unnamed;

import java.util.Map;
import java.util.LinkedHashMap;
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

    public static Map copyOf(Map map) {
        return java.util.Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    public static Map copy(Map map) {
        return copyOf(map);
    }

    public static Map toMap(Map map) {
        return copyOf(map);
    }

    public static Map toMap(Pair[] pairs) {
        LinkedHashMap out = new LinkedHashMap();
        for (Pair p : pairs) {
            out.put(p.first, p.second);
        }
        return out;
    }

    public static Map mapOf(Pair... pairs) {
        return toMap(pairs);
    }

    public static Map merge(Map a, Map b) {
        LinkedHashMap out = new LinkedHashMap(a);
        out.putAll(b);
        return out;
    }

    public static int capacityFor(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }

    public static int mapCapacity(int expectedSize) {
        return capacityFor(expectedSize);
    }

    public static Map asMapView(Map map) {
        return map;
    }
}
