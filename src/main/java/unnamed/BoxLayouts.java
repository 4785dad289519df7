/*
 * Five policy factories with identical bodies, all forwarding to LayoutPolicies.box, so whichever
 * name a caller uses, the same arguments give equal policies.
 */
package unnamed;

/** Makes Box measure policies (a name of {@link LayoutPolicies}). */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static BoxMeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicies.box(alignment, propagateMinConstraints);
    }

    public static BoxMeasurePolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicies.box(alignment, propagateMinConstraints);
    }

    public static BoxMeasurePolicy measureRule(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicies.box(alignment, propagateMinConstraints);
    }

    public static BoxMeasurePolicy measurePolicyFor(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicies.box(alignment, propagateMinConstraints);
    }

    public static BoxMeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicies.box(alignment, propagateMinConstraints);
    }

    /** A Box without content (Compose's Box(modifier)). */
    public static void emptyBox(UiModifier modifier, Object composer, int changed) {
        UiLayouts.box(modifier, composer);
    }
}
