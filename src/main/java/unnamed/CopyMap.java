/*
 * Collects unrelated static helpers. Several build insertion-ordered maps from pairs. The rest
 * hand lazy creation, media-type parsing and map-capacity sizing on to other helpers or to the
 * Kotlin library.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Static helpers of several areas; lazy is MapUtil.lazy (kotlin lazy(mode, initializer)).
 */
public final class CopyMap {

    private CopyMap() {
    }

    public static Lazy lazy(Enum mode, Function0 initializer) {
        return MapUtil.lazy(mode, initializer);
    }

    /** A map of the pairs in order (kotlin mapOf(vararg pairs); see MapUtil.mapOf). */
    public static java.util.Map mapOf(ValuePair[] pairs) {
        return MapUtil.mapOf(pairs);
    }

    /**
     * A LinkedHashMap keeps list order. Every element must be a Pair, or the cast throws
     * ClassCastException. A repeated first value replaces the earlier second value and keeps the
     * key's original position.
     */
    public static java.util.Map fromPairs(java.util.List pairs) {
        java.util.LinkedHashMap out = new java.util.LinkedHashMap();
        for (Object o : pairs) {
            Pair p = (Pair) o;
            out.put(p.first, p.second);
        }
        return out;
    }

    /** A map of the entries in order (Kotlin's mapOf(vararg pairs)); a later key replaces an earlier one. */
    public static java.util.Map of(Pair... entries) {
        java.util.LinkedHashMap out = new java.util.LinkedHashMap();
        // Example: pairs (a,1), (b,2), (a,3) give {a=3, b=2}, and a is still iterated first.
        for (Pair p : entries) {
            out.put(p.first, p.second);
        }
        return out;
    }

    /** A map of the pairs in order (Kotlin's mapOf(vararg pairs)); a later key replaces an earlier one. */
    public static java.util.Map mapOf(Pair... pairs) {
        return of(pairs);
    }

    /** Parses a Content-Type text into a media type; IllegalArgumentException when malformed. (lib) */
    public static iw2 parse(String text) {
        return vs2.B(text);
    }

    /** The initial HashMap capacity for the expected number of entries (kotlin mapCapacity). (diag3) */
    public static int mapCapacity(int expectedSize) {
        // Kotlin pads the size so that a HashMap created with this capacity holds expectedSize
        // entries without rehashing.
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /** mapCapacity under the name the WeChat login uses. (s4g) */
    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }
}
