/*
 * Defines a modifier with no layout or drawing effect, whose instances are all interchangeable.
 */
package unnamed;

/**
 * A modifier element that only marks the chain it is in (RankUtil.applyMarker): it changes neither
 * layout nor drawing, and every marker equals every other, so adding one again leaves the node alone.
 */
public final class MarkerElement implements Modifier {
    public MarkerElement() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MarkerElement;
    }

    @Override
    public int hashCode() {
        // A fixed class-based hash keeps hashCode consistent with equals, which treats every
        // instance as equal.
        return MarkerElement.class.hashCode();
    }

    @Override
    public String toString() {
        return "MarkerElement";
    }
}
