/*
 * Wraps a selector function into a raw Comparator that compares the keys the selector extracts.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's compareBy(selector) (kind 6): orders items by the Comparable key the selector gives,
 * null keys first.
 */
public final class KeyComparator implements Comparator {
    public final int kind;
    public final Function1 selector;

    public KeyComparator(int kind, Function1 selector) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public int compare(Object a, Object b) {
        Comparable first = (Comparable) this.selector.invoke(a);
        Comparable second = (Comparable) this.selector.invoke(b);
        // The identity check comes first: two null keys, or the same key object, compare equal
        // without calling compareTo.
        if (first == second) {
            return 0;
        }
        // A null key sorts before every non-null key, so compareTo never sees null.
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }
}
