/*
 * A sort-key function whose behaviour depends on kind; only kind 25 is handled.
 */
package unnamed;

/**
 * Sort-key lambdas of the PlantUML component layout, by kind. 25: a (NodeId, Bounds) pair -> its
 * box's left edge (siblings are compared left to right when pushed apart).
 */
public final class KeySelector implements UnaryFunction {
    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        if (this.kind == 25) {
            // The key is boxed as a Float so it can be compared as a Comparable. item must be a
            // ValuePair whose second is a Bounds, or the casts throw.
            return Float.valueOf(((Bounds) ((ValuePair) item).second).origin.x);
        }
        // Any other kind fails immediately instead of returning a key.
        throw new IllegalStateException("KeySelector kind " + this.kind);
    }
}
