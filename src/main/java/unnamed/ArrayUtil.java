package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Static array helpers of several areas; toSet keeps the array's order (kotlin setOf(...)).
 */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    public static Set toSet(Object[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    /** Sets array[fromIndex until toIndex] to value (kotlin Array.fill(value, from, to)) (compose). */
    public static void fill(int fromIndex, int toIndex, Object value, Object[] array) {
        java.util.Arrays.fill(array, fromIndex, toIndex, value);
    }

    /**
     * Copies source[startIndex until endIndex] into destination at destinationOffset (kotlin
     * LongArray.copyInto) (compose).
     */
    public static long[] copyRange(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static java.util.List asList(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }

    public static java.util.List listOf(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }

    /** The elements as a set in their order (Kotlin's setOf). */
    public static java.util.Set setOf(Object[] elements) {
        return new java.util.LinkedHashSet(java.util.Arrays.asList(elements));
    }
}
