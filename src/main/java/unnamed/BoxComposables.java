/*
 * Forwards to LayoutPolicies.box, so a policy made here equals one made under any other box-policy
 * name with the same arguments.
 */
package unnamed;

/** Makes Box measure policies (a name of {@link LayoutPolicies}). */
public final class BoxComposables {
    private BoxComposables() {
    }

    public static BoxMeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicies.box(alignment, propagateMinConstraints);
    }

    /**
     * The shared default policy from LayoutPolicies, read once when this class loads.
     */
    public static final BoxMeasurePolicy DEFAULT_POLICY = LayoutPolicies.DEFAULT_BOX;
}
