/*
 * Builds composable content chosen by kind. Only kind 1 exists: it marks a box as a popup for
 * semantics and draws whatever content lambda a state currently holds.
 */
package unnamed;

/**
 * Composable content by kind: 1 a popup's content: the latest content (a state holding the
 * (composer, changed) lambda, from rememberUpdatedState) in a box marked as a popup.
 */
public final class sd implements pm1 {
    public final Object target;
    public final int kind;

    public sd(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object m(Object composer, Object changed) {
        if (kind != 1) {
            // Any other kind fails on first composition rather than at construction.
            throw new IllegalStateException("Unknown kind " + kind);
        }
        // target must be a State holding a lambda of (composer, changed), or the cast below
        // throws.
        Object state = target;
        UiModifier modifier = UiModifiers.semantics(ModifierCompanion.INSTANCE, false,
                new kotlin.jvm.functions.Function1<SemanticsConfiguration, kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke(SemanticsConfiguration s) {
                        s.set(SemanticsKeys.IS_POPUP, Boolean.TRUE);
                        return kotlin.Unit.INSTANCE;
                    }
                });
        UiLayouts.box(modifier, AlignmentValues.TopStart, true, new qm1() {
            @Override
            public Object c(Object scope, Object c, Object ch) {
                // The state is read inside the box content, so a new lambda is picked up when that
                // content recomposes, without building a new sd. The lambda is called with the
                // box's composer and changed 0.
                Object content = ((androidx.compose.runtime.State<?>) state).getValue();
                return FnCalls.call(content, c, 0);
            }
        }, composer);
        return kotlin.Unit.INSTANCE;
    }
}
