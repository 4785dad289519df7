/*
 * Each helper applies a Kotlin-style default mask itself before delegating: a set bit means the
 * caller left that argument out, so the default replaces whatever was passed. rememberScrollState
 * keeps one ScrollStateImpl per composition slot and creates it only the first time that slot is
 * read.
 */
package unnamed;

/**
 * Foundation helpers under the name ComposeUtilKt.TextLabel calls them by: Box, horizontalScroll and
 * rememberScrollState with Kotlin default masks.
 */
public final class IconColorRole {
    private IconColorRole() {
    }

    /** Box(modifier, contentAlignment, propagateMinConstraints, content); defaults: bit 0 modifier, 1 alignment (TopStart), 2 propagate (false). */
    public static void box(UiModifier modifier, Object contentAlignment, boolean propagateMinConstraints, Object content, Object composer,
            int changed, int defaults) {
        // A null modifier is treated like an omitted one, so callers can pass null instead of
        // setting bit 0.
        UiModifier m = (defaults & 1) != 0 || modifier == null ? ModifierCompanion.INSTANCE : modifier;
        Object alignment = (defaults & 2) != 0 || contentAlignment == null ? AlignmentValues.TopStart : contentAlignment;
        // propagate is true only when bit 2 is clear and true was passed; for example, defaults 4
        // forces false.
        boolean propagate = (defaults & 4) == 0 && propagateMinConstraints;
        UiLayouts.box(m, alignment, propagate, content, composer);
    }

    /** Modifier.horizontalScroll(state, ...): the other arguments (enabled, fling behaviour, reverse) keep their defaults. */
    public static Modifier horizontalScroll(UiModifier modifier, ScrollStateImpl state, Object flingBehavior, int defaults) {
        return UiModifiers.horizontalScroll(modifier, state, false);
    }

    /** rememberScrollState(initial); defaults bit 0: initial 0. */
    public static ScrollStateImpl rememberScrollState(int initial, int defaults, Object composer) {
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        // The EMPTY sentinel marks a slot that has not been written; later recompositions read
        // back the stored state, so the scroll position survives and initial is used only once.
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new ScrollStateImpl((defaults & 1) != 0 ? 0 : initial);
            c.updateRememberedValue(remembered);
        }
        return (ScrollStateImpl) remembered;
    }
}
