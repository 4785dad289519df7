/*
 * d forwards to LayoutPolicies.box and a forwards to UiLayouts.box, so both add nothing beyond the
 * call.
 */
package unnamed;

/** Short-named holder: {@code d} makes a Box measure policy. */
public final class xx {
    private xx() {
    }

    public static BoxMeasurePolicy d(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicies.box(alignment, propagateMinConstraints);
    }

    /** A Box without content (Compose's Box(modifier)). */
    public static void a(UiModifier modifier, Object composer, int changed) {
        // changed is not passed on; only the modifier and the composer reach UiLayouts.box.
        UiLayouts.box(modifier, composer);
    }
}
