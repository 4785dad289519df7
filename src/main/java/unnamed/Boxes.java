/*
 * Two thin forwarders: one builds a Box measure policy through LayoutPolicies.box, and the other
 * draws an empty Box through UiLayouts.box with the given modifier and composer.
 */
package unnamed;

/** Box policies and an empty Box under the names some files use; see {@link UiLayouts}. */
public final class Boxes {
    private Boxes() {
    }

    public static BoxMeasurePolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicies.box(alignment, propagateMinConstraints);
    }

    /** A Box without content (Compose's Box(modifier)). */
    public static void box(UiModifier modifier, Object composer, int changed) {
        UiLayouts.box(modifier, composer);
    }
}
