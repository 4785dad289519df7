/*
 * Implements several small two- and three-argument lambdas in one class and picks the behaviour by
 * the kind given at construction. The kind never changes after the object is built.
 */
package unnamed;

import kotlin.Unit;

/**
 * Two-argument lambdas by kind. Kind 2: the centring of a spaced arrangement's group (free space,
 * layout direction) -> offset (Arrangement.spacedBy(space, CenterHorizontally)). Kinds 3, 4, 7: the
 * no-op defaults of two-argument screen callbacks (Kotlin's { _, _ -> }). Kinds 22, 23 are
 * AppUtils.LAMBDA_5/6 (static composable lambdas); their content is not in the first commit
 * (nothing calls them), so running one fails with an IllegalStateException naming it.
 */
public final class k0 implements pm1, qm1 {
    public final int kind;

    public k0(int kind) {
        this.kind = kind;
    }

    @Override
    public Object m(Object first, Object second) {
        switch (kind) {
            case 2:
                // Halves the free space and rounds it: free space 15 gives Math.round(7.5f) = 8.
                return Math.round(((Number) first).intValue() / 2f);
            case 3:
            case 4:
            case 7:
                return Unit.INSTANCE;
            // Every kind not listed above, 22 and 23 included, reaches this throw.
            default:
                throw new IllegalStateException("k0 kind " + kind + ": this composable lambda's content is not part of the first commit");
        }
    }

    @Override
    public Object c(Object scope, Object composer, Object changed) {
        // The three-argument form drops the scope and reuses m with composer and changed as its
        // two arguments, so every kind rule above also governs three-argument calls.
        return m(composer, changed);
    }
}
