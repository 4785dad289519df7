/*
 * When the composer calls m, this re-runs a composable with the three arguments and the flags it
 * captured. Only kind 18 is wired, to UtilityHelpers.tabbedPanel; any other kind throws
 * IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Restart lambdas by kind. Kind 18: UtilityHelpers.tabbedPanel, re-run with the titles, modifier
 * and content it was called with.
 */
public final class hf implements pm1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int kind;

    public hf(Object first, Object second, Object third, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object m(Object composer, Object force) {
        switch (kind) {
            case 18:
                // The arguments must have the cast types or this fails with ClassCastException;
                // changed gets its lowest bit set before s52.J sees it.
                UtilityHelpers.tabbedPanel((ArrayList<String>) first, (j53) second, (dg0) third, (nn1) composer,
                        s52.J(changed | 1));
                break;
            default:
                throw new IllegalStateException("hf: unknown kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
