/*
 * Collects unrelated static helpers: a primitive descriptor factory with a check for blank names,
 * a one-element list, and a vertical lazy list that forwards to UiLazy.list.
 */
package unnamed;

/**
 * Static helpers of several areas; b makes a primitive descriptor (kotlinx
 * PrimitiveSerialDescriptor(name, kind)).
 */
public final class n02 {

    private n02() {
    }

    public static m24 b(String serialName, PrimitiveKind kind) {
        // trim() removes characters up to the space, so names such as "  " or a lone tab are
        // rejected; a null name throws NullPointerException.
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        return new m24(serialName, kind);
    }

    /** A one-element list (Kotlin's listOf(element)). */
    public static java.util.List O(Object element) {
        // The list is fixed-size and immutable, so add or set on it throws
        // UnsupportedOperationException.
        return java.util.Collections.singletonList(element);
    }

    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content) with the
     * changed words first: a vertical lazy list (fling and overscroll are not simulated here). (uh2)
     */
    public static void a(int changed, int changed1, Object horizontalAlignment, oc overscrollEffect, Object verticalArrangement,
            oe1 flingBehavior, lm1 content, Object composer, yk2 state, UiModifier modifier, hj3 contentPadding, boolean reverseLayout,
            boolean userScrollEnabled) {
        // state must be a LazyListStateImpl; any other yk2 throws ClassCastException here.
        UiLazy.list(true, modifier, (LazyListStateImpl) state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                content, composer);
    }
}
