/*
 * Forwards to LayoutPolicies.box; the same arguments give a policy equal to one made under the
 * other names.
 */
package unnamed;

/** Makes Box measure policies (a name of {@link LayoutPolicies}). */
public final class BoxFactory {
    private BoxFactory() {
    }

    public static BoxMeasurePolicy rememberBox(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicies.box(alignment, propagateMinConstraints);
    }
}
