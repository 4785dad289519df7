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
}
