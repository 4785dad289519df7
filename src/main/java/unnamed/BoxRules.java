/*
 * Exposes LayoutPolicies.box under the name boxRule, passing the alignment and the min-constraint
 * flag straight through.
 */
package unnamed;

/** Makes Box measure policies (a name of {@link LayoutPolicies}). */
public final class BoxRules {
    private BoxRules() {
    }

    public static BoxMeasurePolicy boxRule(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicies.box(alignment, propagateMinConstraints);
    }
}
