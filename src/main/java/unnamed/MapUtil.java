/*
 * Builds, copies and merges maps as LinkedHashMaps, so insertion order is kept. Also wraps Kotlin
 * lazy values, a sorted-array binary search, a capacity rule and one compose call for a usage
 * step. copy, toMap(Map) and mapOf(Pair...) forward to copyOf or toMap(Pair[]). merge and plus
 * build new maps and leave their inputs unchanged.
 */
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
        // valueOf throws IllegalArgumentException when mode's name is not one of the constants of
        // Kotlin's LazyThreadSafetyMode.
        return LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
    }

    /** Binary search of value in the sorted array (java.util.Arrays.binarySearch) (compose). */
    public static int binarySearch(long[] array, long value) {
        return java.util.Arrays.binarySearch(array, value);
    }

    /** A map of the pairs in order, later keys replacing earlier (kotlin mapOf(vararg pairs)). */
    public static java.util.Map mapOf(ValuePair... pairs) {
        // The initial capacity is twice the pair count, and at least 16. For example, 10 pairs ask
        // for 20, which is above the 14 slots that 10 entries need at load factor 0.75.
        java.util.LinkedHashMap map = new java.util.LinkedHashMap(Math.max(16, pairs.length * 2));
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** A model's lazily made child serializer (added by chat): lazy(mode, factory) as a LazyHolder. */
    public static LazyHolder createSerializer(Enum mode, Function0 factory) {
        return LazyHolder.of(lazy(mode, factory));
    }

    public static Map copyOf(Map map) {
        // The map is copied before it is wrapped, so later changes to map do not show through, and
        // the returned map rejects writes.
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
        // b is put in after a is copied, so b's value wins on a shared key while the key keeps its
        // place from a.
        out.putAll(b);
        return out;
    }

    public static int capacityFor(int expectedSize) {
        // Below 3 the rule adds one, so 2 gives 3. Otherwise it divides by 0.75, adds one and
        // truncates, so 12 gives 16 + 1 = 17.
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }

    public static int mapCapacity(int expectedSize) {
        return capacityFor(expectedSize);
    }

    public static Map asMapView(Map map) {
        // Returns the same map rather than a copy, so writes go straight through to the caller's
        // map.
        return map;
    }

    /** Puts every pair (first as key) into map, in order (Kotlin's MutableMap.putAll(pairs)) (rest). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void putAll(Map map, Pair[] pairs) {
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }

    /**
     * One step of the "how to use" list (screens): the step's text (a string resource), in the
     * secondary tone, 4 dp above and below; {@code highlighted} shows it in the primary colour.
     */
    public static void UsageStep(int textRes, boolean highlighted, Object composer, int changed) {
        // highlighted picks TextTone.LINK, and otherwise the text uses TextTone.SECONDARY.
        AppText.simple(UiImages.stringResource(textRes, composer), UiModifiers.padding(ModifierCompanion.INSTANCE, 0f, 4f),
                highlighted ? TextTone.LINK : TextTone.SECONDARY, TextRole.BODY_MEDIUM, 0L, null, 0, null, composer);
    }

    /** map + (pair.first to pair.second): a new map (Kotlin's Map.plus(Pair)) (scr). */
    public static Map plus(Map map, Pair pair) {
        // The map is copied first so the given map is left unchanged. A key already present keeps
        // its position and takes the new value.
        java.util.LinkedHashMap result = new java.util.LinkedHashMap(map);
        result.put(pair.first, pair.second);
        return result;
    }
}
