/*
 * Forwards Box measure policy creation to LayoutPolicies.box with the same alignment and
 * min-constraints flag.
 */
package unnamed;

/** Makes Box measure policies (a name of {@link LayoutPolicies}). */
public final class LayoutKt {
    private LayoutKt() {
    }

    public static BoxMeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicies.box(alignment, propagateMinConstraints);
    }
}
