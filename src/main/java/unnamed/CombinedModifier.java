/*
 * Joins two modifiers into one. Element collection appends outer's elements and then inner's into
 * the same list, and equality, hashing and text all derive from that ordered pair.
 */
package unnamed;

import java.util.List;

/** Two modifiers chained: {@code outer} applies first, then {@code inner} (Compose's CombinedModifier). */
public final class CombinedModifier implements Modifier {
    public final UiModifier outer;
    public final UiModifier inner;

    public CombinedModifier(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void collectElements(List<Object> out) {
        // Order matters: for outer a and inner b the list gets a's elements and then b's, so
        // swapping the two gives a different chain.
        outer.collectElements(out);
        inner.collectElements(out);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CombinedModifier && outer.equals(((CombinedModifier) other).outer)
                && inner.equals(((CombinedModifier) other).inner);
    }

    @Override
    public int hashCode() {
        // Weighting inner by 31 makes swapping outer and inner usually change the hash, matching
        // the order-sensitive equals.
        return outer.hashCode() + 31 * inner.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (Object e : elements()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append(e);
            first = false;
        }
        return sb.append(']').toString();
    }
}
