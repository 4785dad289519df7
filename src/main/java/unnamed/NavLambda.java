/*
 * Maps a navigation scene to its content key, or answers a pop with nothing, depending on the kind
 * fixed at construction. Any kind other than 28 or 29 is accepted when built but throws on the
 * first call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small functions of the navigation display, by kind: 28 a scene's content key (its class and key:
 * the same scene keeps its content); 29 the scene-setup decorator's onPop (it keeps nothing per
 * entry, so nothing to forget).
 */
@SuppressWarnings("rawtypes")
public final class NavLambda implements Function1 {
    public final int kind;

    public NavLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The kind is checked on every call, not in the constructor, so a wrong kind fails only
        // when the display first invokes it.
        switch (kind) {
            case 28: {
                NavScene scene = (NavScene) value;
                // Builds a Pair from the scene's runtime class and its key.
                return new Pair<>(scene.getClass(), scene.getKey());
            }
            case 29:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("NavLambda kind " + kind);
        }
    }
}
