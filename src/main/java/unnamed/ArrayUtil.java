/*
 * Static helpers for building collections from arrays, copying ranges, searching by equals, and
 * comparing values with nulls first. The copy methods use System.arraycopy, and each returns its
 * destination so calls can be chained.
 */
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
        // A LinkedHashSet keeps the first occurrence of each element in array order and drops
        // later duplicates.
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    /** Sets array[fromIndex until toIndex] to value (kotlin Array.fill(value, from, to)) (compose). */
    public static void fill(int fromIndex, int toIndex, Object value, Object[] array) {
        // The array comes last in the parameter list. Arrays.fill throws if fromIndex is greater
        // than toIndex or either index is out of range.
        java.util.Arrays.fill(array, fromIndex, toIndex, value);
    }

    /**
     * Copies source[startIndex until endIndex] into destination at destinationOffset (kotlin
     * LongArray.copyInto) (compose).
     */
    public static long[] copyRange(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        // The length is endIndex - startIndex; for example, start 2 and end 5 copy three elements
        // to destination[offset..offset+2]. arraycopy also handles overlapping ranges within one
        // array.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static java.util.List asList(Object[] elements) {
        // Arrays.asList returns a fixed-size view backed by the array: writes through it reach the
        // array, and add or remove throw.
        return java.util.Arrays.asList(elements);
    }

    public static java.util.List listOf(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }

    /** The elements as a set in their order (Kotlin's setOf). */
    public static java.util.Set setOf(Object[] elements) {
        // Same result as toSet: insertion order is kept and duplicates are dropped.
        return new java.util.LinkedHashSet(java.util.Arrays.asList(elements));
    }
    // ---- lib2: the immutable lists' array copies (kotlin Array.copyInto / copyOfRange / indexOf) ----

    /** Copies source[startIndex until endIndex] into destination at destinationOffset (Array.copyInto). */
    public static Object[] copyRange(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /**
     * Array.copyInto with defaults (copyInto$default): source[0 until endIndex] into destination at
     * destinationOffset, which mask bit 2 sets to its default 0.
     */
    public static Object[] copyRangeWithDefaults(Object[] source, Object[] destination, int destinationOffset, int endIndex, int mask) {
        // Only bit value 2 matters here. With mask 2 and destinationOffset 7 the copy goes to 0;
        // with mask 0 it goes to 7. The source start is always 0.
        int offset = (mask & 2) != 0 ? 0 : destinationOffset;
        return copyRange(source, destination, offset, 0, endIndex);
    }

    public static Object[] copyOfRange(Object[] source, int fromIndex, int toIndex) {
        // If toIndex is past the source length, the copy is padded with nulls.
        return java.util.Arrays.copyOfRange(source, fromIndex, toIndex);
    }

    /** The first index of element (equals, null-safe), or -1. */
    public static int indexOfElement(Object[] elements, Object element) {
        for (int i = 0; i < elements.length; i++) {
            if (java.util.Objects.equals(elements[i], element)) {
                return i;
            }
        }
        return -1;
    }

    /** The last index of element (equals, null-safe), or -1. */
    public static int lastIndexOfElement(Object[] elements, Object element) {
        for (int i = elements.length - 1; i >= 0; i--) {
            if (java.util.Objects.equals(elements[i], element)) {
                return i;
            }
        }
        return -1;
    }

    /** Kotlin's compareValues: nulls first, otherwise a.compareTo(b). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Comparable a, Comparable b) {
        // Identical references, including two nulls, compare as 0 before either null check runs.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        // Examples: compare(null, "a") is -1, and compare("b", "a") is whatever "b".compareTo("a")
        // returns, here positive.
        return a.compareTo(b);
    }

    /** Whether array holds element (equals; Kotlin's Array.contains) (crit). */
    public static boolean contains(Object[] array, Object element) {
        for (Object item : array) {
            if (java.util.Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }

    /** copyRange for long arrays under the name LongList growth uses (Kotlin's copyInto). (s4g) */
    public static long[] copy(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        // Delegates directly to the long[] copyRange above.
        return copyRange(source, destination, destinationOffset, startIndex, endIndex);
    }
}
