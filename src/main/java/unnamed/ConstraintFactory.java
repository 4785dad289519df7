/*
 * Forwards four bounds to Constraints.create, which packs them and throws on invalid or
 * unrepresentable bounds.
 */
package unnamed;

/** Packs constraints (see {@link Constraints}). */
public final class ConstraintFactory {
    private ConstraintFactory() {
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.create(minWidth, maxWidth, minHeight, maxHeight);
    }
}
