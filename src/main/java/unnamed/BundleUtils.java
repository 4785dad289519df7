/*
 * Builds a Bundle from ValuePairs by copying each pair's first and second into an sj3, keeping the
 * same order, and passing the array to mn3.w, whose result is returned.
 */
package unnamed;

import android.os.Bundle;

/** Bundle helpers (androidx core's bundleOf). */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** A Bundle of the (key, value) pairs, each value put by its type (mn3.w). */
    public static Bundle bundleOf(ValuePair... pairs) {
        sj3[] converted = new sj3[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new sj3(pairs[i].first, pairs[i].second);
        }
        return mn3.w(converted);
    }
}
