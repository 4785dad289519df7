/*
 * Wraps a spec selector as a Function1 that handles only kind 0; for that kind it returns whatever
 * the selector gives for the scope.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The transition factory of the scene content, by kind: 0 the chosen spec for a scope (the
 * selector's), at the target scene's z-index ({@link #zIndex}).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TransitionLambda implements Function1 {
    public final Function1 selector;
    public final float zIndex;
    // Only 0 is handled by invoke; zIndex is stored here, but invoke never reads it.
    public final int kind;

    public TransitionLambda(Function1 selector, float zIndex, int kind) {
        this.selector = selector;
        this.zIndex = zIndex;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // Any other kind fails at once with IllegalStateException instead of returning a value.
        if (kind != 0) {
            throw new IllegalStateException("TransitionLambda kind " + kind);
        }
        return selector.invoke(scope);
    }
}
