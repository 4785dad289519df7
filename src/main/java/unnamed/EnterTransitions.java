/*
 * Re-exposes r81.a, typed as TransitionSpec, as the constant NONE.
 */
package unnamed;

/** Enter transitions under this name: NONE = EnterTransition.None ({@link r81#a}). */
public final class EnterTransitions {
    public static final TransitionSpec NONE = r81.a;

    private EnterTransitions() {
    }
}
